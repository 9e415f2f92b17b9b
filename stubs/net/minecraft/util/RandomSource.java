// Stand-in for the host.
package net.minecraft.util;

import java.util.Random;

/**
 * The game's RandomSource is an interface, not a subclass of java.util.Random.
 */
public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public double m_188500_() { return nextDouble(); }
    public int m_188503_(int bound) { return nextInt(bound); }
}
