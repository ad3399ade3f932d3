/*
 * Shifts a date by calendar months or days with Calendar in the default time zone, and counts
 * whole days between two instants from their millisecond gap.
 */
package com.velnetro.qnee.commons.core.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static Date getAddMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date getAddDate(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * The whole days from start to end, e.g. the 1st to the 3rd gives 2.
     */
    public static int getDiffDay(Date end, Date start) {
        // Integer division truncates toward zero: a gap of 36 hours gives 1, and an end before
        // start gives a negative count.
        return (int) ((end.getTime() - start.getTime()) / DAY_MILLIS);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
