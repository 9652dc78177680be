/*
 * Measures the longest chain of same-owner road edges from a given edge by depth-first search.
 * getLongestRoad records the owner and clears the visited set, then persueRoad follows up to two
 * continuing edges per step.
 */
package cs340.model.graph;

import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Map;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public class RoadExplorer {
	private Map map;
	private int ownerID;
	/**
	 * Holds only edges on the current path, so different branches may reuse the same edge.
	 */
	private HashSet<EdgeLocation> visited = new HashSet<EdgeLocation>();

	public RoadExplorer(Map map) {
		this.map = map;
	}

	private void reset() {
		visited.clear();
	}

	public int getLongestRoad(EdgeLocation el) {
		reset();
		ownerID = getOwner(el);
		return persueRoad(el);
	}

	private int getOwner(EdgeLocation el) {
		if (map.getEdgeValue(el) != null) {
			return map.getEdgeValue(el).getOwnerID();
		} else {
			return LongestRoadVisitor.NO_OWNER;
		}
	}

	private int getOwner(VertexLocation vl) {
		map.getVertexValue(vl);
		return ownerID;
	}

	private List<EdgeLocation> nextRoads(EdgeLocation el) {
		EdgeLocation edge1 = el.getEdge(1);
		EdgeLocation edge2 = el.equivalent().getEdge(-1).equivalent();
		List<EdgeLocation> validEdges = new LinkedList<EdgeLocation>();
		if (getOwner(edge1) == ownerID) {
			validEdges.add(edge1);
		}
		if (getOwner(edge2) == ownerID) {
			validEdges.add(edge2);
		}
		return validEdges;
	}

	private VertexLocation getNextVertex(EdgeLocation el) {
		return el.getVertex(1);
	}

	/**
	 * Counts edges: an edge with no continuation is 1 and each edge adds 1 to its best branch, so
	 * a straight chain of three gives 1, 2, then 3; an edge already on the path gives 0.
	 */
	protected int persueRoad(EdgeLocation el) {
		if (visited.contains(el)) {
			return 0;
		} else {
			int vertexID = getOwner(getNextVertex(el));
			if (vertexID == ownerID || vertexID == LongestRoadVisitor.NO_OWNER) {
				List<EdgeLocation> locations = nextRoads(el);
				if (locations.size() == 0) {
					return 1;
				} else {
					visited.add(el);
					int longest = persueRoad(locations.get(0));
					if (locations.size() == 2) {
						longest = Math.max(longest, persueRoad(locations.get(1)));
					}
					longest++;
					visited.remove(el);
					return longest;
				}
			} else {
				return 1;
			}
		}
	}
}
