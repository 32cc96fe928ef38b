/*
 * String-based decimal comparison and arithmetic built on BigDecimal, plus two int-ratio helpers
 * that round to two decimals and return a float. The string methods parse each argument with the
 * BigDecimal string constructor, so non-numeric text throws NumberFormatException. Most of them
 * log through LogUtils before or after computing.
 */
package com.common.lib_base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DataUtils {
    /**
     * True when the value is zero or positive; compareTo ignores scale, so "0.00" counts as zero.
     */
    public static boolean isValidNum(String str1) {
        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal("0");//string转换
        int ii = bd1.compareTo(bd2);
        LogUtils.e("StringUtils:" + ii);
        if (ii == 1 || ii == 0) {
            return true;
        }
        return false;
    }

    /**
     * True when str1 is at least str2; e.g. "10.5" against "10.50" compares equal and returns
     * true.
     */
    public static boolean isMoneyValid(String str1, String str2) {
        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal(str2);//string转换
        int ii = bd1.compareTo(bd2);
        LogUtils.e("StringUtils--isMoneyValid:" + ii);
        if (ii == 1 || ii == 0) {
            return true;
        }
        return false;

    }

    /**
     * Returns str1 minus str2 as BigDecimal text, keeping the larger scale: "5.00" minus "1.5"
     * gives "3.50".
     */
    public static String stub(String str1, String str2) {
        LogUtils.e("stub  str2:" + str2);

        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal(str2);//string转换
        return bd1.subtract(bd2).toString();
    }

    public static String add(String str1, String str2) {
        LogUtils.e("stub  str2:" + str2);
        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal(str2);//string转换
        return bd1.add(bd2).toString();
    }

    public static String mul(String str1, String str2) {
        LogUtils.e("mul  str2:" + str2);
        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal(str2);//string转换
        return bd1.multiply(bd2).toString();
    }

    public static String divide(String str1, String str2) {
        // Only the literal "0" short-circuits to "0"; text such as "0.0" reaches
        // BigDecimal.divide, which throws ArithmeticException on a zero divisor.
        if ("0".equals(str2)) {
            return "0";
        }
        LogUtils.e("divide  str1:" + str1 + "  str2:" + str2);
        BigDecimal bd1 = new BigDecimal(str1);//string转换
        BigDecimal bd2 = new BigDecimal(str2);//string转换
        // Always three decimals, rounding half up: "1"/"3" gives "0.333" and "2"/"3" gives
        // "0.667".
        return bd1.divide(bd2, 3, RoundingMode.HALF_UP).toString();
    }

    public static float div(int str1, int str2) {
        // Float division, then "0.00" formatting rounds to two places with DecimalFormat's default
        // half-even mode, e.g. 2/3 gives "0.67", which is parsed back to a float.
        float num = (float) str1 / str2;
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(num);
        if ("1.00".equals(result)) {
            result = "1.00";
        }
        return Float.parseFloat(result);
    }

    public static float divFormat(int a, int b) {
        // Goes through divide, so b == 0 yields 0. Otherwise the quotient is first rounded half up
        // to three places, then reformatted to two: 2/3 becomes "0.667", then 0.67.
        String s = DataUtils.divide(a + "", b + "");
        float num = Float.parseFloat(s);
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(num);
        if ("1.00".equals(result)) {
            result = "1.00";
        }
        return Float.parseFloat(result);
    }

}
