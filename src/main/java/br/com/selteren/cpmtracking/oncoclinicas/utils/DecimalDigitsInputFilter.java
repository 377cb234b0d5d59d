/*
 * Input filter for text fields that limits how many digits may follow the first dot or comma and
 * blocks a second separator.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    private final int mDecimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.mDecimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Position of the first '.' or ',' in the current text, or -1 when there is none.
        int dotPos = -1;
        int len = dest.length();

        //verifica se existe o ponto ou vírgula
        for (int i = 0; i < len; ++i) {
            char c = dest.charAt(i);

            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }


        // With no separator yet, any input passes, including the first separator.
        if (dotPos >= 0) {
            // protects against many dots
            if (source.equals(".") || source.equals(","))
                return "";

            // if the text is entered before the dot
            if (dend <= dotPos)
                return null;

            // Example with 2 digits: "12.3" gives len 4 and dotPos 2, and 4 - 2 = 2 is not greater
            // than 2, so a digit is accepted. At "12.34" the result is 3, so further digits after
            // the separator are dropped.
            if (len - dotPos > mDecimalDigits)
                return "";
        }

        // Returning null keeps the typed input unchanged.
        return null;
    }
}
