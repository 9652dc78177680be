/*
 * Finds who holds the longest road by walking the map from the vertex at hex (0, 0) west, through
 * vertices and edges that hold a value. Each owned road edge is measured by RoadExplorer, and the
 * best length is kept with every owner who reached it.
 */
package cs340.model.graph;

import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Map;

import java.util.HashSet;

/**
 * LongestRoadVisitor Class extending AbstractVisitor.  This is concrete, and 
 * contains all of the extra methods needed to manage and visit a map to 
 * detect the longest trade route.
 */
public class LongestRoadVisitor extends AbstractVisitor {

	// A dummy player index that represents a contested longest road
	public static final Integer NO_CHANGE = -2;
	// A dummy player index that represents "no player"
	public static final Integer NO_OWNER = -1;
	private int length = 0;
	private HashSet<Integer> owners = new HashSet<Integer>();

	private LongestRoadVisitor(Map m) {
		super(m);
	}

	/**
	 * Find the player ID of the person with the longest road
	 * @param m the current map.
	 * @return -1 if no one has the longest road.
	 * @return -2 if the longest road is contested.
	 * @return Player ID of the owner.
	 */
	public static int getLongestRoad(Map m) {
		LongestRoadVisitor visitor = new LongestRoadVisitor(m);
		visitor.accept(new VertexLocation(0, 0, VertexDirection.W));
		// Example: best length 6 reached by players 1 and 2 gives owners {1, 2} and returns -2;
		// best length 4 returns -1 whatever the owners.
		if (visitor.length < 5) {
			return NO_OWNER;
		} else if (visitor.owners.size() > 1) {
			return NO_CHANGE;
		} else {
			return visitor.owners.iterator().next();
		}
	}

	/* (non-Javadoc)
	 * @see Visitor.Visitor#accept(HexLocation)
	 */
	@Override
	public void accept(HexLocation hl) {
		return;
	}

	/* (non-Javadoc)
	 * @see Visitor.Visitor#accept(VertexLocation)
	 */
	@Override
	public void accept(VertexLocation vl) {
		if (isVisited(vl)) {
			return;
		}

		// Vertices with no value stop the walk, so only locations reachable through filled
		// vertices are examined.
		if (map.getVertexValue(vl) == null) {
			return;
		}

		markVisited(vl);
		visitNeighbors(vl.neighbors());
	}

	/* (non-Javadoc)
	 * @see Visitor.Visitor#accept(EdgeLocation)
	 */
	@Override
	public void accept(EdgeLocation el) {
		if (isVisited(el) || map.getEdgeValue(el) == null) {
			return;
		}
		markVisited(el);

		int roadOwner = map.getEdgeValue(el).getOwnerID();
		if (roadOwner != NO_OWNER) {
			// RoadExplorer walks toward the edge's clockwise end only, so measure it under both names
			int roadLength = Math.max(new RoadExplorer(map).getLongestRoad(el),
					new RoadExplorer(map).getLongestRoad(el.equivalent()));
			processRoad(roadLength, roadOwner);
		}

		visitNeighbors(el.neighbors());
	}

	private void processRoad(int length, int ownerID) {
		// A shorter road is ignored, a longer one replaces the owner set, an equal one joins it:
		// lengths 3 by player 2, 7 by player 1, 7 by player 3 leave length 7 and owners {1, 3}.
		if (this.length > length) {
			return;
		}
		if (this.length < length) {
			owners.clear();
		}
		this.length = length;
		owners.add(ownerID);
	}
}
