/*
 * Tests VertexLocation on three points: which edges lie beside a vertex direction; that each
 * direction equals its canonical form and each member of its equivalence group; and that equals
 * and hashCode treat two names for one corner as the same.
 */
package cs340.model.hexgrid;

import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;

import java.util.HashSet;

import org.junit.Assert;
import org.junit.Test;

public class TestVertexLocation {
	

	@Test
	public void testEquivalenceGroup() {
		// For the E vertex, offset -1 steps counterclockwise to the NE edge and +1 steps clockwise
		// to the SE edge.
		VertexLocation vl = new VertexLocation(new HexLocation(0,0),VertexDirection.E);
		if(vl.getEdge(-1).getDirection() != EdgeDirection.NE){
			Assert.fail("ccw edge wrong");
		}
		if(vl.getEdge(1).getDirection() != EdgeDirection.SE){
			Assert.fail("cw edge wrong");
		}
		
		VertexLocation[] vls = vl.equivalenceGroup();
		if(vls == null) Assert.fail("unexpected null");

	}

	@Test
	public void testCanonical() {
		// Each direction at hex (0,0) must equal its canonical form, whichever hex that form is
		// moved to.
		for(VertexDirection vd : VertexDirection.values()){
			VertexLocation test = new VertexLocation(0,0,vd);
			VertexLocation canon = test.getCanonical();
			if(!test.equals(canon)) Assert.fail("The two locations weren't the same:\n"+test.toString()+"\n" + canon.toString());
		}
	}
	
	@Test
	public void testEquals(){
		VertexLocation vl = new VertexLocation(0,0,VertexDirection.NE);
		for(VertexLocation equal : vl.equivalenceGroup()){
			if(!equal.equals(vl)) Assert.fail("the location should have been equal, but it was not");
		}
		
		// The NE corner of hex (0,0) and the SE corner of hex (0,-1) are expected to be one point.
		if(!new VertexLocation(0,0,VertexDirection.NE).equals(new VertexLocation(0,-1,VertexDirection.SE))) Assert.fail("These are the same location");
		
		// The HashSet lookup depends on hashCode, which Location sums over the equivalence group,
		// so both names give the same hash.
		HashSet<Object> o = new HashSet<Object>();
		o.add(new VertexLocation(0,0,VertexDirection.NE));
		if( !o.contains(new VertexLocation(0,-1,VertexDirection.SE))) Assert.fail("this should be false");
		
	}
}
