package cs340.model.hexgrid.abstraction;

import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.vertex.VertexDirection;

/**
 * T is the implementing enum itself, so rotations return the same direction type.
 */
public interface Direction<T> {
	public T rotateCW();
	public T rotateCCW();
	public T rotate(int turns);
	
	/**
	 * Get the edge offset from the current direction
	 * 0 = current direction
	 * +1 = +1 CW
	 * -1 = +1 CCW
	 * @param offset
	 * @return
	 */
	public EdgeDirection getEdge(int offset); 
	
	
	/**
	 * Get the vertex offset from the current direction
	 * 0 = current direction
	 * +1 = +1 CW
	 * -1 = +1 CCW
	 * @param offset
	 * @return
	 */
	public VertexDirection getVertex(int offset);
}
