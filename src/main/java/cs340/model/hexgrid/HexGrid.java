package cs340.model.hexgrid;

import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.hex.HexLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hexes of one map: every hex whose distance from the centre is under the radius.
 */
public class HexGrid {
	private int radius;
	// hexes[x + radius - 1][y + radius - 1]; the corners of the square outside the radius stay null
	private Hex[][] hexes;

	public HexGrid(int radius) {
		this.radius = radius;
		hexes = new Hex[2 * radius - 1][2 * radius - 1];
	}

	/**
	 * The locations the grid holds.
	 */
	public List<HexLocation> getLocations() {
		List<HexLocation> locations = new ArrayList<HexLocation>();
		for (int x = 1 - radius; x < radius; x++) {
			for (int y = 1 - radius; y < radius; y++) {
				HexLocation hl = new HexLocation(x, y);
				if (hl.distance() < radius) locations.add(hl);
			}
		}
		return locations;
	}

	/**
	 * The hex at the location's x and y, or null off the grid.
	 */
	public Hex getHex(HexLocation hl) {
		if (hl.distance() >= radius) return null;
		return hexes[hl.x + radius - 1][hl.y + radius - 1];
	}

	/**
	 * Puts the hex at its location, replacing the one there, whose corners and sides it keeps.
	 */
	public void setHex(Hex hex) {
		HexLocation hl = hex.getLocation();
		hex.joinGrid(this);
		hexes[hl.x + radius - 1][hl.y + radius - 1] = hex;
	}

	public List<Hex> getHexes() {
		List<Hex> all = new ArrayList<Hex>();
		for (HexLocation hl : getLocations()) {
			Hex hex = getHex(hl);
			if (hex != null) all.add(hex);
		}
		return all;
	}

	@Override
	public int hashCode() {
		return Arrays.deepHashCode(hexes);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof HexGrid)) return false;
		HexGrid other = (HexGrid) o;
		return radius == other.radius && Arrays.deepEquals(hexes, other.hexes);
	}
}
