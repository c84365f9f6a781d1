/*
 * Walks an aligned progression: hasNext is decided once in the constructor and afterwards only
 * cleared when the end value is returned. The iterator thus never steps past end, so no addition
 * beyond it can overflow. It relies on end being reachable from first by whole steps, as
 * IntProgression arranges.
 */
package progression;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    public final int step;
    public final int end;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasNext;
        if (step > 0) {
            hasNext = first <= end;
        } else {
            hasNext = first >= end;
        }
        this.hasNext = hasNext;
        // When empty, next is set to end so the first nextInt sees end with hasNext false and
        // throws.
        this.next = !hasNext ? end : first;
    }
    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // Reaching end stops instead of adding step; e.g. 0..9 by 3 yields 0, 3, 6, 9, then
        // hasNext is false.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next = value + this.step;
        }

        return value;
    }
}
