/*
 * Turns date strings into relative text, such as day counts until a date or time elapsed since
 * one, and into a booking label. Parsing uses SimpleDateFormat in the default time zone, and where
 * precision must match, the current time is first rounded through the same pattern. Parse failures
 * are caught and become a fallback value (empty text, zero, false or a fixed message) instead of
 * an exception.
 */
package com.talmeto.application.utils.views;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    /**
     * Unit lengths in milliseconds, largest first; index i pairs with the label at the same index
     * in timesString.
     */
    public static final List<Long> times = Arrays.asList(
            TimeUnit.DAYS.toMillis(365),
            TimeUnit.DAYS.toMillis(30),
            TimeUnit.DAYS.toMillis(1),
            TimeUnit.HOURS.toMillis(1),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.SECONDS.toMillis(1));
    public static final List<String> timesString = Arrays.asList("year", "month", "day", "hour", "min", "sec");
    /**
     * Shared formatter; SimpleDateFormat keeps mutable state while working, so use from several
     * threads needs outside synchronization.
     */
    public static final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static long secondsInMilli = 1000;
    private static long minutesInMilli = secondsInMilli * 60;
    private static long hoursInMilli = minutesInMilli * 60;
    /**
     * A day is 86,400,000 ms; a 365-day year is 31,536,000,000 ms, beyond the int range, hence
     * long.
     */
    private static long daysInMilli = hoursInMilli * 24;
    public static long monthInMilli = daysInMilli * 30;
    public static long yearInMilli = daysInMilli * 365;
    private static final String TAG = "TimeAgo";

    /**
     * True only when the text parses and names a moment strictly after now; a past or equal
     * moment, or a ParseException, gives false. A null input is not caught here.
     */
    public static boolean isValidDate(String inputDate) {


        Date date = null;
        try {
            // The English locale keeps parsing independent of device language; the formatter is
            // lenient, so month 13 rolls over instead of failing.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        Date now = new Date();
        if (now.before(date)) {
            return true;
        }
        return false;
    }

    /**
     * Example: a date three days ahead differs by 259,200,000 ms, divided by 86,400,000 to 3,
     * giving "Available in 3 Days"; a past date gives a negative count, any exception "".
     */
    public static String calculateDays(String startDate) {
        long durationms;
        String duration = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date mStartDate = sdf.parse(startDate);
            Date now = new Date();
            // Formatting now and parsing it back drops the time of day, so both dates sit at
            // midnight.
            String ceDate = sdf.format(now);
            Date currentDate = sdf.parse(ceDate);
            durationms = mStartDate.getTime() - currentDate.getTime();
            int day = (int) (float) (durationms / daysInMilli);
            duration = "Available in " + String.valueOf(day) + " Days";

        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }


    /**
     * A failure also returns 0, the same value as a date equal to today.
     */
    public static int calculateDaysDiff(String startDate) {
        long durationms;
        int day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date mStartDate = sdf.parse(startDate);
            Date now = new Date();
            String ceDate = sdf.format(now);
            Date currentDate = sdf.parse(ceDate);
            durationms = mStartDate.getTime() - currentDate.getTime();
            day = (int) (float) (durationms / daysInMilli);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    public static String calculateDaysDiffInString(String startDate) {
        long durationms;
        String day = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date mStartDate = sdf.parse(startDate);
            Date now = new Date();
            String ceDate = sdf.format(now);
            Date currentDate = sdf.parse(ceDate);
            durationms = mStartDate.getTime() - currentDate.getTime();
            day = String.valueOf((int) (float) (durationms / daysInMilli));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return day;
    }

    public static String convertToDuration(String time) {

        long durationms;
        String duration = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mStartDate = dateFormat.parse(time);
            Date now = new Date();
            // Round-tripping now through the pattern drops its milliseconds, matching the
            // whole-second start.
            String ceDate = dateFormat.format(now);
            Date currentDate = dateFormat.parse(ceDate);
            durationms = currentDate.getTime() - mStartDate.getTime();

            long diffSeconds, diffMinutes, diffHours, diffDays;
            // Each step takes whole units and keeps the remainder. Example: 90,061,000 ms is 1
            // day, 1 hour, 1 minute, 1 second, and only the day is reported: "1 days ago".
            diffDays = durationms / (24 * 60 * 60 * 1000);
            durationms = durationms % (24 * 60 * 60 * 1000);
            diffHours = durationms / (60 * 60 * 1000);
            durationms = durationms % (60 * 60 * 1000);
            diffMinutes = durationms / (60 * 1000);
            durationms = durationms % (60 * 1000);
            diffSeconds = durationms / (1000);

            // A future start makes every part zero or negative, so the result is "just now."; the
            // final return is reached only after an exception.
            if (diffDays >= 1)
                return displayTimeText((int) diffDays, " days ago");          // one day or more
            else if (diffHours >= 1)
                return displayTimeText((int) diffHours, " hours ago");
            else if (diffMinutes >= 1)
                return displayTimeText((int) diffMinutes, " minutes ago");
            else if (diffSeconds >= 1)
                return displayTimeText((int) diffSeconds, " seconds ago");
            else if (diffSeconds < 1)
                return "just now.";



        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }


    /**
     * Same text as convertToDuration: any count of one day or more is reported in days.
     */
    public static String convertToDurationNew(String time) {

        long durationms;
        String duration = "";

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date mStartDate = dateFormat.parse(time);
            Date now = new Date();
            String ceDate = dateFormat.format(now);
            Date currentDate = dateFormat.parse(ceDate);
            durationms = currentDate.getTime() - mStartDate.getTime();

            long diffSeconds, diffMinutes, diffHours, diffDays;
            diffDays = durationms / (24 * 60 * 60 * 1000);
            durationms = durationms % (24 * 60 * 60 * 1000);
            diffHours = durationms / (60 * 60 * 1000);
            durationms = durationms % (60 * 60 * 1000);
            diffMinutes = durationms / (60 * 1000);
            durationms = durationms % (60 * 1000);
            diffSeconds = durationms / (1000);

            // Here the last branch is a plain else, so every path that does not throw returns
            // inside the chain.
            if (diffDays >= 1)
                return displayTimeText((int) diffDays, " days ago");          // one day or more
            else if (diffHours >= 1)
                return displayTimeText((int) diffHours, " hours ago");        // amount of time is less than 1 day
            else if (diffMinutes >= 1)
                return displayTimeText((int) diffMinutes, " minutes ago");    // amount of time is less than 1 hour
            else if (diffSeconds >= 1)
                return displayTimeText((int) diffSeconds, " seconds ago");    // amount of time is less than 1 minute
            else return "just now.";    // amount of time is less than 1 second


        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }


    /**
     * Uses the exact current moment, not midnight. Example: 36 hours ahead is 129,600,000 ms,
     * giving 1 and "Available in 1 days."; under a full day or in the past gives a single space.
     */
    public static String calculateDays(Date startDate) {
        long durationms;
        String duration = "";
        try {
             long day;
            Date mStartDate = startDate;
            Date now = new Date();
            durationms = mStartDate.getTime() - now.getTime();
            day = durationms / daysInMilli;
            if (day >= 1) {
                duration = "Available in " + displayTimeText((int) day, " days.");
            } else {
                duration = " ";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null date fails at getTime and lands here, yielding this fixed message.
            return "No Available Date.";
        }
        return duration;
    }

    public static String getBookingDateFormat(String bookingDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date bookingTime = null;
        try {
            bookingTime = dateFormat.parse(bookingDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The doubled single quote is the pattern escape for a literal apostrophe before the
        // two-digit year.
        SimpleDateFormat myFormat = new SimpleDateFormat("EEE, MMM d, ''yy", Locale.ENGLISH);
        return myFormat.format(bookingTime);
    }

    /**
     * No separator is added, so each suffix supplies its own leading space.
     */
    private static String displayTimeText(int value, String timeUnit) {
        return value + timeUnit;
    }

}
