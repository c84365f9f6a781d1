package app.collections;

import java.util.NoSuchElementException;

/**
 * Stand-in for the runtime's circular array deque that AbstractDequeList works on. The array does
 * not grow: adding to a full deque throws IllegalStateException.
 */
public final class b_2<T> extends AbstractDequeList<T> {
    public int head;
    public Object[] elements;
    public int size;

    /**
     * With capacity 0 every add throws here, whereas the runtime's ArrayDeque starts empty and
     * grows; a negative capacity throws NegativeArraySizeException instead of its
     * IllegalArgumentException.
     */
    public b_2(int capacity) {
        elements = new Object[capacity];
    }

    /**
     * Brings a position past the array's end back into it, e.g. 7 in an array of 5 gives 2.
     */
    public int wrapIndex(int position) {
        return position >= elements.length ? position - elements.length : position;
    }

    /**
     * The index after the given one, wrapping from the last slot to 0.
     */
    public int nextIndex(int index) {
        return index == elements.length - 1 ? 0 : index + 1;
    }

    public void addLast(T element) {
        if (size == elements.length) {
            throw new IllegalStateException("ArrayDeque is full.");
        }
        elements[wrapIndex(head + size)] = element;
        size++;
    }

    public void addFirst(T element) {
        if (size == elements.length) {
            throw new IllegalStateException("ArrayDeque is full.");
        }
        head = head == 0 ? elements.length - 1 : head - 1;
        elements[head] = element;
        size++;
    }

    public T removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        T first = (T) elements[head];
        elements[head] = null;
        head = nextIndex(head);
        size--;
        return first;
    }

    @Override
    public T get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(a0.b_2.d("index: ", index, ", size: ", size));
        }
        return (T) elements[wrapIndex(head + index)];
    }
}
