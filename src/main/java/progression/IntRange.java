/*
 * Inclusive int range with step 1, built on IntProgression. Every empty range (first above last)
 * equals every other empty range and hashes to -1, keeping equals and hashCode consistent.
 * Non-empty ranges compare by first and last; e.g. 1..3 hashes to 31*1+3 = 34.
 */
package progression;

public final class IntRange extends IntProgression {

    static {
        new IntRange(1, 0);
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IntRange && (this.isEmpty() && ((IntRange) other).isEmpty() || this.first == ((IntRange) other).first && this.last == ((IntRange) other).last);
    }

    @Override
    public final int hashCode() {
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
