/*
 * Describes an arithmetic run of ints from first toward last by step, iterated through
 * IntProgressionIterator. The constructor moves the end to the last value the step actually
 * reaches from the start. The iterator can therefore stop by testing for equality with last.
 */
package progression;

import java.util.Iterator;

public class IntProgression implements Iterable<Integer> {

    public final int first;
    public final int last;
    public final int step;

    /**
     * Rejects zero and Integer.MIN_VALUE steps; the descending branch negates step, which would
     * overflow for MIN_VALUE.
     */
    public IntProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }

        this.first = start;
        if (step > 0) {
            if (start < endInclusive) {
                // Remainders are moved into 0..step-1 because Java's % keeps the sign of the
                // dividend, e.g. -7 % 3 is -1, which becomes 2.
                int endRemainder = endInclusive % step;
                if(endRemainder<0){
                    endRemainder += step;
                }
                int startRemainder = start % step;
                if(startRemainder<0){
                    startRemainder += step;
                }
                int difference = (endRemainder-startRemainder) % step;
                if(difference<0){
                    difference +=step;
                }
                // Example: start 0, end 10, step 3 gives remainders 1 and 0, difference 1, so last
                // becomes 9 (0, 3, 6, 9). When start is not below the end, the given end is kept
                // as is.
                endInclusive -= difference;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > endInclusive) {
                int negatedStep = -step;
                int startRemainder = start % negatedStep;
                if(startRemainder<0){
                    startRemainder += negatedStep;
                }
                int endRemainder = endInclusive % negatedStep;
                if(endRemainder<0){
                    endRemainder += negatedStep;
                }
                int difference = (startRemainder-endRemainder) % negatedStep;
                if(difference<0){
                    difference +=negatedStep;
                }
                // Example: start 10, end 0, step -3: start remainder 1, end remainder 0,
                // difference 1, so last rises to 1 (10, 7, 4, 1).
                endInclusive += difference;
            }
        }

        this.last = endInclusive;
        this.step = step;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a new iterator, so the progression can be traversed any number of
        // times.
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

}
