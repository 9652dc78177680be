package cs340.model.hexgrid.hex;

import cs340.model.hexgrid.Visitable;
import cs340.model.hexgrid.Visitor;
import cs340.model.hexgrid.edge.EdgeDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * A hex in axial coordinates (see EdgeDirection for the step to each neighbour).
 */
public class HexLocation implements Visitable {
	public int x;
	public int y;

	public HexLocation() {
	}

	public HexLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public HexLocation getNeighbor(EdgeDirection d) {
		return new HexLocation(x + d.dx, y + d.dy);
	}

	/**
	 * Steps from the centre hex (0,0): a map of radius r holds the hexes whose distance is under r.
	 */
	public int distance() {
		return Math.max(Math.max(Math.abs(x), Math.abs(y)), Math.abs(x + y));
	}

	/**
	 * The name, among several of one place, nearest the centre (then lowest x, then lowest y), so
	 * every name of the place gives the same one.
	 */
	public static <T extends HexLocation> T nearest(T[] names) {
		T best = names[0];
		for (T name : names) {
			if (name.distance() < best.distance() || (name.distance() == best.distance()
					&& (name.x < best.x || (name.x == best.x && name.y < best.y)))) {
				best = name;
			}
		}
		return best;
	}

	@Override
	public void visit(Visitor v) {
		v.accept(this);
	}

	@Override
	public List<Visitable> neighbors() {
		List<Visitable> neighbors = new ArrayList<Visitable>();
		for (EdgeDirection d : EdgeDirection.values()) {
			neighbors.add(getNeighbor(d));
		}
		return neighbors;
	}

	@Override
	public int hashCode() {
		return x * 13 + y * 7;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != HexLocation.class) return false;
		HexLocation other = (HexLocation) o;
		return x == other.x && y == other.y;
	}

	@Override
	public String toString() {
		return "HexLocation [x=" + x + ", y=" + y + "]";
	}
}
