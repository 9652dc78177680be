/*
 * Checks the geometry of edge and vertex locations on the hex grid. The first test checks that the
 * different names of one edge or vertex agree and that an edge's ends are the right vertices. The
 * second checks that the edges and vertices meeting at a vertex line up with the edges that a road
 * can continue on. Locations are compared as sets of name strings, so the order in which a group
 * lists its names does not matter.
 */
package cs340.model.hexgrid;

import static org.junit.Assert.*;

import cs340.model.hexgrid.abstraction.Location;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;

import java.util.*;

import org.junit.Test;

public class GeometryTest {
	/**
	 * Turns each location into "x,y" plus its direction, so groups compare as string sets and not
	 * through Location's own equality.
	 */
	private static Set<String> names(Location<?, ?>... group) {
		Set<String> s = new HashSet<String>();
		for (Location<?, ?> l : group) s.add(l.x + "," + l.y + l.getDirection());
		return s;
	}

	/** An edge's other name, a vertex's three names and the ends of an edge. */
	@Test
	public void aliases() {
		// The N edge of hex (0,0) must be the same edge as the S edge of hex (0,-1).
		assertEquals(names(new EdgeLocation(0, -1, EdgeDirection.S)), names(new EdgeLocation(0, 0, EdgeDirection.N).equivalent()));
		VertexLocation ne = new VertexLocation(0, 0, VertexDirection.NE);
		// Vertex NE of (0,0) is also SE of (0,-1) and W of (1,-1); each of these names must
		// produce the same group of three.
		Set<String> three = names(ne, new VertexLocation(0, -1, VertexDirection.SE), new VertexLocation(1, -1, VertexDirection.W));
		for (VertexLocation name : ne.equivalenceGroup()) assertEquals(three, names(name.equivalenceGroup()));
		EdgeLocation e = new EdgeLocation(0, 0, EdgeDirection.NE);
		// For edge NE, getVertex(-1) gives the NE vertex and getVertex(1) gives the E vertex, its
		// clockwise end.
		assertEquals(VertexDirection.NE, e.getVertex(-1).getDirection());
		assertEquals(VertexDirection.E, e.getVertex(1).getDirection());
	}

	/** The two edges a road continues on from an edge's clockwise end, and a vertex's 3 edges and 3 neighbours. */
	@Test
	public void roadSteps() {
		for (EdgeDirection d : EdgeDirection.values()) {
			EdgeLocation e = new EdgeLocation(0, 0, d);
			VertexLocation v = e.getVertex(1);
			// a continues around the same hex; b is found by switching to the edge's name on the
			// neighbouring hex, stepping there with getEdge(-1), and switching back.
			EdgeLocation a = e.getEdge(1), b = e.equivalent().getEdge(-1).equivalent();
			for (EdgeLocation n : new EdgeLocation[] { a, b }) {
				assertEquals(v, n.getVertex(-1));
				assertNotEquals(v, n.getVertex(1));
			}
			assertEquals(3, v.connectedEdges().length);
			assertEquals(new HashSet<Object>(Arrays.asList(e, a, b)), new HashSet<Object>(Arrays.asList(v.connectedEdges())));
			assertEquals(3, v.neighborVertexes().length);
			// v's neighbours are the far ends of its three edges: e's other end and the clockwise
			// ends of a and b.
			assertEquals(new HashSet<Object>(Arrays.asList(e.getVertex(-1), a.getVertex(1), b.getVertex(1))),
					new HashSet<Object>(Arrays.asList(v.neighborVertexes())));
		}
	}
}
