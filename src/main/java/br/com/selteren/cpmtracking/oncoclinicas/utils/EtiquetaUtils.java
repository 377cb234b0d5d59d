/*
 * Validates labels, seals and request codes with the same rule: non-empty and made only of ASCII
 * letters and digits.
 */
package br.com.selteren.cpmtracking.oncoclinicas.utils;

public class EtiquetaUtils {
    /**
     * One or more ASCII letters or digits across the whole string, so "AB12" passes while "AB-12"
     * and "A 1" fail.
     */
    private static final String REGEX = "[a-zA-Z0-9]+";

    /**
     * A null argument throws NullPointerException, because toUpperCase runs before any check.
     */
    public static boolean run(String etiqueta) {
        String textTag = etiqueta.toUpperCase();

        if (isEmpty(textTag) || !isValid(textTag))
            return false;

        return true;
    }

    public static boolean lacre(String lacre) {
        String textLacre = lacre.toUpperCase();

        if (isEmpty(textLacre) || !isValid(textLacre))
            return false;

        return true;
    }

    public static boolean isEmpty(String text) {
        return text.length() == 0;
    }

    public static boolean isValid(String text) {
        return text.matches(REGEX);
    }

    public static boolean confereRequisicao(String requisicao) {
        String textTag = requisicao.toUpperCase();

        if (isEmpty(textTag) || !isValid(textTag))
            return false;

        return true;
    }
}
