/*
 * Formats dates and relative times as display text, mostly in Chinese. getDate, getFullDate and
 * the single-field getters read the static calendar, which holds the time the class loaded;
 * nothing in this class advances it. The relative-time methods take whole seconds between a Date
 * and now and sort the gap into buckets. Those buckets use fixed units in which a month is 30 days
 * and a year 360 days. Other helpers cut fixed positions out of "yyyy-MM-dd HH:mm:ss" strings or
 * list consecutive dates.
 */
package com.common.lib_base.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final String TAG = "TimeUtils--";

    /**
     * Public and shared, so any outside change to it shows up in every getter that reads it.
     */
    public static Calendar calendar = Calendar.getInstance();

    /**
     * Fields are not zero-padded: month 3, day 7 ends in "-3-7", not "-03-07" as the yyyy-MM-dd
     * patterns give.
     */
    public static String getDate() {
        return getYear() + "-" + getMonth() + "-" + getDay();
    }

    /**
     * The pattern goes straight to SimpleDateFormat, so an invalid pattern throws
     * IllegalArgumentException.
     */
    public static String getDate(String format) {
        SimpleDateFormat simple = new SimpleDateFormat(format);
        return simple.format(calendar.getTime());
    }


    public static String getDateAndMinute() {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simple.format(calendar.getTime());
    }


    public static String getFullDate() {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simple.format(calendar.getTime());
    }


    /**
     * 将字符串转为时间
     */
    public static Date str2Date(String date) {
        // HH 24 小时
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将时间字符串装换为时间
        Date d = null;
        // Text that cannot be parsed as yyyy-MM-dd HH:mm:ss prints the stack trace and leaves the
        // method returning null instead of throwing.
        try {
            d = ft.parse(date);
        } catch (ParseException e){
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Offset counts whole seconds from the date to now, and each bucket bound is inclusive. A
     * future date gives a negative offset and lands in the first branch. The "yesterday" and later
     * buckets are chosen by elapsed time, not calendar date. They then append the date's own hour
     * and minute from the local calendar, unpadded.
     */
    public static String fromToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long time = date.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long offset = now - time;
        //一小时以内的
        if (offset <= ONE_HOUR) {
            return offset / ONE_MINUTE + "分钟前";
        } else if (offset <= ONE_DAY) {//一天以内
            // For example, 5400 s gives 1 hour and 5400 % 3600 / 60 = 30 minutes.
            return offset / ONE_HOUR + "小时" + offset % ONE_HOUR / ONE_MINUTE + "分钟前";
        } else if (offset <= ONE_DAY * 2) {//两天以内
            return "昨天"
                    + calendar.get(Calendar.HOUR_OF_DAY)
                    + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (offset <= ONE_DAY * 3) {
            return "前天"
                    + calendar.get(Calendar.HOUR_OF_DAY)
                    + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (offset <= ONE_MONTH) {
            // Between three and 30 days, whole days are shown; 10 days and 5 hours gives 10.
            long offsetDay = offset / ONE_DAY;
            return offsetDay + "天前"
                    + calendar.get(Calendar.HOUR_OF_DAY)
                    + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else if (offset <= ONE_YEAR) {
            // For example, 45 days (3888000 s) gives 1 month and 1296000 / 86400 = 15 days.
            long offsetMonth = offset / ONE_MONTH;
            long offsetDay = offset % ONE_MONTH / ONE_DAY;
            return offsetMonth + "个月" + offsetDay + "天前"
                    + calendar.get(Calendar.HOUR_OF_DAY)
                    + "点" + calendar.get(Calendar.MINUTE) + "分";
        } else {
            // The date is 360 or more days back, so even 365 days gives 1 year. Only the date's
            // month and day follow; MONTH is zero-based, hence the +1.
            long offsetYear = offset / ONE_YEAR;
            int month = calendar.get(Calendar.MONTH) + 1;
            return offsetYear + "年前" + month + "月"
                    + calendar.get(Calendar.DAY_OF_MONTH)
                    + "日";
        }
    }

    /**
     * Uses the same thresholds as fromToday but returns only the largest unit with no clock time;
     * 5400 s gives 1 hour ago.
     */
    public static String fromTodaySimple(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long time = date.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long offset = now - time;

        //一小时以内的
        if (offset <= ONE_HOUR) {
            return offset / ONE_MINUTE + "分钟前";
        } else if (offset <= ONE_DAY) {//一天以内
            return offset / ONE_HOUR + "小时前";
        } else if (offset <= ONE_DAY * 2) {//两天以内
            return "昨天";
        } else if (offset <= ONE_DAY * 3) {
            return "前天";
        } else if (offset <= ONE_MONTH) {
            long offsetDay = offset / ONE_DAY;
            return offsetDay + "天前";
        } else if (offset <= ONE_YEAR) {
            long offsetMonth = offset / ONE_MONTH;
            long offsetDay = offset % ONE_MONTH / ONE_DAY;
            return offsetMonth + "个月前";
        } else {
            long offsetYear = offset / ONE_YEAR;
            int month = calendar.get(Calendar.MONTH) + 1;
            return offsetYear + "年前";
        }
    }

    /**
     * 结束于某个时间
     */
    public static String fromDeadline(Date date) {
        // Offset counts seconds from now until the date. Over a day it splits into days, hours and
        // minutes, so 90061 s gives 1 day 1 hour 1 minute. A past date gives a negative offset,
        // which takes the first branch and yields a zero or negative minute count.
        long endTime = date.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long offset = endTime - now;
        //一小时以内
        if (offset <= ONE_HOUR) {
            return "只剩下" + offset / ONE_MINUTE + "分钟";
        } else if (offset <= ONE_DAY) {//一天以内
            return "只剩下" + offset / ONE_HOUR + "小时" + offset % ONE_HOUR / ONE_MINUTE + "分钟";
        } else {//一天以上
            long day = offset / ONE_DAY;
            long hour = offset % ONE_DAY / ONE_HOUR;
            long min = offset % ONE_DAY % ONE_HOUR / ONE_MINUTE;
            return "只剩下" + day + "天" + hour + "小时" + min + "分钟";
        }
    }

    /**
     * Unlike fromToday, every part here comes from the elapsed offset, not the date's clock time.
     * For example, 108000 s takes the "yesterday" branch and shows (108000 - 86400) / 3600 = 6 as
     * the hour.
     */
    public static String toToday(Date date) {
        long time = date.getTime() / 1000;
        long now = new Date().getTime() / 1000;
        long offset = now - time;
        if (offset <= ONE_HOUR) {
            return offset / ONE_MINUTE + "分钟";
        } else if (offset <= ONE_DAY) {
            return offset / ONE_HOUR + "小时" + offset % ONE_HOUR / ONE_MINUTE + "分钟";
        } else if (offset <= ONE_DAY * 2) {
            return "昨天" + (offset - ONE_DAY) / ONE_HOUR
                    + "点" + (offset - ONE_DAY) % ONE_HOUR / ONE_MINUTE + "分";
        } else if (offset <= ONE_DAY * 3) {
            long tempOffset = offset - ONE_DAY * 2;
            return "前天" + tempOffset / ONE_HOUR
                    + "点" + tempOffset % ONE_HOUR / ONE_MINUTE + "分";
        } else if (offset <= ONE_MONTH) {
            // For example, 357600 s gives 4 days, 12000 / 3600 = 3 hours and 1200 / 60 = 20
            // minutes.
            long offsetDay = offset / ONE_DAY;
            long offsetHour = offset % ONE_DAY / ONE_HOUR;
            long offsetMin = offset % ONE_DAY % ONE_HOUR / ONE_MINUTE;
            return offsetDay + "天前" + offsetHour
                    + "点" + offsetMin + "分";
        } else if (offset <= ONE_YEAR) {
            long offsetMonth = offset / ONE_MONTH;
            long offsetDay = offset % ONE_MONTH / ONE_DAY;
            long offsetHour = offset % ONE_MONTH % ONE_DAY / ONE_HOUR;
            long offsetMin = offset % ONE_MONTH % ONE_DAY % ONE_HOUR / ONE_MINUTE;
            return offsetMonth + "个月" + offsetDay + "天" + offsetHour
                    + "点" + offsetMin + "分前";
        }
        // Past 360 days the result is years, then leftover 30-day months and days: 400 days gives
        // 1 year, 1 month, 10 days.
        long offsetYear = offset / ONE_YEAR;
        long offsetMonth = offset % ONE_YEAR / ONE_MONTH;
        long offsetDay = offset % ONE_YEAR % ONE_MONTH / ONE_DAY;
        return offsetYear + "年前" + offsetMonth + "月"
                + offsetDay + "天";
    }

    /**
     * Returns the static calendar's field as unpadded text; getMonth adds 1 to Calendar's
     * zero-based MONTH.
     */
    public static String getYear() {
        return "" + calendar.get(Calendar.YEAR);
    }

    public static String getMonth() {
        int month = calendar.get(Calendar.MONTH) + 1;
        return "" + month;
    }

    public static String getDay() {
        return "" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String get24Hour() {
        return "" + calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static String getMinute() {
        return "" + calendar.get(Calendar.MINUTE);
    }

    public static String getSecond() {
        return "" + calendar.get(Calendar.SECOND);
    }

    /**
     * @return 获取当前的年月日，格式 yyyy-MM-dd
     */
    public static String getCurYearMonthDay() {
        // Formats with an hour suffix, then keeps the first 10 characters, yielding yyyy-MM-dd.
        // Unlike getDate, this reads the clock on every call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
        Date curDate = new Date(System.currentTimeMillis());
        return dateFormat.format(curDate).substring(0, 10);
    }

    /**
     * @return 获取时间字符串中的时分，如 HH:mm
     */
    public static String getHourMinute(String time) {
        // Expects the yyyy-MM-dd HH:mm:ss layout, where characters 11 to 15 are HH:mm. A string
        // shorter than 16 characters throws StringIndexOutOfBoundsException.
        return time.substring(11, 16);
    }

    /**
     * @return 获取时间字符串中的月日
     */
    public static String getMonthDay(String time) {
        // Characters 5 to 9 of a yyyy-MM-dd string are MM-dd.
        return time.substring(5, 10);
    }

    /**
     * @return 获取时间字符串中的年月日
     */
    public static String getYearMonthDay(String time) {
        return time.substring(0, 10);
    }

    /**
     * @return 获取时间字符串中的年月
     */
    public static String getYearMonth(String time) {
        // Null or empty input returns "", but a non-empty string shorter than 7 characters still
        // throws on substring.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return time.substring(0, 7);
    }


    /**
     * @return 获取当天的起始时间 yyyy-MM-dd 00:00:00
     */
    public static String getCurTimeStart() {
        // Uses the same date slicing as getCurYearMonthDay with a start-of-day suffix, so the
        // result fits the str2Date pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
        Date curDate = new Date(System.currentTimeMillis());
        String payTimeCorrect = dateFormat.format(curDate).substring(0, 10);
        String timeStart = payTimeCorrect;
        return timeStart + " 00:00:00";
    }

    /**
     * @return 获取当天的结束时间 yyyy-MM-dd 23:59:59
     */
    public static String getCurTimeEnd() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH");
        Date curDate = new Date(System.currentTimeMillis());
        String payTimeCorrect = dateFormat.format(curDate).substring(0, 10);
        String timeEnd = payTimeCorrect;
        return timeEnd + " 23:59:59";
    }


    /**
     * Entry i is i days before today, so index 0 is today; an intervals value of zero or less
     * gives an empty list.
     */
    public static ArrayList<String> getPastDaysList(int intervals) {

        ArrayList<String> pastDaysList = new ArrayList<>();

        for (int i = 0; i < intervals; i++) {
            pastDaysList.add(getPastDate(i));
        }

        return pastDaysList;

    }

    /**
     * Mirrors getPastDaysList: entry i is i days after today.
     */
    public static ArrayList<String> getFetureDaysList(int intervals) {

        ArrayList<String> fetureDaysList = new ArrayList<>();

        for (int i = 0; i < intervals; i++) {
            fetureDaysList.add(getFetureDate(i));
        }

        return fetureDaysList;

    }

    public static String getPastDate(int past) {

        Calendar calendar = Calendar.getInstance();

        // The lenient Calendar rolls a DAY_OF_YEAR outside the year into the neighbouring year, so
        // 10 days back from early January lands in December.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);

        Date today = calendar.getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String result = format.format(today);
        Log.e(TAG, result);
        return result;

    }

    public static String getFetureDate(int past) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String result = format.format(today);
        Log.e(TAG, result);
        return result;

    }

    /**
     * Returns false only when timeStart is strictly later than timeEnd; equal or earlier gives
     * true. Both strings use the yyyy-MM-dd HH:mm:ss pattern.
     */
    public static boolean compareDate(String timeStart, String timeEnd) {
        //设置时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null,date2 = null;
        //判断是否在时间范围内
        try {
            date1 = sdf.parse(timeStart);
            date2 = sdf.parse(timeEnd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("date1 : " + sdf.format(date1));
        System.out.println("date2 : " + sdf.format(date2));

        if (date1.compareTo(date2) > 0) {
            System.out.println("Date1 时间在 Date2 之后");
            return false;
        } else if (date1.compareTo(date2) < 0) {
            System.out.println("Date1 时间在 Date2 之前");
            return true;
        } else if (date1.compareTo(date2) == 0) {
            System.out.println("Date1 时间与 Date2 相等");
            return true;
        } else {
            System.out.println("程序怎么会运行到这里?正常应该不会");
            return true;
        }
    }

    /**
     * All units are in seconds: ONE_MONTH is 30 × 86400 and ONE_YEAR is 360 × 86400, so the month
     * and year buckets are approximate.
     */
    private static final long ONE_MINUTE = 60;
    private static final long ONE_HOUR = 3600;
    private static final long ONE_DAY = 86400;
    private static final long ONE_MONTH = 2592000;
    private static final long ONE_YEAR = 31104000;
}
