/*
 * Supplies java.util.Random generators from one shared instance, started in sequential mode with
 * seed 1234, so each getRandom call returns a new generator seeded from the shared master
 * generator and the series repeats the same way on every run.
 */
package cs340.util;

import java.util.Random;

public class RandomFactory {
	private long seed;
	private Random random;	
	private boolean sequential;	
	
	private static RandomFactory inst = new RandomFactory(true, 1234);
	
	public RandomFactory(boolean sequential, int seed) {
		_setSequential(sequential);
		_setSeed(seed);
	}
	
	public static Random getRandom() {
		return inst._getRandom();
	}
	
	/**
	 * Acts on the shared instance rather than this one, and restarts its series from the new seed.
	 */
	public void setSeed(long seed) {
		inst._setSeed(seed);
	}
	
	public void setSequential(boolean sequential) {
		inst._setSequential(sequential);		
	}
	
	private void _setSequential(boolean sequential) {
		this.sequential = sequential;
	}

	private void _setSeed(long seed) {
		this.seed = seed;
		random = new Random(seed);
	}	
	
	// Sequential mode seeds each new generator from the shared one; otherwise every generator uses the same seed
	private Random _getRandom() {
		return sequential?new Random(random.nextLong()):new Random(seed);
	}
}
