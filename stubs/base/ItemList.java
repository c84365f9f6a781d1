package base;

import java.util.ArrayList;

/**
 * Stand-in for the ads SDK's list type that EventDispatcher fills with gc2 items.
 */
public class ItemList extends ArrayList<Object> {
    public ItemList() {
        super();
    }

    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }
}
