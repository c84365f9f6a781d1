package app.collections;

import java.util.NoSuchElementException;

/**
 * Stand-in for the runtime's circular array deque that AbstractDequeList works on. i is the
 * head index, j the element array and k the size. The array does not grow: adding to a full
 * deque throws IllegalStateException.
 */
public final class b_2<T> extends AbstractDequeList<T> {
    public int i;
    public Object[] j;
    public int k;

    public b_2(int capacity) {
        j = new Object[capacity];
    }

    /**
     * Brings a position past the array's end back into it, e.g. 7 in an array of 5 gives 2.
     */
    public int l(int position) {
        return position >= j.length ? position - j.length : position;
    }

    /**
     * The index after the given one, wrapping from the last slot to 0.
     */
    public int k(int index) {
        return index == j.length - 1 ? 0 : index + 1;
    }

    public void addLast(T element) {
        if (k == j.length) {
            throw new IllegalStateException("ArrayDeque is full.");
        }
        j[l(i + k)] = element;
        k++;
    }

    public void addFirst(T element) {
        if (k == j.length) {
            throw new IllegalStateException("ArrayDeque is full.");
        }
        i = i == 0 ? j.length - 1 : i - 1;
        j[i] = element;
        k++;
    }

    public T removeFirst() {
        if (k == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        T first = (T) j[i];
        j[i] = null;
        i = k(i);
        k--;
        return first;
    }

    @Override
    public T get(int index) {
        if (index < 0 || index >= k) {
            throw new IndexOutOfBoundsException(a0.b_2.d("index: ", index, ", size: ", k));
        }
        return (T) j[l(i + index)];
    }
}
