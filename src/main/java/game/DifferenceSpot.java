/*
 * A circular hit area plus a found flag, which Level.findSpot sets once the spot is hit.
 */
package game;

/**
 * One difference of a level, in the photo's bitmap pixels. id is its index in the level's spot
 * list.
 */
public final class DifferenceSpot {
    public final int id;
    public final int x;
    public final int y;
    public final int radius;
    public boolean found;

    public DifferenceSpot(int id, int x, int y, int radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public boolean contains(int pointX, int pointY) {
        int dx = pointX - x;
        int dy = pointY - y;
        // Squared distances avoid a square root, and the edge counts as inside: with radius 10, dx
        // 6 and dy 8 give 36 + 64 = 100, which is a hit.
        return dx * dx + dy * dy <= radius * radius;
    }
}
