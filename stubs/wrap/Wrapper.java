package wrap;

/**
 * Stand-in for the ads SDK's object wrapper that EventDispatcher wraps a context in.
 */
public final class Wrapper<T> {
    public final T value;

    public Wrapper(T value) {
        this.value = value;
    }
}
