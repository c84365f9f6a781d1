/*
 * Plain JUnit tests, with no Android runtime, for indexed removal from b_2 and for the helpers
 * IterableUtils and ArrayCopies. Each result is checked against java.util collections.
 */
package app.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

import org.junit.Test;

public class CollectionsTest {

    /** A deque of 0..size-1 in an array of 8, its head moved so that it wraps or not. */
    private static b_2<Integer> deque(int size, boolean wrapped) {
        b_2<Integer> deque = new b_2<>(8);
        // With size 7 and wrapped set, 3 to 6 go in at the back and 2, 1, 0 at the front, so the
        // contents read 0 to 6 either way and only the layout in the array differs.
        int front = wrapped ? 3 : 0;
        for (int i = front; i < size; i++) {
            deque.addLast(i);
        }
        for (int i = front - 1; i >= 0; i--) {
            deque.addFirst(i);
        }
        return deque;
    }

    @Test
    public void removeTakesAnyIndexOfAWrappedOrUnwrappedDeque() {
        for (boolean wrapped : new boolean[] {false, true}) {
            for (int index = 0; index < 7; index++) {
                b_2<Integer> deque = deque(7, wrapped);
                // An ArrayList copy taken before the removal supplies both the expected removed
                // value and the expected order after it.
                List<Integer> expected = new ArrayList<>(deque);
                assertEquals(expected.remove(index), deque.remove(index));
                assertEquals(expected, new ArrayList<>(deque));
                assertEquals(6, deque.size());
                // Eight slots hold six values, so exactly two nulls prove the freed slot is
                // cleared rather than left holding the removed value.
                assertEquals(2, Collections.frequency(Arrays.asList(deque.elements), null));
            }
        }
    }

    @Test
    public void removeRejectsABadIndex() {
        b_2<Integer> deque = deque(3, false);
        // Both the index equal to size and a negative index throw, and the contents stay
        // unchanged.
        assertThrows(IndexOutOfBoundsException.class, () -> deque.remove(3));
        assertThrows(IndexOutOfBoundsException.class, () -> deque.remove(-1));
        assertEquals(Arrays.asList(0, 1, 2), new ArrayList<>(deque));
    }

    @Test
    public void toListGivesTheSharedEmptyListASingletonOrACopy() {
        Iterable<String> none = () -> Collections.<String>emptyIterator();
        Iterable<String> two = () -> Arrays.asList("a", "b").iterator();
        // An empty collection and an empty iterable that is not a collection both give the one
        // shared empty-list instance.
        assertSame(EmptyList.INSTANCE, IterableUtils.toList(new ArrayList<String>()));
        assertSame(EmptyList.INSTANCE, IterableUtils.toList(none));
        assertEquals(Collections.singletonList("a"), IterableUtils.toList(Collections.singleton("a")));
        assertEquals(Collections.singletonList("a"), IterableUtils.toList(() -> Arrays.asList("a").iterator()));
        assertEquals(Arrays.asList("a", "b"), IterableUtils.toList(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), IterableUtils.toList(two));
        // The single-element result rejects add, so it is read-only.
        assertThrows(UnsupportedOperationException.class, () -> IterableUtils.toList(Arrays.asList("a")).add("b"));
        assertThrows(NullPointerException.class, () -> IterableUtils.toList(null));
    }

    @Test
    public void addAllAppendsInOrderAndCopyRangeMovesAHalfOpenRange() {
        ArrayList<String> target = new ArrayList<>(Arrays.asList("x"));
        IterableUtils.addAll(Arrays.asList("a", "b"), target);
        assertEquals(Arrays.asList("x", "a", "b"), target);

        Object[] source = {1, 2, 3, 4};
        Object[] destination = new Object[5];
        // Copies source indices 1 up to but not including 3, the values 2 and 3, into destination
        // from index 2 on; the other slots stay null.
        ArrayCopies.copyRange(2, 1, 3, source, destination);
        assertArrayEquals(new Object[] {null, null, 2, 3, null}, destination);
        // A null source throws even when the range is empty.
        assertThrows(NullPointerException.class, () -> ArrayCopies.copyRange(0, 0, 0, null, destination));
    }
}
