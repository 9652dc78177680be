/*
 * Vertex value for a settlement: an owner ID plus the value 1, where City passes 2.
 */
package cs340.model.map;

import cs340.model.hexgrid.vertex.VertexValue;

public class Settlement extends VertexValue {

	public Settlement(int ownerID) {
		super(ownerID, 1);
	}

}
