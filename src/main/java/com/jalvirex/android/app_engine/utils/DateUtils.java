/*
 * Converts between date strings, Date values and the current time using a fixed set of
 * SimpleDateFormat patterns. Most string inputs go first through parseFormat, which picks a
 * pattern by matching the whole string against regexes, and then through formatDateTime or
 * parseStringToDateTime. The add helpers shift the current moment by a Calendar field and format
 * the result. Each method builds its own SimpleDateFormat locally, so no formatter instance is
 * shared between calls or threads. ParseException is caught and printed inside the parsing methods
 * rather than thrown to the caller.
 */
package com.jalvirex.android.app_engine.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils
{
    /** yyyy-MM-dd 日期分割符“-”的日期格式(默认格式) */
    public final static String DATE_FORMAT_SPLIT_BY_MINUS = "yyyy-MM-dd";
    /** yyyy/MM/dd 日期分割符“/”的日期格式 */
    public final static String DATE_FORMAT_SPLIT_BY_BACKSLASH = "yyyy/MM/dd";
    /** yyyyMMdd 无日期分割符的日期格式 */
    public final static String DATE_FORMAT_WITHOUT_SPLIT = "yyyyMMdd";
    /** HH:mm:ss  使用“:”作为时间分割符的时间格式 */
    public final static String TIME_FORMAT_SPLIT_BY_COLON = "HH:mm:ss";
    /** HHmmss  无分割符的时间格式*/
    public final static String TIME_FORMAT_WITHOUT_SPLIT = "HHmmss";
    /** HH:mm  不带秒的使用“:”作为时间分割符的时间格式*/
    public final static String TIME_FORMAT_WITHOUT_SECOND_SPLIT_BY_COLON = "HH:mm";
    /** yyyy-MM-dd HH:mm:ss 使用“:”作为时间分割符的日期时间格式 */
    public static final String DATE__SPLIT_BY_MINUS_TIME_SPLIT_BY_COLON = "yyyy-MM-dd HH:mm:ss";
    /** yyyy/MM/dd HH:mm:ss 使用“:”作为时间分割符的日期时间格式 */
    public static final String DATE__SPLIT_BY_BACKSLASH_TIME_SPLIT_BY_COLON = "yyyy/MM/dd HH:mm:ss";
    /** yyyyMMdd HH:mm:ss 使用“:”作为时间分割符的日期时间格式 */
    public static final String DATE__WITHOUT_SPLIT_TIME_SPLIT_BY_COLON = "yyyyMMdd HH:mm:ss";
    /** yyyyMMdd HHmmss 没有时间分隔符的格式 */
    public static final String DATE__SPLIT_BY_MINUS_TIME_WITHOUT_SPLIT = "yyyyMMdd HHmmss";
    /** yyyy/MM/dd HHmmss 日期中“/”分割的没有时间分隔符的格式 */
    public static final String DATE__SPLIT_BY_BACKSLASH_TIME_WITHOUT_SPLIT = "yyyy/MM/dd HHmmss";
    /** yyyyMMdd HHmmss 无分割符的日期格式 */
    public static final String DATE__WITHOUT_SPLIT_TIME_WITHOUT_SPLIT = "yyyyMMdd HHmmss";

    /**
     * 支持对年月日的增加，返回增加后的时间，只要传入对应的日期类型值比如n天，即可进行对所有年月日的操作
     * 
     * @param field 日期类型
     * @param amount 增加的数值
     * @param isContainTime 设置结果是否带时间
     * @return 结果日期
     */
    public static String addDate(int field, int amount, boolean isContainTime)
    {
        // With time the result uses yyyy-MM-dd HH:mm:ss, otherwise only yyyy-MM-dd; the shift
        // below always starts from the current moment.
        String strDateFormat = isContainTime ? DATE__SPLIT_BY_MINUS_TIME_SPLIT_BY_COLON : DATE_FORMAT_SPLIT_BY_MINUS;
        Calendar calendar = Calendar.getInstance();
        // amount may be negative to go back in time, and Calendar carries into larger fields, so
        // adding one DATE on a month's last day lands on the next month's first day.
        calendar.add(field, amount);
        SimpleDateFormat sf = new SimpleDateFormat(strDateFormat);
        return sf.format(calendar.getTime());
    }

    /**
     * 加天
     * 
     * @param amount 增加的数值
     * @param isContainTime 设置结果是否带时间
     * @return 结果日期
     */
    public static String addDay(int amount, boolean isContainTime)
    {
        // For example addDay(-1, false) yields yesterday as yyyy-MM-dd.
        return addDate(Calendar.DATE, amount, isContainTime);
    }

    /**
     * 加秒
     * 
     * @param amount 增加的数值
     * @return 结果日期
     */
    public static String addSecond(int amount)
    {
        // A shift in seconds is only visible with a time part, so the time-bearing pattern is
        // forced.
        return addDate(Calendar.SECOND, amount, true);
    }

    /**
     * 比较两个字符串类型的日期时间是否前后关系
     * 
     * @param strSrcDate 源日期
     * @param strDestDate 目的日期
     * @return 如果源日期晚于目的日期返回true,否则返回false
     */
    public static boolean compare(String strSrcDate, String strDestDate)
    {
        Calendar createTimeCalendar = Calendar.getInstance();
        Calendar endTimeCalendar = Calendar.getInstance();
        // Each string goes through format detection on its own, so the two arguments may be
        // written in different recognised formats.
        createTimeCalendar.setTime(parseStringToDateTime(strSrcDate));
        endTimeCalendar.setTime(parseStringToDateTime(strDestDate));
        // The test is strictly later, so two equal instants give false.
        return createTimeCalendar.after(endTimeCalendar);
    }

    /**
     * 进行当前日期比较 ，返回的格式形式和传入的数字一致
     * 
     * @param strDate 需要转换的日期字符串
     * @return 转换的格式为传入的日期格式的转换后的字符串
     */
    public static String isAfterToday(String strDate)
    {
        String fromDateFormat = "";
        // Today is first rendered as yyyy-MM-dd and then rewritten as yyyyMMdd so it can be
        // compared as an eight-digit integer.
        String strCurDate = DateUtils.formatDateTime(DateUtils.parseDateTimeToString(new Date(), false), DATE_FORMAT_SPLIT_BY_MINUS, DATE_FORMAT_WITHOUT_SPLIT);
        // Blank input skips the block below and comes back as today in yyyyMMdd form.
        String strResultDate = strCurDate;
        int nCurDate = 0;
        try
        {
            nCurDate = Integer.parseInt(strCurDate);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        if (!StringUtils.isEmpty(strDate))
        {
            // Only the three date-only forms are recognised here; any other input leaves
            // fromDateFormat empty.
            if (strDate.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}"))
            {
                fromDateFormat = DATE_FORMAT_SPLIT_BY_MINUS;
            }
            else if (strDate.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}"))
            {
                fromDateFormat = DATE_FORMAT_SPLIT_BY_BACKSLASH;
            }
            else if (strDate.matches("[0-9]{8}"))
            {
                fromDateFormat = DATE_FORMAT_WITHOUT_SPLIT;
            }
            // If the conversion below doesn't yield a parsable integer, nSrcDate stays 0, which is
            // never above today, so the input is returned as given.
            int nSrcDate = 0;
            try
            {
                nSrcDate = Integer.parseInt(DateUtils.formatDateTime(strDate, fromDateFormat, DATE_FORMAT_WITHOUT_SPLIT));
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            // yyyyMMdd integers sort in the same order as the dates they encode, so a plain
            // integer comparison finds future dates.
            if (nSrcDate > nCurDate)
            {
                // A future date is clamped to today and rendered back in the caller's own style,
                // so a slash-separated future date returns today as yyyy/MM/dd.
                strResultDate = DateUtils.formatDateTime("" + nCurDate, DATE_FORMAT_WITHOUT_SPLIT, fromDateFormat);
            }
            else
            {
                strResultDate = strDate;
            }
        }
        return strResultDate;
    }

    /**
     * 进行字符串类型的日期的格式转换
     * 
     * @param strDate 日期字符串
     * @param srcFormat 日期字符串的格式
     * @param destformat 转换的目的格式
     * @return 转换后的日期字符串，如果srcFormat或者destformat为空，则不转换直接返回
     */
    public static String formatDateTime(String strDate, String srcFormat, String destformat)
    {
        if (strDate == null)
        {
            return null;
        }
        else if (StringUtils.isEmpty(srcFormat) || StringUtils.isEmpty(destformat))
        {
            return strDate;
        }
        else
        {
            SimpleDateFormat srcFtm = new SimpleDateFormat(srcFormat);
            SimpleDateFormat destFtm = new SimpleDateFormat(destformat);
            String formatDate = "";
            try
            {
                // Parses with srcFormat and formats with destformat; on a ParseException the
                // method returns the empty string, not the input.
                formatDate = destFtm.format(srcFtm.parse(strDate));
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            return formatDate;
        }
    }

    /**
     * 进行字符串类型的日期的格式转换，自动识别传出日期的格式
     * 
     * @param strDate 日期字符串
     * @param destformat 转换的目的格式
     * @return 转换后的日期字符串，如果无法识别日期格式或者destformat为空，则不转换直接返回
     */
    public static String formatDateTime(String strDate, String destformat)
    {
        // The detected pattern serves as the source format; when detection fails it is empty,
        // which the three-argument overload treats as no conversion.
        String destDateFormat = parseFormat(strDate);
        return formatDateTime(strDate, destDateFormat, destformat);
    }

    /**
     * 自动识别日期格式
     * 
     * @param strDate 日期字符串
     * @return 日期字符串的格式,格式错误返回空
     */
    private static String parseFormat(String strDate)
    {
        String destFormat = "";
        if (!StringUtils.isEmpty(strDate))
        {
            // String.matches needs the whole string to match, so a date-only pattern never claims
            // a string that also carries a time part.
            if (strDate.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}"))
            {
                destFormat = DateUtils.DATE_FORMAT_SPLIT_BY_MINUS;
            }
            else if (strDate.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}"))
            {
                destFormat = DateUtils.DATE__SPLIT_BY_MINUS_TIME_SPLIT_BY_COLON;
            }
            else if (strDate.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}"))
            {
                destFormat = DateUtils.DATE_FORMAT_SPLIT_BY_BACKSLASH;
            }
            else if (strDate.matches("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}(\\s)+[0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}"))
            {
                destFormat = DateUtils.DATE__SPLIT_BY_BACKSLASH_TIME_SPLIT_BY_COLON;
            }
            else if (strDate.matches("[0-9]{8}"))
            {
                // Exactly eight digits are read as yyyyMMdd; other digit counts except fourteen
                // match nothing.
                destFormat = DateUtils.DATE_FORMAT_WITHOUT_SPLIT;
            }
            else if (strDate.matches("[0-9]{14}"))
            {
                // 14位纯数字，日期与时间之间没有空格
                destFormat = "yyyyMMddHHmmss";
            }
        }
        // Left empty when no pattern matched, including for null or empty input.
        return destFormat;
    }

    /**
     * 获取用据日期比较的long值
     * 
     * @param strDate 日期字符串
     * @return
     */
    public static long getMillisecondByDate(String strDate)
    {
        // Uses the same detection as parseStringToDateTime; the epoch milliseconds let date
        // strings in different recognised formats be ordered numerically.
        String strFormat = parseFormat(strDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        Date destDate = null;
        try
        {
            destDate = simpleDateFormat.parse(strDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return destDate.getTime();
    }

    /**
     * 将字符串转换为时间他日期对象
     * 
     * @param strDate 字符串时间 字符串格式只支持 yyyyMMdd,yyyy/MM/dd,yyyy-MM-dd,yyyyMMddHHmmss,
     *            yyyy/MM/dd HH:mm:ss, yyyy-MM-dd HH:mm:ss格式的字符串
     * @return 解析出空的话返回NULL
     */
    public static Date parseStringToDateTime(String strDate)
    {
        String strFormat = parseFormat(strDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        Date destDate = null;
        try
        {
            destDate = simpleDateFormat.parse(strDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Null when the string does not parse under the detected pattern, since the ParseException
        // is swallowed above.
        return destDate;
    }

    /**
     * 将日期格式转换为字符串
     * 
     * @param date 需要转换的日期对象
     * @param isItContainTime 结果带不带时间
     * @return 结果日期
     */
    public static String parseDateTimeToString(Date date, boolean isItContainTime)
    {
        String strFormat = isItContainTime ? DATE__SPLIT_BY_MINUS_TIME_SPLIT_BY_COLON : DATE_FORMAT_SPLIT_BY_MINUS;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        // Formatting uses the default time zone, so the same Date can print as a different day on
        // a device set to another zone.
        return simpleDateFormat.format(date);
    }

    /**
     * 将日期时间格式转换成字符串
     * 
     * @param date 需要转换的日期
     * @param isItContainSecond 结果的时间字符串是否带秒
     * @return 字符串格式：HH:mm:ss 或 HH:mm
     */
    public static String parseTimeToString(Date date, boolean isItContainSecond)
    {
        String strFormat = isItContainSecond ? TIME_FORMAT_SPLIT_BY_COLON : TIME_FORMAT_WITHOUT_SECOND_SPLIT_BY_COLON;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(strFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * 获取基于公元的年份显示，比如当前公元2010年，返回2010，由于系统提供的年份返回的是基于1900年的一个相对值，该方法可以
     * 返回正确的当前年的基于公元的值
     * 
     * @return 年份值
     */
    public static int getFullYear()
    {
        // Calendar.YEAR holds the full year directly, unlike the 1900-based offset of
        // Date.getYear.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 判断当前时间距离时间reference已过去timeLimit秒
     * 
     * @param reference 参考时间
     * @param timeLimit 判断阈值(以秒为单位)
     * @return true：当前时间距离参考时间已超过timeLimit秒 false:当前时间距离参考时间未超过timeLimit秒,包括无法判断时
     */
    public static boolean isExceed(Date reference, long timeLimit)
    {
        boolean isOk = false;
        // With no reference there is nothing to measure, so the answer is false.
        if (reference == null)
        {
            isOk = false;
        }
        else
        {
            Calendar currentCal = Calendar.getInstance();
            // Elapsed time in milliseconds; a reference in the future gives a negative value and
            // thus false.
            long milliseconds = currentCal.getTimeInMillis() - reference.getTime();
            // timeLimit is a long, so the product is computed in long arithmetic; for example 60
            // means 60000 ms, and exactly 60000 ms elapsed already counts as exceeded.
            if (milliseconds >= (1000 * timeLimit))
            {
                isOk = true;
            }
        }
        return isOk;
    }

}
