/*
 * A Hex that records whether it is land. Subclasses set isLand, and toString prints it with the
 * location, vertexes and edges held by Hex.
 */
package cs340.model.map;

import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.hex.HexLocation;

import java.util.Arrays;

public class CatanHex extends Hex{
	/**
	 * Stays false unless a subclass constructor sets it, as DesertHex does.
	 */
	protected boolean isLand;
	public boolean getIsLand(){
		return isLand;
	}
	
	public CatanHex(HexLocation hl) {
		super(hl);
	}
	@Override
	public String toString() {
		return "CatanHex [isLand=" + isLand + ", location=" + location
				+ ", vertexes=" + Arrays.toString(vertexes) + ", edges="
				+ Arrays.toString(edges) + "]";
	}
	
}
