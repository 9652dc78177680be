/*
 * Checks HexGrid.equals on grids built by Map.generateNewMap: the same arguments and seed must
 * give equal grids, and different arguments must give unequal ones.
 */
package cs340.model.hexgrid;

import cs340.model.map.Map;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class HexGridTest {

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testEqualsObject() {
		// The same three flags and the same seed, 1234, are expected to give identical grids.
		HexGrid hg1 = Map.generateNewMap(true, true, true, 1234L).getHexGrid();
		HexGrid hg2 = Map.generateNewMap(true, true, true, 1234L).getHexGrid();
		if(!hg1.equals(hg2)) Assert.fail("The two identical hexgrids didn't report as equal");
		
		// This call has all flags false and no seed, so the grid is expected to differ from hg1.
		hg2 = Map.generateNewMap(false, false, false).getHexGrid();
		if(hg1.equals(hg2)) Assert.fail("Two different hexgrids reported as equal");
	}
}
