/*
 * Vertex value for a city: an owner ID plus the value 2 passed to VertexValue, where Settlement
 * passes 1.
 */
package cs340.model.map;

import cs340.model.hexgrid.vertex.VertexValue;

public class City extends VertexValue {

	public City(int ownerID) {
		super(ownerID, 2);
	}

}
