/*
 * Static helpers that build display and transport strings. They load string resources, turn HTML
 * into Spanned text and wrap text in font tags with fixed hex colors. They also capitalize words,
 * quote value lists, trim trailing <br> tags and convert to and from Base64 over UTF-8. The
 * colored helpers come in pairs: getHtmlColor* parses the tag into Spanned, while getStringColor*
 * returns raw markup that can be concatenated and parsed once through getHtml.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringXmlUtils {

    /**
     * Hex colors used by the font-tag helpers below; COR_BRANCO uses the three-digit short form.
     */
    public static final String COR_VERMELHA = "#c82333";
    public static final String COR_VERDE = "#28A745";
    public static final String COR_AMARELO = "#ffc107";
    public static final String COR_AZUL = "#17A2b8";
    public static final String COR_CINZA = "#6b6969";
    public static final String COR_PRETO = "#121212";
    public static final String COR_BRANCO = "#FFF";

    // Getters
    public static Spanned getHtml(String text) {
        return Html.fromHtml(text);
    }

    public static Spanned getHtml(Context context, int resString, int appended) {
        return getHtml(context, resString, String.valueOf(appended));
    }

    /**
     * The resource text and the appended value are joined before parsing, so markup may span both
     * parts.
     */
    public static Spanned getHtml(Context context, int resString, String appended) {
        String mString = context.getResources().getString(resString);
        return Html.fromHtml(mString + appended);
    }

    public static String getStr(Context context, int resString) {
        return context.getResources().getString(resString);
    }

    public static Spanned getHtmlColorDanger(String text) {
        return getHtmlColor(text, COR_VERMELHA);
    }
    public static Spanned getHtmlColorSuccess(String text) {
        return getHtmlColor(text, COR_VERDE);
    }
    public static Spanned getHtmlColorWarning(String text) {
        return getHtmlColor(text, COR_AMARELO);
    }
    public static Spanned getHtmlColorPrimary(String text) {
        return getHtmlColor(text, COR_AZUL);
    }
    public static Spanned getHtmlColorGray(String text) {
        return getHtmlColor(text, COR_CINZA);
    }
    public static Spanned getHtmlColorDark(String text) {
        return getHtmlColor(text, COR_PRETO);
    }
    public static Spanned getHtmlColorLight(String text) {
        return getHtmlColor(text, COR_BRANCO);
    }

    /**
     * text is placed inside the tag as given, so any tags it contains are parsed along with the
     * font color.
     */
    public static Spanned getHtmlColor(String text, String color) {
        return Html.fromHtml(String.format("<font color='%s'>%s</font>", color, text));
    }

    public static String getStringColorDanger(String text) {
        return getStringColor(text, COR_VERMELHA);
    }
    public static String getStringColorSuccess(String text) {
        return getStringColor(text, COR_VERDE);
    }
    public static String getStringColorWarning(String text) {
        return getStringColor(text, COR_AMARELO);
    }
    public static String getStringColorPrimary(String text) {
        return getStringColor(text, COR_AZUL);
    }
    public static String getStringColorDark(String text) {
        return getStringColor(text, COR_PRETO);
    }
    public static String getStringColorLight(String text) {
        return getStringColor(text, COR_BRANCO);
    }
    public static String getStringColorGray(String text) {
        return getStringColor(text, COR_CINZA);
    }

    public static String getStringColor(String text, String color) {
        return String.format("<font color='%s'>%s</font>", color, text);
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "mARIA sILVA" becomes "Maria
     * silva". Null or empty input returns an empty string.
     */
    public static String getToLowerCase(String str) {

        if (str == null || str.equals("")) {
            return "";
        }

        return str.substring(0, 1).toUpperCase() +
               str.substring(1, str.length()).toLowerCase();
    }

    /**
     * Wraps each non-empty value in single quotes followed by the delimiter, then drops the final
     * character to remove the trailing delimiter. Example: concat(",", "a", "", "b") gives
     * "'a','b'", and all-empty input gives an empty string. A null value makes equals throw
     * NullPointerException.
     */
    public static String concat(String delimiter, String ... values) {
        String mString = "";

        for (String str : values) {
            if (!str.equals("")) {
                mString += String.format("'%s'%s", str, delimiter);
            }
        }

        if (!mString.equals("")) {
            mString = mString.substring(0, mString.length() - 1);
        }

        return mString;
    }

    public static String removeUltimoBr(String str) {
        return removeUltimoBr(str, 1);
    }

    /**
     * Removes up to repeat trailing "<br>" tags, checking the last four characters on each pass.
     * Example: "a<br><br>" with repeat 2 returns "a", and with repeat 1 returns "a<br>". Text not
     * ending in the tag is returned unchanged, and a null str comes back as null through the
     * catch.
     */
    public static String removeUltimoBr(String str, int repeat) {
        try {
            int startIndex = str.length() - 4;
            int endIndex = str.length();
            for(int i = 0; i < repeat; i++) {

                if (str.length() < 4) {
                    return str;
                } else {
                    if (str.substring(startIndex, endIndex).equals("<br>")) {
                        str = str.substring(0, startIndex);
                        startIndex = str.length() - 4;
                        endIndex = str.length();
                    }
                }
            }
        } catch (Exception ex) {
            return str;
        }
        return str;
    }

    public static String base64Encode(long valor) {
        return base64Encode(String.valueOf(valor));
    }

    public static String base64Encode(int valor) {
        return base64Encode(String.valueOf(valor));
    }

    public static String base64Encode(String str) {
        try {
            byte[] data = str.getBytes("UTF-8");
            // Base64.DEFAULT inserts line breaks every 76 output characters and ends the output
            // with one; trim drops only the break at the end. An encoding failure returns an empty
            // string.
            return Base64.encodeToString(data, Base64.DEFAULT).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String base64Decode(String str) {
        try {
            // Malformed Base64 makes decode throw, and the catch turns that into an empty string.
            byte[] data = Base64.decode(str, Base64.DEFAULT);
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

}
