// Stand-in for the PersianDatePicker library (not served by any registry here): a
// GregorianCalendar that also reads and sets its date in the Persian (Jalali) calendar.
// Leap years follow the 33-year arithmetic rule, which matches the observed calendar for
// several centuries around today.
package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import ir.hamsaa.persiandatepicker.api.PersianPickerDate;

public class PersianCalendar extends GregorianCalendar implements PersianPickerDate {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // In Calendar.DAY_OF_WEEK order, Sunday first.
    private static final String[] WEEK_DAYS = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه",
            "پنجشنبه", "جمعه", "شنبه"};
    private static final long DAY_MS = 86400000L;
    // 1 Farvardin 1403 fell on 20 March 2024.
    private static final int BASE_YEAR = 1403;
    private static final long BASE_DAY = utcDay(2024, MARCH, 20);

    private static long utcDay(int year, int month, int day) {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, day);
        return c.getTimeInMillis() / DAY_MS;
    }

    private static int yearLength(int year) {
        return (8 * year + 29) % 33 < 8 ? 366 : 365;
    }

    public static int monthLength(int year, int month) {
        return month <= 6 ? 31 : month <= 11 ? 30 : yearLength(year) - 336;
    }

    // {year, month 1-12, day} of this calendar's date
    private int[] persian() {
        long days = utcDay(get(YEAR), get(MONTH), get(DAY_OF_MONTH)) - BASE_DAY;
        int year = BASE_YEAR;
        while (days < 0) days += yearLength(--year);
        while (days >= yearLength(year)) days -= yearLength(year++);
        int d = (int) days;
        return d < 186 ? new int[]{year, d / 31 + 1, d % 31 + 1}
                : new int[]{year, (d - 186) / 30 + 7, (d - 186) % 30 + 1};
    }

    // Moves to the given Persian date (month 1-12), keeping the time of day.
    public void setPersianDate(int year, int month, int day) {
        long days = (month < 7 ? (month - 1) * 31 : 186 + (month - 7) * 30) + day - 1;
        for (int y = BASE_YEAR; y < year; y++) days += yearLength(y);
        for (int y = year; y < BASE_YEAR; y++) days -= yearLength(y);
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis((BASE_DAY + days) * DAY_MS);
        set(c.get(YEAR), c.get(MONTH), c.get(DAY_OF_MONTH));
    }

    @Override
    public int getPersianYear() {
        return persian()[0];
    }

    @Override
    public int getPersianMonth() {
        return persian()[1];
    }

    @Override
    public int getPersianDay() {
        return persian()[2];
    }

    public String getPersianMonthName() {
        return MONTHS[getPersianMonth() - 1];
    }

    public String getPersianWeekDayName() {
        return WEEK_DAYS[get(DAY_OF_WEEK) - 1];
    }

    // For example 1403/1/5.
    public String getPersianShortDate() {
        int[] p = persian();
        return p[0] + "/" + p[1] + "/" + p[2];
    }

    // For example 1403/1/5 09:07.
    public String getPersianShortDateTime() {
        return getPersianShortDate() + " " + String.format(Locale.US, "%02d:%02d", get(HOUR_OF_DAY), get(MINUTE));
    }

    // For example "چهارشنبه 5 فروردین 1403".
    public String getPersianLongDate() {
        int[] p = persian();
        return getPersianWeekDayName() + " " + p[2] + " " + MONTHS[p[1] - 1] + " " + p[0];
    }
}
