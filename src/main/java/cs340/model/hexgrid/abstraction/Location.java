package cs340.model.hexgrid.abstraction;

import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexLocation;

/**
 * Location is a hex coordinate plus a direction; one physical edge or vertex can be named from
 * several hexes, which equivalenceGroup() lists.
 */
public abstract class Location<DT extends Direction<DT>, LT extends Location<DT,LT>> extends HexLocation {
	protected DT direction;
	
	
	public Location(){
	}
	
	public Location(int x, int y, DT d){
		super(x,y);
		direction = d;
	}
	
	public Location(HexLocation hd, DT d){
		this(hd.x, hd.y, d);
	}
	
	public DT getDirection(){ return direction; }
	
	public abstract LT getCanonical();
	public abstract EdgeLocation[] connectedEdges();
	public abstract VertexLocation[] neighborVertexes();
	public abstract LT[] equivalenceGroup();
	

	/**
	 * Get the edge relative to this location. 0 is the direct edge, +1 rotates CW once, -1 rotates CCW once
	 * @param off
	 * @return
	 */
	public EdgeLocation getEdge(int off){
		// Offsets are resolved on the same hex (x, y); the result may be a non-canonical name for
		// that edge.
		return new EdgeLocation(x,y,direction.getEdge(off));
	}
	
	/**
	 * Get the vertex relative to this location. 0= direct vertex, +1 rotates CW, -1 rotates CCW
	 * @param off
	 * @return
	 */
	public VertexLocation getVertex(int off){
		return new VertexLocation(x,y,direction.getVertex(off));
	}

	@Override
	public String toString() {
		return "MapLocation [direction=" + direction + ", x=" + x + ", y="
				+ y + "]";
	}
	
	/**
	 * The hash sums coordinates over the whole equivalence group, so every alias of one spot gets
	 * the same hash. For example, two aliases at (0,0) and (0,-1) give 0*13 + (-1)*7 = -7
	 * whichever one is hashed.
	 */
	@Override
	public int hashCode() {
		int xTotal=0;
		int yTotal=0;
		// Any change to equivalenceGroup() ordering is harmless here, but the group must hold the
		// same members for each alias.
		for(LT ml : equivalenceGroup()){
			xTotal += ml.x;
			yTotal += ml.y;
		}
		return xTotal*13+yTotal*7;
	}

	@Override
	public boolean equals(Object o) {
		// Any Location subclass passes this test, so an edge and a vertex reach the loop below;
		// _equals then tells them apart by their direction objects.
		if(!(o instanceof Location)) return false;
		
		@SuppressWarnings("unchecked")
		Location<DT,LT> other = (Location<DT,LT>) o;
		// This is equal if this location matches any alias of o exactly in direction, x and y.
		for(Location<DT,LT> vl : other.equivalenceGroup()){
			if(_equals(vl)) return true;
		}
		return false;
	}

	protected boolean _equals(Location vl){
		if(vl == null) return false;
		// Directions are compared by reference, which holds for enum constants.
		if (vl.direction != direction) return false;
		if (vl.x != x)
			return false;
		if (vl.y != y)
			return false;
		return true;
	}
}
