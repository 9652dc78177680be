/*
 * Builds a small size-2 Map by hand. The tests check that getVertexValue and getEdgeValue return
 * the placed settlements and roads, return non-null at empty in-bounds spots, and return null
 * outside the map.
 */
package cs340.model.map;

import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.edge.EdgeValue;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.hexgrid.vertex.VertexValue;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class MapTest {
	/**
	 * Places five resource hexes, one water hex and one desert hex. It then adds settlements for
	 * players 1 to 3 on corners of (0,0), and player 2 roads on six edges of hex (0,-1).
	 */
	public static Map getTestMapSize2(){
		Map m = new Map(2);
		m.setResourceHex(0, 0, Resource.Brick);
		m.setResourceHex(1, 0, Resource.Wheat);
		m.setResourceHex(0, 1, Resource.Sheep);
		m.setResourceHex(-1, 1, Resource.Ore);
		m.setResourceHex(-1, 0, Resource.Brick);
		
		m.setWaterHex(0, -1);
		m.setDesertHex(1,-1);
		
		m.addSettlement(0, 0, VertexDirection.E, 1);
		m.addSettlement(0, 0, VertexDirection.NW, 2);
		m.addSettlement(0, 0, VertexDirection.SW, 3);
		
		
		// The S edge of (0,-1) is the N edge of (0,0), which testGetEdgeObject reads back.
		m.addRoad(0, -1, EdgeDirection.N,2);
		m.addRoad(0, -1, EdgeDirection.S,2);
		m.addRoad(0, -1, EdgeDirection.SW,2);
		m.addRoad(0, -1, EdgeDirection.SE,2);
		m.addRoad(0, -1, EdgeDirection.NE,2);
		m.addRoad(0, -1, EdgeDirection.NW,2);
		
		
		return m;
	}
	
	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testGetHex() {
	}

	@Test
	public void testGetVertexObject() {
		Map m = getTestMapSize2();
		
		// No settlement is placed at this corner, yet the test expects a non-null value for an
		// in-bounds spot.
		if(m.getVertexValue(new VertexLocation(0,0,VertexDirection.SE)) == null){
			Assert.fail("return null when it was legal location");					
		}
		
		VertexValue vo;
		// The E corner of (0,0) holds player 1's settlement.
		vo = m.getVertexValue(new VertexLocation(0,0,VertexDirection.E));
		if(vo != null){
			if(!(vo instanceof Settlement)){
				Assert.fail("was expecting a settlement, but instead got a non-null object");
			}
			if(vo.getOwnerID() != 1){
				Assert.fail("The owner of the settlement wasn't right");
			}
		}else{
			Assert.fail("returned null when it should have returned a settlement");
		}
		
		// Hex (1,1) is treated as outside a size-2 map, so the lookup there must return null.
		if(m.getVertexValue(new VertexLocation(1,1, VertexDirection.SE)) != null){
			Assert.fail("should a returned null for a location out of bounds");												
		}
	}

	@Test
	public void testGetEdgeObject() {
		Map m = getTestMapSize2();
		
		// No road is placed on this edge, but it is in bounds, so a non-null value is expected.
		if(m.getEdgeValue(new EdgeLocation(0,0,EdgeDirection.S)) == null){
			Assert.fail("return null when it was legal location");					
		}
				
		EdgeValue eo;
		// This road was stored as the S edge of (0,-1), so the lookup passes only if both names
		// resolve to one edge.
		eo = m.getEdgeValue(new EdgeLocation(0,0,EdgeDirection.N));
		if(eo != null){
			if(!(eo instanceof Road)){
				Assert.fail("was expecting a road, but instead got a non-null object");
			}
			if(eo.getOwnerID() != 2){
				Assert.fail("The owner of the settlement wasn't right");
			}
		}else{
			Assert.fail("returned null when it should have returned a settlement");
		}
		
		// Hex (1,1) lies outside the size-2 map, so the edge lookup must return null.
		if(m.getEdgeValue(new EdgeLocation(1,1, EdgeDirection.SE)) != null){
			Assert.fail("should a returned null for a location out of bounds");												
		}
	}

}
