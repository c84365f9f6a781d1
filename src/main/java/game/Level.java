/*
 * A mutable holder that the XML handler fills and the play screen then updates; findSpot is the
 * one place where a tap turns into a found spot.
 */
package game;

import java.util.ArrayList;

/**
 * One level of the levels asset: its two photos, its differences and the player's record.
 */
public final class Level {
    public int number;
    public boolean unlocked;
    public boolean completed;
    public int duration;
    public int errors;
    public String date;
    public String leftImage;
    public String rightImage;
    public final ArrayList<DifferenceSpot> spots = new ArrayList<>();

    /**
     * The first spot not found yet whose hit area holds the point, now marked found; null for a
     * miss.
     */
    public DifferenceSpot findSpot(int x, int y) {
        // Spots are tried in list order, so where hit areas overlap the earlier unfound one wins.
        // A spot that is already found never matches again, so a repeat tap counts as a miss.
        for (DifferenceSpot spot : spots) {
            if (!spot.found && spot.contains(x, y)) {
                spot.found = true;
                return spot;
            }
        }
        return null;
    }
}
