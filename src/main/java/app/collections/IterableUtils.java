/*
 * Converts any Iterable into a List and sizes the result by element count. An input that is
 * already a Collection is measured directly. Any other iterable is first drained into an ArrayList
 * through addAll, and that list is then reduced by the same size rules.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class IterableUtils extends f_2 {
    /**
     * Empty input returns the shared EmptyList.INSTANCE and one element returns a singleton list.
     * Callers must not modify either result. Larger input returns a new ArrayList.
     */
    public static final <T> List<T> toList(Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        boolean isCollection = iterable instanceof Collection;
        List emptyList = EmptyList.INSTANCE;
        if (isCollection) {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            if (size == 0) {
                return emptyList;
            }
            if (size != 1) {
                // Copying means later changes to the source collection do not show through in the
                // returned list.
                return new ArrayList(collection);
            }
            // A List supplies its only element by index 0, while other collections, such as a
            // one-element Set, supply it from their iterator.
            List single = Collections.singletonList(iterable instanceof List ? ((List) iterable).get(0) : iterable.iterator().next());
            Intrinsics.checkNotNullExpressionValue(single, "singletonList(element)");
            return single;
        }
        ArrayList arrayList;
        if (isCollection) {
            arrayList = new ArrayList((Collection) iterable);
        } else {
            // Plain iterables have no size, so they are drained first and measured afterwards. An
            // iterable that yields nothing therefore still returns the shared empty list.
            arrayList = new ArrayList();
            addAll(iterable, arrayList);
        }
        int size2 = arrayList.size();
        if (size2 == 0) {
            return emptyList;
        }
        if (size2 != 1) {
            return arrayList;
        }
        List single = Collections.singletonList(arrayList.get(0));
        Intrinsics.checkNotNullExpressionValue(single, "singletonList(element)");
        return single;
    }



    /**
     * Appends elements in iteration order, and only the iterable is null-checked. The target must
     * support add, since AbstractCollection.add throws UnsupportedOperationException unless
     * overridden.
     */
    public static final void addAll(Iterable iterable, AbstractCollection collection) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collection.add(it.next());
        }
    }
}
