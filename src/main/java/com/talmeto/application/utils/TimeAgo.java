/*
 * Turns dates, mostly server date strings, into relative phrases and day counts. Most methods
 * parse their input with a fresh SimpleDateFormat, compare it against the current clock, and
 * divide the millisecond gap by the unit constants declared below. displayTimeText then joins the
 * number to its unit text. Most methods catch failures and return a fallback value instead of
 * throwing.
 */
package com.talmeto.application.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    private static final String TAG = "TimeAgo";

    /**
     * Parallel to timesString: the unit length at index i belongs to the name at index i, from
     * year down to second.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1));
    public static final List<String> timesString = Arrays.asList("year", "month", "day", "hour", "min", "sec");
    public static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static long secondsInMilli = 1000;
    /**
     * Chained unit lengths: 60,000 per minute, 3,600,000 per hour, and 86,400,000 per day.
     */
    private static long minutesInMilli = secondsInMilli * 60;
    private static long hoursInMilli = minutesInMilli * 60;
    private static long daysInMilli = hoursInMilli * 24;

    public static long monthInMilli = daysInMilli * 30;
    /**
     * A month is a fixed 30 days (2,592,000,000 ms) and a year a fixed 365 days (31,536,000,000
     * ms), with no calendar awareness.
     */
    public static long yearInMilli = daysInMilli * 365;

    public static boolean isValidDate(String startDate) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        try {
            date = format.parse(startDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // True only when the parsed moment lies strictly in the future. Unparseable input returns
        // false.
        return new Date().before(date);
    }

    public static String calculateDays(String startDate) {

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = myFormat.parse(startDate);
            // Formatting today and parsing it back drops the time of day, so both dates sit at
            // midnight. The gap is then a whole number of days.
            Date date2 = myFormat.parse(myFormat.format(new Date()));
            long diff = date1.getTime() - date2.getTime();
            // Integer division happens before the float cast. A date three days ahead gives
            // 259,200,000 / 86,400,000 = 3, so the result is "Available in 3 Days". Past dates
            // give negative counts.
            float days = (float) (diff / daysInMilli);
            return "Available in " + (int) days + " Days";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static int calculateDaysDiff(String startDate) {

        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(myFormat.format(new Date()));
            long diff = date1.getTime() - date2.getTime();
            float days = (float) (diff / daysInMilli);
            return (int) days;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unparseable input returns 0, which looks the same as a date equal to today.
        return 0;
    }

    public static String calculateDaysDiffInString(String startDate) {

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(myFormat.format(new Date()));
            long diff = date1.getTime() - date2.getTime();
            float days = (float) (diff / daysInMilli);
            // Same count as calculateDays(String), but returned as a bare number, or "" on
            // failure.
            return String.valueOf((int) days);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertToDuration(String startDate) {

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(startDate);
            // The round trip through the pattern truncates now to whole seconds. The diff runs
            // from the start to now, so past starts are positive.
            Date date2 = myFormat.parse(myFormat.format(new Date()));
            long diff = date2.getTime() - date1.getTime();
            long days = diff / daysInMilli;
            diff = diff % daysInMilli;
            long hours = diff / hoursInMilli;
            diff = diff % hoursInMilli;
            long minutes = diff / minutesInMilli;
            diff = diff % minutesInMilli;
            long seconds = diff / secondsInMilli;


            // Only ages of one to seven days are reported in days. Older ages match no branch and
            // return "".
            if (days >= 1 && days <= 7) {
                return displayTimeText((int) days, " days ago");
            } else if (hours >= 1 && days < 1) {
                return displayTimeText((int) hours, " hours ago");
            } else if (minutes >= 1 && days < 1) {
                return displayTimeText((int) minutes, " minutes ago");
            } else if (seconds >= 1 && days < 1) {
                return displayTimeText((int) seconds, " seconds ago");
            } else if (seconds < 1 && days < 1) {
                return "just now.";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String convertToDurationNew(String startDate) {

        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = myFormat.parse(startDate);
            Date date2 = myFormat.parse(myFormat.format(new Date()));
            long diff = date2.getTime() - date1.getTime();
            long days = diff / daysInMilli;
            diff = diff % daysInMilli;
            long hours = diff / hoursInMilli;
            diff = diff % hoursInMilli;
            long minutes = diff / minutesInMilli;
            diff = diff % minutesInMilli;
            long seconds = diff / secondsInMilli;

            // Unlike convertToDuration, there is no seven-day cap. An age of 40 days gives "40
            // days ago", and future starts fall through to "just now.".
            if (days >= 1) {
                return displayTimeText((int) days, " days ago");
            } else if (hours >= 1) {
                return displayTimeText((int) hours, " hours ago");
            } else if (minutes >= 1) {
                return displayTimeText((int) minutes, " minutes ago");
            } else if (seconds >= 1) {
                return displayTimeText((int) seconds, " seconds ago");
            } else {
                return "just now.";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String calculateDays(Date date1) {

        try {

            Date date2 = new Date();

            // Compares against the exact current millisecond, with no truncation to midnight, so a
            // date 36 hours ahead counts as 1 day.
            long diff = date1.getTime() - date2.getTime();
            long days = diff / daysInMilli;

            if (days >= 1) {
                return "Available in " + displayTimeText((int) days, " days.");
            } else {
                return " ";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "No Available Date.";
        }

    }

    public static String getBookingDateFormat(String bookingDate) {
        String newString;

        SimpleDateFormat oldDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date1 = null;

        try {
            date1 = oldDateFormat.parse(bookingDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Outputs the abbreviated weekday, abbreviated month, day and two-digit year. The doubled
        // quote in the pattern prints a literal apostrophe before the year.
        SimpleDateFormat newDateFormat = new SimpleDateFormat("EEE, MMM d, ''yy", Locale.ENGLISH);
        newString = newDateFormat.format(date1);

        return newString;
    }

    /**
     * Plain concatenation with no singular form, so a count of 1 reads as "1 days ago".
     */
    private static String displayTimeText(int time, String timeString) {
        return time + timeString;
    }

}
