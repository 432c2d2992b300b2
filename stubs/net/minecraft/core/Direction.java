// Stand-in for Minecraft's Direction: the six block faces.
package net.minecraft.core;
public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int x, y, z;
    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH; double m = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) { double v = x * d.x + y * d.y + z * d.z; if (v > m) { m = v; best = d; } }
        return best;
    }
}
