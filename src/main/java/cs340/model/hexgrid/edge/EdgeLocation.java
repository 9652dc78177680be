package cs340.model.hexgrid.edge;

import cs340.model.hexgrid.Visitable;
import cs340.model.hexgrid.Visitor;
import cs340.model.hexgrid.abstraction.Location;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A side of a hex. It has two names: this one and the one from the hex across it.
 */
public class EdgeLocation extends Location<EdgeDirection, EdgeLocation> {

	public EdgeLocation() {
	}

	public EdgeLocation(int x, int y, EdgeDirection d) {
		super(x, y, d);
	}

	public EdgeLocation(HexLocation hl, EdgeDirection d) {
		super(hl, d);
	}

	/**
	 * The same edge named from the hex across it: (0,0,N) is (0,-1,S).
	 */
	public EdgeLocation equivalent() {
		return new EdgeLocation(getNeighbor(direction), direction.rotate(3));
	}

	@Override
	public EdgeLocation getCanonical() {
		return nearest(equivalenceGroup());
	}

	@Override
	public EdgeLocation[] equivalenceGroup() {
		return new EdgeLocation[] { this, equivalent() };
	}

	/**
	 * The four edges that share an end with this one: two at each end.
	 */
	@Override
	public EdgeLocation[] connectedEdges() {
		EdgeLocation other = equivalent();
		return new EdgeLocation[] { getEdge(-1), other.getEdge(1), getEdge(1), other.getEdge(-1) };
	}

	/**
	 * The two ends: [0] counter-clockwise, [1] clockwise.
	 */
	@Override
	public VertexLocation[] neighborVertexes() {
		return new VertexLocation[] { getVertex(-1), getVertex(1) };
	}

	@Override
	public void visit(Visitor v) {
		v.accept(this);
	}

	@Override
	public List<Visitable> neighbors() {
		return new ArrayList<Visitable>(Arrays.asList(neighborVertexes()));
	}
}
