/*
 * Removes elements by list index from a circular array deque, using the size, head and elements
 * state of this object viewed as b_2. The logical index maps to an array slot through
 * wrapIndex(head + location). The gap is then closed by shifting whichever side of the removed
 * element holds fewer elements, so the first and last positions need no shifting.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Every method casts this to b_2, so a subclass that is not a b_2 gets a ClassCastException on the
 * first call.
 */
public abstract class AbstractDequeList<T> extends AbstractList<T> implements List<T> {

    @Override
    public final int size() {
        return ((b_2) this).size;
}

    @Override
    public final T remove(final int location) {
        b_2 deque = (b_2) this;
        int currentSize = deque.size;
        if (location < 0 || location >= currentSize) {
            throw new IndexOutOfBoundsException(a0.b_2.d("index: ", location, ", size: ", currentSize));
        } else if (location == deque.size() - 1) {
            if (deque.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }
            int lastPosition = deque.wrapIndex(deque.size() - 1 + deque.head);
            Object[] elements = deque.elements;
            T last = (T) elements[lastPosition];
            elements[lastPosition] = null;
            deque.size--;
            return last;
        } else {
            if (location == 0) {
                return (T) deque.removeFirst();
            }
            int internalElementPosition = deque.wrapIndex(deque.head + location);
            Object[] array = deque.elements;
            T result = (T) array[internalElementPosition];

            // Picks the shorter shift. With size 6, location 2 is below 3, so the two earlier
            // elements move one slot back. Location 3 instead moves the two later elements one
            // slot forward.
            if (location < (deque.size >> 1)) {
                int internalPosition = deque.head;
                if (internalElementPosition >= internalPosition) {
                    ArrayCopies.copyRange(internalPosition + 1, internalPosition, internalElementPosition, array, array);
                } else {
                    // The front run wraps past the array end. Slots before the removed one in the
                    // low part shift up, the last array slot moves into slot 0, and then head
                    // through the second-to-last slot shifts up.
                    ArrayCopies.copyRange(1, 0, internalElementPosition, array, array);
                    Object[] elements = deque.elements;
                    elements[0] = elements[elements.length - 1];
                    int head = deque.head;
                    ArrayCopies.copyRange(head + 1, head, elements.length - 1, elements, elements);
                }
                Object[] shifted = deque.elements;
                int head = deque.head;
                // After the shift the old head slot holds a duplicate, so it is nulled and head
                // advances one slot.
                shifted[head] = null;
                deque.head = deque.nextIndex(head);
            } else {
                int head = deque.head;
                int tailPosition = deque.wrapIndex(deque.size() - 1 + head);

                Object[] arr = deque.elements;

                int idx = internalElementPosition + 1;

                if (internalElementPosition <= tailPosition) {
                    ArrayCopies.copyRange(internalElementPosition, idx, tailPosition + 1, arr, arr);
                } else {
                    // The back run wraps. Slots above the removed one shift down to the array end,
                    // slot 0 moves into the last slot, and then slots 1 through the tail shift
                    // down.
                    ArrayCopies.copyRange(internalElementPosition, idx, arr.length, arr, arr);
                    Object[] wrapped = deque.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopies.copyRange(0, 1, tailPosition + 1, wrapped, wrapped);
                }
                // The old tail slot is duplicated by the shift, so it is cleared. Head stays put.
                deque.elements[tailPosition] = null;
            }
            deque.size--;
            return result;
        }
    }
}
