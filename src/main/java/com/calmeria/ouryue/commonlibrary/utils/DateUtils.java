package com.calmeria.ouryue.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as "yyyy-MM-dd" text and date-time as "yyyy-MM-dd HH:mm:ss", in the device's time zone.
 * The formats are shared and not thread-safe, like SimpleDateFormat itself.
 */
public class DateUtils {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat DATETIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Today, "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return DATE_FORMAT.format(new Date());
    }

    /** Tomorrow, "yyyy-MM-dd". */
    public static String afterDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return DATE_FORMAT.format(calendar.getTime());
    }

    /** Two digits, 5 becomes "05". */
    public static String repairZero(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }

    /**
     * {year, month, day} of date, the month zero-based as DatePickerDialog takes it; today when
     * date does not parse.
     */
    public static int[] getDateFromCalendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = parse(new SimpleDateFormat(pattern, Locale.CHINA), date);
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * True when the day "other" comes before the day "date", that is, date is the later one; false
     * for the same day or when either does not parse.
     */
    public static boolean isBeforeDate(String date, String other) {
        Date first = parse(DATE_FORMAT, date);
        Date second = parse(DATE_FORMAT, other);
        return first != null && second != null && second.before(first);
    }

    /** Milliseconds of the start of the day "yyyy-MM-dd"; 0 when it does not parse. */
    public static long convertDateToMillis(String date) {
        Date parsed = parse(DATE_FORMAT, date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /** The day "yyyy-MM-dd"; now when the text does not parse. */
    public static Date stringToDate(String date) {
        Date parsed = parse(DATE_FORMAT, date);
        return parsed == null ? new Date() : parsed;
    }

    /** Calendar days from start to end, negative when end is earlier. */
    public static int differentDays(Date start, Date end) {
        return (int) (dayNumber(end) - dayNumber(start));
    }

    /** The same time of day, days earlier than date (a negative days is later). */
    public static Date getPastDate(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    /** Whole seconds from last to now; 0 while there is no last time yet. */
    public static long calLastedTime(Date now, Date last) {
        if (now == null || last == null) {
            return 0;
        }
        return (now.getTime() - last.getTime()) / 1000;
    }

    /** Days since 1970-01-01 of the local calendar date, so daylight saving does not count. */
    private static long dayNumber(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / DAY_MILLIS;
    }

    private static Date parse(SimpleDateFormat format, String text) {
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
