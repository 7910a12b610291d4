/*
 * Tests DateRangeSelection's stay-date rule, each test building its own selection anchored at
 * TODAY. Days before today are ignored and leave the state unchanged. A first valid tap gives a
 * single start day. A later day completes the range. An earlier day, or any tap after a completed
 * range, starts over.
 */
package com.dorsaro.intelligentlock.ui.common;

import org.junit.Test;

import static com.dorsaro.intelligentlock.ui.common.DateRangeSelection.NONE;
import static com.dorsaro.intelligentlock.ui.common.DateRangeSelection.RESULT_IGNORED;
import static com.dorsaro.intelligentlock.ui.common.DateRangeSelection.RESULT_RANGE;
import static com.dorsaro.intelligentlock.ui.common.DateRangeSelection.RESULT_SINGLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The stay-date rule ChooseRangeDateActivity keeps its result by.
 */
public class DateRangeSelectionTest {

    /**
     * One day in milliseconds: 24 * 3600 * 1000 = 86,400,000, kept as a long by the L.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * A fixed instant keeps results independent of the real clock; every tapped day is TODAY plus
     * or minus whole days.
     */
    private static final long TODAY = 1_800_000_000_000L;

    @Test
    public void pastDaysAreIgnoredAFirstTapIsSingleALaterOneMakesTheRange() {
        DateRangeSelection s = new DateRangeSelection(TODAY);
        assertEquals(RESULT_IGNORED, s.select(TODAY - DAY));
        assertEquals(NONE, s.getStartDay());

        assertEquals(RESULT_SINGLE, s.select(TODAY));
        assertFalse(s.isRangeChosen());
        // Tapping the start day again is ignored rather than making a zero-length range.
        assertEquals(RESULT_IGNORED, s.select(TODAY));
        assertFalse(s.isRangeChosen());

        assertEquals(RESULT_RANGE, s.select(TODAY + 2 * DAY));
        assertTrue(s.isRangeChosen());
        assertEquals(TODAY, s.getStartDay());
        assertEquals(TODAY + 2 * DAY, s.getUntilDay());
    }

    @Test
    public void anEarlierTapOrAnyTapAfterARangeStartsOver() {
        DateRangeSelection s = new DateRangeSelection(TODAY);
        s.select(TODAY + 3 * DAY);
        // TODAY + 1 is earlier than the start at TODAY + 3, so it replaces the start and clears
        // the until day.
        assertEquals(RESULT_SINGLE, s.select(TODAY + DAY));
        assertEquals(TODAY + DAY, s.getStartDay());
        assertEquals(NONE, s.getUntilDay());

        // This completes the range TODAY + 1 to TODAY + 4, so the next tap, though later, starts a
        // new selection.
        s.select(TODAY + 4 * DAY);
        assertEquals(RESULT_SINGLE, s.select(TODAY + 6 * DAY));
        assertEquals(TODAY + 6 * DAY, s.getStartDay());
        assertFalse(s.isRangeChosen());
        // a past day does not undo the new start
        assertEquals(RESULT_IGNORED, s.select(TODAY - 2 * DAY));
        assertEquals(TODAY + 6 * DAY, s.getStartDay());
    }
}
