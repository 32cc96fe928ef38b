/*
 * Null-or-empty checks that also treat the literal text "null" as empty, plus a variant that also
 * treats zero strings as empty. Also provides helpers that cut a float down to its integer digits
 * and strip or replace hyphens.
 */
package com.common.lib_base.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public final class StringUtils {
    /**
     * Matches exact strings only: "0", "0.0" and "0.00" count as zero, but "0.000" or " 0" do not.
     */
    public static boolean isNullAndZero(String str) {
        if ((null == str)
                || TextUtils.isEmpty(str)
                || ("").equals(str)
                || ("null").equals(str)
                || ("0").equals(str)
                || ("0.00").equals(str)
                || ("0.0").equals(str))
            return true;
        return false;
    }

    public static boolean isNull(String str) {
        if ((null == str)
                || TextUtils.isEmpty(str)
                || ("").equals(str)
                || ("null").equals(str)
                || str.length() <= 0)
            return true;
        return false;
    }

    /**
     * Returns exactly the opposite of isNull for every input.
     */
    public static boolean isNotNull(String str) {
        if ((null == str)
                || TextUtils.isEmpty(str)
                || ("").equals(str)
                || ("null").equals(str)
                || str.length() <= 0)
            return false;
        return true;
    }

    /**
     * Drops everything after the decimal point without rounding, so 12.9f gives "12". Float text
     * in exponent form such as "1.0E10" is first expanded by toPlainString to "10000000000", so
     * the split finds no fraction.
     */
    public static String format(float value) {
        String str = value + "";
        if (str.contains("E")) {
            str = new BigDecimal(str).toPlainString();
        }
        String[] valueArray = str.split("\\.");
        return valueArray[0];

    }

    /**
     * Null, empty or "null" input yields ""; otherwise every hyphen becomes a dot, so "a-b"
     * becomes "a.b".
     */
    public static String replaceLineToPoint(String str) {
        if (isNull(str)) {
            return "";
        }
        return str.replace("-", ".");
    }
    public static String replaceLineToBlank(String str) {
        if (isNull(str)) {
            return "";
        }
        return str.replace("-", "");
    }
}
