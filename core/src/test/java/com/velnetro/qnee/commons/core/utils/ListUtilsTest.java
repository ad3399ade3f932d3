/*
 * Runs ListUtils on rows of a plain bean, Rpt, whose fields are named in strings. It covers
 * filling missing days and types, sorting by a field, paging, summing fields with derived ratios,
 * finding a minimum, and judging a falling trend. day builds midnight dates within one month so
 * that expected and returned dates compare equal, and rows gives the mutable List<Object> the
 * utilities take.
 */
package com.velnetro.qnee.commons.core.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ListUtilsTest {

    /**
     * The tests expect filler rows of this class to be created, which calls for a public class
     * with a public no-argument constructor.
     */
    public static class Rpt {
        private Date rptDate;
        private Integer type;
        private Long clicks;
        private Long impressions;
        private Double ctr;
        private String name;

        public Rpt() {
        }

        Rpt(Date rptDate, Integer type, Long clicks, Long impressions, String name) {
            this.rptDate = rptDate;
            this.type = type;
            this.clicks = clicks;
            this.impressions = impressions;
            this.name = name;
        }

        public Date getRptDate() { return rptDate; }
        public void setRptDate(Date rptDate) { this.rptDate = rptDate; }
        public Integer getType() { return type; }
        public void setType(Integer type) { this.type = type; }
        public Long getClicks() { return clicks; }
        public void setClicks(Long clicks) { this.clicks = clicks; }
        public Long getImpressions() { return impressions; }
        public void setImpressions(Long impressions) { this.impressions = impressions; }
        public Double getCtr() { return ctr; }
        public void setCtr(Double ctr) { this.ctr = ctr; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    private static Date day(int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields, so two calls for the same day give equal Dates whatever
        // the current time.
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, dayOfMonth);
        return calendar.getTime();
    }

    private static Rpt rpt(int dayOfMonth, long clicks) {
        // Each row has type 1, 100 impressions and a name built from its day; for example, rpt(3,
        // 7) is named r3 and has 7 clicks.
        return new Rpt(day(dayOfMonth), 1, clicks, 100L, "r" + dayOfMonth);
    }

    private static List<Object> rows(Object... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    @Test
    void formatListDateFillsTheMissingDays() {
        // Rows exist for days 1 and 3, so one filler row for day 2 is expected between them,
        // carrying only the date.
        List<Object> result = ListUtils.formatListDate(rows(rpt(1, 5), rpt(3, 7)), "rptDate", day(1), day(3));
        assertEquals(3, result.size());
        Rpt filler = (Rpt) result.get(1);
        assertEquals(day(2), filler.getRptDate());
        assertNull(filler.getClicks());
        assertEquals(Long.valueOf(7), ((Rpt) result.get(2)).getClicks());
    }

    @Test
    void formatListTypeAppendsTheMissingTypes() {
        Rpt first = new Rpt(day(1), 1, 1L, 1L, "a");
        Rpt third = new Rpt(day(1), 3, 1L, 1L, "c");
        // The missing type 2 is expected at the end of the list, not inserted in type order.
        List<Object> result = ListUtils.formatListType(rows(first, third), "type", new Integer[]{1, 2, 3});
        assertEquals(3, result.size());
        assertEquals(Integer.valueOf(2), ((Rpt) result.get(2)).getType());
    }

    @Test
    void sortOrdersByTheNamedFieldBothWays() {
        Rpt a = rpt(1, 5), b = rpt(2, 9), c = rpt(3, 1);
        // The sort spec is written field:direction. Clicks of 5, 9 and 1 give b, a, c descending
        // and c, a, b ascending.
        assertEquals(Arrays.asList(b, a, c), ListUtils.sort(rows(a, b, c), "clicks:desc"));
        assertEquals(Arrays.asList(c, a, b), ListUtils.sort(rows(a, b, c), "clicks:asc"));
    }

    @Test
    void pagingSlicesAndClampsToTheList() {
        List<Integer> data = Arrays.asList(1, 2, 3, 4, 5);
        // Pages are numbered from 1: page 2 of size 2 holds items 3 and 4, the last page holds
        // what is left, and a page past the end is empty rather than an error.
        assertEquals(Arrays.asList(3, 4), ListUtils.PagingUtil(2, 2, data));
        assertEquals(Collections.singletonList(5), ListUtils.PagingUtil(3, 2, data));
        assertTrue(ListUtils.PagingUtil(4, 2, data).isEmpty());
    }

    @Test
    void listPropSumAddsUpAndComputesTheRatio() throws Exception {
        Rpt first = new Rpt(day(1), 1, 5L, 100L, "a");
        Rpt second = new Rpt(day(2), 1, 15L, 300L, "b");
        // The arguments are the fields to add up, ratio rules as {target, numerator, denominator},
        // and fields taken over unsummed; rptDate is expected from the last row, day 2.
        List<Object> result = ListUtils.listPropSum(rows(first, second), new String[]{"clicks", "impressions", "name"},
                new String[][]{{"ctr", "clicks", "impressions"}}, new String[]{"rptDate"});
        Rpt sum = (Rpt) result.get(0);
        assertEquals(Long.valueOf(20), sum.getClicks());
        assertEquals(Long.valueOf(400), sum.getImpressions());
        // ctr = 20 / 400 = 0.05, computed from the summed fields rather than averaged per row.
        assertEquals(0.05, sum.getCtr(), 1e-9);
        // The String name, though listed for summing, is expected to come back null.
        assertNull(sum.getName());
        assertEquals(day(2), sum.getRptDate());
        // An empty list still yields a one-element list whose element is null.
        assertNull(ListUtils.listPropSum(rows(), new String[0], new String[0][], new String[0]).get(0));

        Rpt blank = new Rpt(day(3), 1, null, 100L, "c");
        Rpt partial = (Rpt) ListUtils.listPropSum(rows(blank, first, second), new String[]{"clicks", "impressions"},
                new String[][]{{"ctr", "clicks", "impressions"}}, new String[0]).get(0);
        assertEquals(Long.valueOf(20), partial.getClicks());
        // The row with null clicks adds nothing to clicks, yet its 100 impressions still count: 20
        // / 500 = 0.04.
        assertEquals(0.04, partial.getCtr(), 1e-9);
    }

    @Test
    void getMinColmScansOnlyTheFirstRows() {
        Rpt a = rpt(1, 5), b = rpt(2, 3), c = rpt(3, 1);
        // Only the first 2 rows are scanned, so b with 3 clicks is returned rather than c with 1;
        // asking for more rows than exist gives null.
        assertSame(b, ListUtils.getMinColm(rows(a, b, c), "clicks", 2));
        assertNull(ListUtils.getMinColm(rows(a, b, c), "clicks", 4));
    }

    @Test
    void judgeIsDeclineFitsTheSeriesByDate() {
        // Rows are put in date order before the trend is judged. By day the clicks run 9, 6, 2, a
        // decline, while 2, 6, 9 is a rise. With fewer rows than the 3 asked for, or a count of 1,
        // the answer is false.
        assertTrue(ListUtils.judgeIsDecline(rows(rpt(3, 2), rpt(1, 9), rpt(2, 6)), "clicks", 3));
        assertFalse(ListUtils.judgeIsDecline(rows(rpt(3, 9), rpt(1, 2), rpt(2, 6)), "clicks", 3));
        assertFalse(ListUtils.judgeIsDecline(rows(rpt(2, 2), rpt(1, 9)), "clicks", 3));
        assertFalse(ListUtils.judgeIsDecline(rows(rpt(2, 2), rpt(1, 9)), "clicks", 1));
    }

    @Test
    void listToDelimitedStringSkipsNulls() {
        assertEquals("a,b", ListUtils.listToDelimitedString(Arrays.asList("a", null, "b"), ","));
        // A lone null element gives the text null, unlike nulls among other elements, which are
        // skipped; a null list gives an empty string.
        assertEquals("null", ListUtils.listToDelimitedString(Collections.singletonList(null), ","));
        assertEquals("", ListUtils.listToDelimitedString(null, ","));
    }
}
