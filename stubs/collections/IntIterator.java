package collections;

import java.util.Iterator;

/**
 * Stand-in for the runtime's iterator of ints: next() gives nextInt(), and remove() is not
 * supported.
 */
public abstract class IntIterator implements Iterator<Integer> {

    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
