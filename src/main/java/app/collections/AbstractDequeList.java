package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Every method casts this to b_2, so any other subclass fails with ClassCastException.
 */
public abstract class AbstractDequeList<T> extends AbstractList<T> implements List<T> {

    @Override
    public final int size() {
        return ((b_2) this).k;
}

    @Override
    public final T remove(final int location) {
        b_2 deque = (b_2) this;
        int currentSize = deque.k;
        // Valid indexes are 0 to size-1. Anything else throws before the deque is touched.
        if (location < 0 || location >= currentSize) {
            throw new IndexOutOfBoundsException(a0.b_2.d("index: ", location, ", size: ", currentSize));
        } else if (location == deque.size() - 1) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int lastPosition = deque.l(deque.size() - 1 + deque.i);
            Object[] elements = deque.j;
            T last = (T) elements[lastPosition];
            elements[lastPosition] = null;
            deque.k--;
            return last;
        } else {
            // Index 0 goes through removeFirst.
            if (location == 0) {
                return (T) deque.removeFirst();
            }
            T result = null;
            int internalElementPosition = deque.l(deque.i + location);
            Object[] array = deque.j;
                  result = (T)
            array[internalElementPosition];

            // Only the shorter side moves. With size 10, removing index 3 shifts the three
            // elements before it, and removing index 7 shifts the two after it.
            if (location < (deque.k >> 1)) {
                int internalPosition = deque.i;
                if (internalElementPosition >= internalPosition) {
                    ArrayCopies.copyRange(internalPosition + 1, internalPosition, internalElementPosition, array, array);
                } else {
                    // The front run wraps past the array end. Shift the low part first, carry the
                    // last slot round to index 0, then shift the rest.
                    ArrayCopies.copyRange(1, 0, internalElementPosition, array, array);
                    Object[] elements = deque.j;
                    elements[0] = elements[elements.length - 1];
                    int head = deque.i;
                    ArrayCopies.copyRange(head + 1, head, elements.length - 1, elements, elements);
                }
                Object[] shifted = deque.j;
                int head = deque.i;
                shifted[head] = null;
                deque.i = deque.k(head);
            } else {
                int internalPosition2 = deque.i;
                int internalPositionFiltered = deque.l(deque.size() - 1 + internalPosition2);

                Object[] arr = deque.j;

                int idx = internalElementPosition + 1;

                if (internalElementPosition <= internalPositionFiltered) {
                    ArrayCopies.copyRange(internalElementPosition, idx, internalPositionFiltered + 1, arr, arr);
                } else {
                    // The back run wraps. Shift up to the array end, pull slot 0 into the last
                    // slot, then shift the wrapped part.
                    ArrayCopies.copyRange(internalElementPosition, idx, arr.length, arr, arr);
                    Object[] wrapped = deque.j;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopies.copyRange(0, 1, internalPositionFiltered + 1, wrapped, wrapped);
                }
                deque.j[internalPositionFiltered] = null;
            }
            deque.k--;
            return result;
        }
    }
}
