package cs340.model.hexgrid.vertex;

import cs340.model.hexgrid.Visitable;
import cs340.model.hexgrid.Visitor;
import cs340.model.hexgrid.abstraction.Location;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A corner of a hex. It has three names, one from each hex that meets there.
 */
public class VertexLocation extends Location<VertexDirection, VertexLocation> {

	public VertexLocation() {
	}

	public VertexLocation(int x, int y, VertexDirection d) {
		super(x, y, d);
	}

	public VertexLocation(HexLocation hl, VertexDirection d) {
		super(hl, d);
	}

	@Override
	public VertexLocation getCanonical() {
		return nearest(equivalenceGroup());
	}

	/**
	 * Vertex k seen from the hex across edge k-1 is vertex k+2, and from the hex across edge k it
	 * is vertex k-2: (0,0,NE) = (0,-1,SE) = (1,-1,W).
	 */
	@Override
	public VertexLocation[] equivalenceGroup() {
		return new VertexLocation[] { this,
				new VertexLocation(getNeighbor(direction.getEdge(-1)), direction.rotate(2)),
				new VertexLocation(getNeighbor(direction.getEdge(1)), direction.rotate(-2)) };
	}

	/**
	 * The three edges that meet here.
	 */
	@Override
	public EdgeLocation[] connectedEdges() {
		LinkedHashSet<EdgeLocation> edges = new LinkedHashSet<EdgeLocation>();
		for (VertexLocation name : equivalenceGroup()) {
			edges.add(name.getEdge(-1));
			edges.add(name.getEdge(1));
		}
		return edges.toArray(new EdgeLocation[0]);
	}

	/**
	 * The three vertices one edge away.
	 */
	@Override
	public VertexLocation[] neighborVertexes() {
		LinkedHashSet<VertexLocation> vertexes = new LinkedHashSet<VertexLocation>();
		for (VertexLocation name : equivalenceGroup()) {
			vertexes.add(name.getVertex(-1));
			vertexes.add(name.getVertex(1));
		}
		return vertexes.toArray(new VertexLocation[0]);
	}

	@Override
	public void visit(Visitor v) {
		v.accept(this);
	}

	@Override
	public List<Visitable> neighbors() {
		return new ArrayList<Visitable>(Arrays.asList(connectedEdges()));
	}
}
