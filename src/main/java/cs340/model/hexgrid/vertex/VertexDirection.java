package cs340.model.hexgrid.vertex;

import cs340.model.hexgrid.abstraction.Direction;
import cs340.model.hexgrid.edge.EdgeDirection;

/**
 * The corners of a hex, clockwise.
 */
public enum VertexDirection implements Direction<VertexDirection> {
	W, NW, NE, E, SE, SW;

	@Override
	public VertexDirection rotateCW() {
		return rotate(1);
	}

	@Override
	public VertexDirection rotateCCW() {
		return rotate(-1);
	}

	@Override
	public VertexDirection rotate(int turns) {
		return values()[Math.floorMod(ordinal() + turns, 6)];
	}

	/**
	 * Vertex k lies between edge k-1 (offset -1, counter-clockwise) and edge k (offset +1).
	 */
	@Override
	public EdgeDirection getEdge(int offset) {
		return EdgeDirection.values()[Math.floorMod(ordinal() + (offset > 0 ? offset - 1 : offset), 6)];
	}

	@Override
	public VertexDirection getVertex(int offset) {
		return rotate(offset);
	}
}
