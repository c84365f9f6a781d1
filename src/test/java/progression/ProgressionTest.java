/*
 * Tests integer progressions: how the last element is found for either step sign, iteration over
 * normal, empty and single-element progressions, the steps that are refused, and how IntRange
 * compares, hashes and prints. The items helper drains a progression through its boxed iterator
 * into a list, so a whole sequence can be compared at once.
 */
package progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ProgressionTest {

    private static List<Integer> items(Iterable<Integer> progression) {
        List<Integer> items = new ArrayList<>();
        for (Integer item : progression) {
            items.add(item);
        }
        return items;
    }

    @Test
    public void lastIsTheFinalReachedElementForEitherStepSign() {
        // last is the final value reached in whole steps without passing the bound: 0, 3, 6, 9
        // stops at 9 since 12 > 10, while 1, 4, 7, 10 lands on 10.
        assertEquals(9, new IntProgression(0, 10, 3).last);
        assertEquals(10, new IntProgression(1, 10, 3).last);
        // Negative values follow the same rule: -7, -4, -1 stops below 0, 10, 7, 4, 1 stops above
        // 0, and 1, -2, -5, -8 stops above -9.
        assertEquals(-1, new IntProgression(-7, 0, 3).last);
        assertEquals(1, new IntProgression(10, 0, -3).last);
        assertEquals(-8, new IntProgression(1, -9, -3).last);
        assertEquals(Arrays.asList(0, 3, 6, 9), items(new IntProgression(0, 10, 3)));
        assertEquals(Arrays.asList(10, 7, 4, 1), items(new IntProgression(10, 0, -3)));
    }

    @Test
    public void emptyProgressionsIterateNothingAndThenThrow() {
        // A positive step from 5 to 4 gives nothing; nextInt then throws NoSuchElementException.
        IntProgressionIterator up = (IntProgressionIterator) new IntProgression(5, 4, 1).iterator();
        assertFalse(up.hasNext());
        assertThrows(NoSuchElementException.class, up::nextInt);
        assertTrue(items(new IntProgression(0, 5, -1)).isEmpty());

        // With first and last both 3 the iterator yields 3 once; the boxed next then throws like
        // nextInt.
        IntProgressionIterator one = new IntProgressionIterator(3, 3, 1);
        assertEquals(3, one.nextInt());
        assertThrows(NoSuchElementException.class, one::next);
    }

    @Test
    public void stepZeroAndMinValueAreRejected() {
        // A step of 0 never moves, and Integer.MIN_VALUE is the one int whose negation overflows
        // to itself; both throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> new IntProgression(0, 1, Integer.MIN_VALUE));
    }

    @Test
    public void rangesCompareHashAndPrintByBoundsAndAllEmptyOnesAreEqual() {
        assertEquals(Arrays.asList(1, 2, 3), items(new IntRange(1, 3)));
        assertEquals(new IntRange(1, 3), new IntRange(1, 3));
        assertEquals(new IntRange(1, 3).hashCode(), new IntRange(1, 3).hashCode());
        // The hash is 31 * first + last: 31 * 1 + 3 = 34.
        assertEquals(34, new IntRange(1, 3).hashCode());
        assertNotEquals(new IntRange(1, 3), new IntRange(1, 4));
        // Same elements but a different class are not equal.
        assertNotEquals(new IntRange(1, 3), new IntProgression(1, 3, 1));
        assertTrue(new IntRange(5, 4).isEmpty());
        // Empty ranges are equal whatever their bounds, and each hashes to -1.
        assertEquals(new IntRange(5, 4), new IntRange(1, 0));
        assertEquals(-1, new IntRange(5, 4).hashCode());
        assertEquals("1..3", new IntRange(1, 3).toString());
    }
}
