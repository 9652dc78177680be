/*
 * Exercises the default map's placement rules: where roads, settlements and cities may go, in
 * setup and in normal play, where the robber may move and whom it can rob, and what the default
 * board holds. Each test starts from its own Map.getDefaultMap(), so pieces added in one test
 * never reach another. The last int argument of add and can-add calls is the owner, and the
 * boolean in canAddRoad and canAddSettlement marks setup.
 */
package cs340.model.map;

import static cs340.model.hexgrid.edge.EdgeDirection.*;
import static org.junit.Assert.*;

import cs340.model.ModelGenerator;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;

import java.util.*;

import org.junit.Test;

public class MapRulesTest {
	/**
	 * e and v only shorten the location constructors used in the asserts.
	 */
	private static EdgeLocation e(int x, int y, EdgeDirection d) {
		return new EdgeLocation(x, y, d);
	}

	private static VertexLocation v(int x, int y, VertexDirection d) {
		return new VertexLocation(x, y, d);
	}

	/** A road goes on an empty edge touching land: in setup by a free settlement spot, else joined to the player's pieces. */
	@Test
	public void canAddRoad() {
		Map m = Map.getDefaultMap();
		// (5,5) is off the board; of the two edges of water hex (0,-3), only S is accepted, since
		// it borders land.
		assertFalse(m.canAddRoad(e(5, 5, N), 0, true));
		assertFalse(m.canAddRoad(e(0, -3, SE), 0, true));
		assertTrue(m.canAddRoad(e(0, -3, S), 0, true));
		m.addSettlement(0, 0, VertexDirection.W, 1);
		// N of (0,0) and S of (0,-1) name one edge, and both are accepted for player 0 in setup
		// while player 1 holds vertex W.
		assertTrue(m.canAddRoad(e(0, 0, N), 0, true));
		assertTrue(m.canAddRoad(e(0, -1, S), 0, true));
		// NW touches player 1's W vertex, and its other end is one edge from W, so it offers no
		// free settlement spot.
		assertFalse(m.canAddRoad(e(0, 0, NW), 1, true));
		// Outside setup a road must join the player's own pieces, and player 0 has none yet.
		assertFalse(m.canAddRoad(e(0, 0, N), 0, false));
		m.addSettlement(0, 0, VertexDirection.E, 0);
		assertTrue(m.canAddRoad(e(0, 0, SE), 0, false));
		m.addRoad(0, 0, S, 0);
		// N of (0,1) is the same edge as the road just built on S of (0,0), so it is taken.
		assertFalse(m.canAddRoad(e(0, 1, N), 0, false));
		assertTrue(m.canAddRoad(e(0, 0, SW), 0, false));
		m.addSettlement(0, 0, VertexDirection.SW, 1);
		// Player 1's settlement on the vertex between road S and edge SW cuts player 0's
		// connection through it.
		assertFalse(m.canAddRoad(e(0, 0, SW), 0, false));
	}

	/** A settlement goes on an empty vertex touching land, no building one edge away, and outside setup by the player's road. */
	@Test
	public void canAddSettlement() {
		Map m = Map.getDefaultMap();
		assertFalse(m.canAddSettlement(v(0, -3, VertexDirection.NE), 0, true));
		assertTrue(m.canAddSettlement(v(0, -3, VertexDirection.SE), 0, true));
		m.addSettlement(0, 0, VertexDirection.NE, 1);
		// Vertex SE of (0,-1) is the NE vertex that player 1 already holds.
		assertFalse(m.canAddSettlement(v(0, -1, VertexDirection.SE), 0, true));
		// SW of (1,-2) is refused, so it lies one edge from player 1's settlement.
		assertFalse(m.canAddSettlement(v(1, -2, VertexDirection.SW), 0, true));
		assertTrue(m.canAddSettlement(v(0, 0, VertexDirection.SE), 0, true));
		// SE of (0,0) is far enough from every building, but outside setup it needs one of the
		// player's roads.
		assertFalse(m.canAddSettlement(v(0, 0, VertexDirection.SE), 0, false));
		m.addRoad(1, 0, SW, 0);
		assertTrue(m.canAddSettlement(v(0, 0, VertexDirection.SE), 0, false));
		// The road belongs to player 0, so player 2 still cannot build there.
		assertFalse(m.canAddSettlement(v(0, 0, VertexDirection.SE), 2, false));
	}

	/** Only the player's own settlement becomes a city. */
	@Test
	public void canAddCity() {
		Map m = Map.getDefaultMap();
		m.addSettlement(0, 0, VertexDirection.NE, 0);
		m.addSettlement(0, 0, VertexDirection.SW, 1);
		m.addCity(0, 0, VertexDirection.W, 0);
		// W of (1,-1) is player 0's NE settlement under another name, so it may become a city.
		assertTrue(m.canAddCity(v(1, -1, VertexDirection.W), 0));
		assertFalse(m.canAddCity(v(0, 0, VertexDirection.SW), 0));
		// SW belongs to player 1; W, where addCity was called, and empty E are refused as well.
		assertFalse(m.canAddCity(v(0, 0, VertexDirection.W), 0));
		assertFalse(m.canAddCity(v(0, 0, VertexDirection.E), 0));
	}

	/** The robber moves to another land hex and robs the other owners on its corners, each once. */
	@Test
	public void robber() {
		Map m = Map.getDefaultMap();
		HexLocation h = new HexLocation(1, 0);
		// The robber may not stay where it is or move onto water or off the board.
		assertFalse(m.canPlaceRobber(m.getRobber()));
		assertFalse(m.canPlaceRobber(new HexLocation(0, -3)));
		assertFalse(m.canPlaceRobber(new HexLocation(5, 5)));
		assertTrue(m.canPlaceRobber(h));
		m.setRobber(h);
		assertFalse(m.canPlaceRobber(h));
		assertTrue(m.canPlaceRobber(new HexLocation(0, 0)));
		m.addSettlement(1, 0, VertexDirection.W, 1);
		m.addCity(1, 0, VertexDirection.E, 1);
		m.addSettlement(2, 0, VertexDirection.W, 2);
		m.addSettlement(1, 0, VertexDirection.NW, 3);
		// Player 3 is the one robbing, so player 3's own settlement is left out.
		List<Integer> r = m.getRobbablePlayers(h, 3);
		Collections.sort(r);
		// Player 1 owns a settlement and a city on h but appears only once.
		assertEquals(Arrays.asList(1, 2), r);
	}

	/** The default board's tiles, numbers, robber and water ring, and its setup pieces stand on land. */
	@Test
	public void defaultBoard() {
		Map m = Map.getDefaultMap();
		int[] tiles = new int[6], numbers = new int[13];
		int water = 0;
		for (Hex h : m.getHexGrid().getHexes()) {
			boolean land = ((CatanHex) h).getIsLand();
			// Land is exactly the hexes fewer than 3 steps from the centre; the outer ring of 18
			// hexes is water.
			assertEquals(land, h.getLocation().distance() < 3);
			if (!land) {
				water++;
			} else if (h instanceof DesertHex) {
				assertEquals(m.getRobber(), h.getLocation());
				// The desert is counted last, after the five resource counts indexed by Resource
				// ordinal.
				tiles[5]++;
			} else {
				tiles[((ResourceHex) h).getResource().ordinal()]++;
				numbers[((ResourceHex) h).getNumber()]++;
			}
		}
		assertEquals(18, water);
		assertEquals("[3, 4, 4, 3, 4, 1]", Arrays.toString(tiles));
		// Counts are indexed by roll number: 7 has no hex, and 2 and 12 have one each.
		assertEquals("[0, 0, 1, 2, 2, 2, 2, 0, 2, 2, 2, 2, 1]", Arrays.toString(numbers));
		Set<Object> pieces = new HashSet<Object>();
		// The setup pieces are those of the model from makeDefaultModel(true); pieces are gathered
		// in a set so that any that compare equal count once.
		for (Hex h : ModelGenerator.makeDefaultModel(true).getMap().getHexGrid().getHexes()) {
			for (EdgeDirection d : values()) {
				if (((CatanHex) h).getIsLand() && h.getEdge(d).getValue().getOwnerID() >= 0) pieces.add(h.getEdge(d));
				// d.getVertex(1) maps each of the six edge directions to a different vertex, so
				// every corner of the hex is checked.
				if (((CatanHex) h).getIsLand() && h.getVertex(d.getVertex(1)).getValue().getOwnerID() >= 0) pieces.add(h.getVertex(d.getVertex(1)));
			}
		}
		assertEquals(16, pieces.size());
	}
}
