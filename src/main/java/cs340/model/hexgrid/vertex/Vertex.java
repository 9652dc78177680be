/*
 * Pairs a VertexValue with its VertexLocation, and getValue returns the stored value typed as
 * VertexValue.
 */
package cs340.model.hexgrid.vertex;

import cs340.model.hexgrid.abstraction.MapObject;

public class Vertex extends MapObject<VertexLocation, VertexValue> {

	public Vertex(VertexValue value, VertexLocation location) {
		super(value, location);
	}

	@Override
	public VertexValue getValue() {
		return value;
	}
}
