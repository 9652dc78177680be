package cs340.model.graph;

import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.map.Map;

import org.junit.Assert;
import org.junit.Test;

public class LongestRoadVisitorTest {

	/** The longest road needs 5 edges, goes to its one owner, and a tie at the top gives no change. */
	@Test
	public void longestRoad() {
		Map m = Map.getDefaultMap();
		EdgeDirection[] d = EdgeDirection.values();
		for (int i = 0; i < 4; i++) {
			m.addRoad(0, 0, d[i], 0);
			m.addRoad(0, 2, d[i], 1);
		}
		Assert.assertEquals(-1, LongestRoadVisitor.getLongestRoad(m));
		m.addRoad(0, 0, d[4], 0);
		Assert.assertEquals(0, LongestRoadVisitor.getLongestRoad(m));
		m.addRoad(0, 2, d[4], 1);
		Assert.assertEquals(-2, LongestRoadVisitor.getLongestRoad(m));
		m.addRoad(0, 2, d[5], 1);
		Assert.assertEquals(1, LongestRoadVisitor.getLongestRoad(m));
	}
}
