package cs340.model.hexgrid.hex;

import cs340.model.hexgrid.HexGrid;
import cs340.model.hexgrid.edge.Edge;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.edge.EdgeValue;
import cs340.model.hexgrid.vertex.Vertex;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.hexgrid.vertex.VertexValue;

/**
 * A hex with its six corners and six sides, indexed by direction. A corner or side that another
 * hex of the grid also has is one shared object.
 */
public class Hex {
	protected HexLocation location;
	protected Vertex[] vertexes = new Vertex[6];
	protected Edge[] edges = new Edge[6];

	public Hex(HexLocation location) {
		this.location = location;
	}

	public HexLocation getLocation() {
		return location;
	}

	public Vertex getVertex(VertexDirection d) {
		return vertexes[d.ordinal()];
	}

	public Edge getEdge(EdgeDirection d) {
		return edges[d.ordinal()];
	}

	/**
	 * Takes each corner and side from the hex of the grid that already holds it under any of its
	 * names (the hex this one replaces included), or makes an empty one.
	 */
	public void joinGrid(HexGrid grid) {
		for (VertexDirection d : VertexDirection.values()) {
			VertexLocation place = new VertexLocation(location, d);
			vertexes[d.ordinal()] = new Vertex(new VertexValue(-1, 0), place);
			for (VertexLocation name : place.equivalenceGroup()) {
				Hex other = grid.getHex(name);
				if (other != null && other.vertexes[name.getDirection().ordinal()] != null) {
					vertexes[d.ordinal()] = other.vertexes[name.getDirection().ordinal()];
				}
			}
		}
		for (EdgeDirection d : EdgeDirection.values()) {
			EdgeLocation place = new EdgeLocation(location, d);
			edges[d.ordinal()] = new Edge(new EdgeValue(-1), place);
			for (EdgeLocation name : place.equivalenceGroup()) {
				Hex other = grid.getHex(name);
				if (other != null && other.edges[name.getDirection().ordinal()] != null) {
					edges[d.ordinal()] = other.edges[name.getDirection().ordinal()];
				}
			}
		}
	}

	@Override
	public int hashCode() {
		return location.hashCode();
	}

	/**
	 * Hexes are equal when they are of one kind at one place; subclasses add what they hold.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && location.equals(((Hex) o).location);
	}
}
