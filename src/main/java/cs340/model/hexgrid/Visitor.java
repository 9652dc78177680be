/*
 * Takes callbacks for each kind of grid location; the overloads let each location type reach its
 * own handler.
 */
package cs340.model.hexgrid;

import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexLocation;

public interface Visitor {
	public void accept(HexLocation l);

	public void accept(VertexLocation l);

	public void accept(EdgeLocation l);
}
