/*
 * A CatanHex marked as land. Its equals also requires the other object to be a DesertHex, so it
 * never equals a plain CatanHex.
 */
package cs340.model.map;

import cs340.model.hexgrid.hex.HexLocation;

public class DesertHex extends CatanHex {

	public DesertHex(HexLocation location) {
		super(location);
		isLand = true;
	}

	@Override
	public boolean equals(Object o) {
		if(super.equals(o)){
			return o instanceof DesertHex;
		}else{
			return false;
		}
	}

}
