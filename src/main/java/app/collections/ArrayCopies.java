/*
 * Copies the half-open range [start, end) of source into destination at destinationOffset with
 * System.arraycopy, after Kotlin non-null checks on both arrays.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

public class ArrayCopies extends e.a_2 {
    public static final void copyRange(int destinationOffset, int start, int end, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Source and destination may be the same array, as in deque removal. end below start gives
        // a negative length and throws.
        System.arraycopy(source, start, destination, destinationOffset, end - start);
    }
}
