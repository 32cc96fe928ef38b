package com.tormevex.lib_gys.utils;

import android.text.TextUtils;

/**
 * 供应商端通用的字符串处理工具
 */
public final class GysUtils {

    /**
     * 拼接列表时每一项后面追加的分隔符，例如 "A | B | "
     */
    private static final String SEPARATOR_LINE = "|";

    /**
     * Other separators that a joined list may end with; they are stripped the same way.
     */
    private static final String[] OTHER_SEPARATORS = {"、", ",", "，", ";", "；"};

    private GysUtils() {
    }

    /**
     * 获取时间字符串中的年月，格式 yyyy.MM
     * <p>
     * Takes the first seven characters of a "yyyy-MM-dd..." date and turns the hyphen into a
     * dot, so "2021-03-15 10:00:00" gives "2021.03". Null or empty input gives "". A shorter
     * text is returned whole, with its hyphens turned into dots.
     */
    public static String getYearMonth(String date) {
        if (TextUtils.isEmpty(date) || "null".equals(date)) {
            return "";
        }
        String yearMonth = date.trim();
        if (yearMonth.length() > 7) {
            yearMonth = yearMonth.substring(0, 7);
        }
        return yearMonth.replace("-", ".").replace("/", ".");
    }

    /**
     * 去掉拼接字符串最后的分隔符
     * <p>
     * Callers join names as "A | B | "; this gives "A | B". Text that does not end with a
     * separator, such as "A | B", comes back unchanged apart from trailing blanks. Null gives "".
     */
    public static String getReplaceLine(String str) {
        if (str == null) {
            return "";
        }
        String result = trimEnd(str);
        if (result.endsWith(SEPARATOR_LINE)) {
            result = trimEnd(result.substring(0, result.length() - SEPARATOR_LINE.length()));
            return result;
        }
        for (String separator : OTHER_SEPARATORS) {
            if (result.endsWith(separator)) {
                return trimEnd(result.substring(0, result.length() - separator.length()));
            }
        }
        return result;
    }

    /**
     * 去掉末尾的空白字符
     */
    private static String trimEnd(String str) {
        int end = str.length();
        while (end > 0 && Character.isWhitespace(str.charAt(end - 1))) {
            end--;
        }
        return str.substring(0, end);
    }
}
