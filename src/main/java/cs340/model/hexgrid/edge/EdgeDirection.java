package cs340.model.hexgrid.edge;

import cs340.model.hexgrid.abstraction.Direction;
import cs340.model.hexgrid.vertex.VertexDirection;

/**
 * The sides of a hex, clockwise. dx and dy lead to the hex across the side.
 */
public enum EdgeDirection implements Direction<EdgeDirection> {
	NW(-1, 0), N(0, -1), NE(1, -1), SE(1, 0), S(0, 1), SW(-1, 1);

	public final int dx;
	public final int dy;

	EdgeDirection(int dx, int dy) {
		this.dx = dx;
		this.dy = dy;
	}

	@Override
	public EdgeDirection rotateCW() {
		return rotate(1);
	}

	@Override
	public EdgeDirection rotateCCW() {
		return rotate(-1);
	}

	@Override
	public EdgeDirection rotate(int turns) {
		return values()[Math.floorMod(ordinal() + turns, 6)];
	}

	@Override
	public EdgeDirection getEdge(int offset) {
		return rotate(offset);
	}

	/**
	 * Edge k runs from vertex k (offset -1, its counter-clockwise end) to vertex k+1 (offset +1).
	 */
	@Override
	public VertexDirection getVertex(int offset) {
		return VertexDirection.values()[Math.floorMod(ordinal() + (offset > 0 ? offset : offset + 1), 6)];
	}
}
