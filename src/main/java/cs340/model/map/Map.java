package cs340.model.map;

import cs340.model.hexgrid.HexGrid;
import cs340.model.hexgrid.abstraction.MapObject;
import cs340.model.hexgrid.edge.Edge;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.edge.EdgeValue;
import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.Vertex;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.hexgrid.vertex.VertexValue;
import cs340.util.RandomFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The board: its hexes, ports, pieces and the robber. Places are named as shared/GEOMETRY.md
 * says; any name of a place finds it.
 */
public class Map {
	private static final Resource[] DEFAULT_TILES = { null, Resource.Wood, Resource.Sheep, Resource.Wheat,
			Resource.Brick, Resource.Ore, Resource.Wood, Resource.Sheep, Resource.Wheat, Resource.Brick,
			Resource.Ore, Resource.Wood, Resource.Sheep, Resource.Wheat, Resource.Brick, Resource.Ore,
			Resource.Wood, Resource.Sheep, Resource.Wheat };
	private static final Integer[] DEFAULT_NUMBERS = { 5, 2, 6, 3, 8, 10, 9, 12, 11, 4, 8, 10, 9, 4, 5, 6, 3, 11 };
	private static final Resource[] DEFAULT_PORTS = { null, Resource.Wood, null, Resource.Brick, null,
			Resource.Sheep, null, Resource.Wheat, Resource.Ore };

	private HexGrid hexGrid;
	private List<Port> ports = new ArrayList<Port>();
	private HexLocation robber;

	/**
	 * A grid of water hexes holding every hex whose distance from the centre is under radius.
	 */
	public Map(int radius) {
		hexGrid = new HexGrid(radius);
		for (HexLocation hl : hexGrid.getLocations()) {
			setWaterHex(hl.x, hl.y);
		}
	}

	public static Map getDefaultMap() {
		return generateNewMap(false, false, false, null);
	}

	public static Map generateNewMap(boolean randomTiles, boolean randomNumbers, boolean randomPorts) {
		return generateNewMap(randomTiles, randomNumbers, randomPorts, RandomFactory.getRandom());
	}

	public static Map generateNewMap(boolean randomTiles, boolean randomNumbers, boolean randomPorts, long seed) {
		return generateNewMap(randomTiles, randomNumbers, randomPorts, new Random(seed));
	}

	/**
	 * The full board: 19 land hexes within two steps of the centre, laid out centre first and
	 * then ring by ring, a ring of water around them, and a port on every other water hex. Each
	 * flag shuffles its part with the given Random.
	 */
	private static Map generateNewMap(boolean randomTiles, boolean randomNumbers, boolean randomPorts, Random random) {
		Map map = new Map(4);
		List<Resource> tiles = new ArrayList<Resource>(Arrays.asList(DEFAULT_TILES));
		List<Integer> numbers = new ArrayList<Integer>(Arrays.asList(DEFAULT_NUMBERS));
		List<Resource> ports = new ArrayList<Resource>(Arrays.asList(DEFAULT_PORTS));
		if (randomTiles) Collections.shuffle(tiles, random);
		if (randomNumbers) Collections.shuffle(numbers, random);
		if (randomPorts) Collections.shuffle(ports, random);

		List<HexLocation> land = new ArrayList<HexLocation>();
		land.add(new HexLocation(0, 0));
		land.addAll(ring(1));
		land.addAll(ring(2));
		for (HexLocation hl : land) {
			Resource tile = tiles.remove(0);
			if (tile == null) {
				map.setDesertHex(hl.x, hl.y);
			} else {
				map.setResourceHex(hl.x, hl.y, tile);
				map.setNumber(hl.x, hl.y, numbers.remove(0));
			}
		}
		List<HexLocation> water = ring(3);
		for (int i = 0; i < water.size(); i += 2) {
			HexLocation hl = water.get(i);
			for (EdgeDirection d : EdgeDirection.values()) {
				if (hl.getNeighbor(d).distance() < 3) {
					map.setPort(hl.x, hl.y, d, ports.remove(0));
					break;
				}
			}
		}
		return map;
	}

	/**
	 * The hexes at distance r, clockwise from the one straight north of the centre.
	 */
	private static List<HexLocation> ring(int r) {
		List<HexLocation> ring = new ArrayList<HexLocation>();
		HexLocation hl = new HexLocation(0, -r);
		for (int side = 0; side < 6; side++) {
			for (int step = 0; step < r; step++) {
				ring.add(hl);
				hl = hl.getNeighbor(EdgeDirection.SE.rotate(side));
			}
		}
		return ring;
	}

	public HexGrid getHexGrid() {
		return hexGrid;
	}

	/**
	 * The hex at the location's x and y, or null off the map.
	 */
	public CatanHex getHex(HexLocation hl) {
		return (CatanHex) hexGrid.getHex(hl);
	}

	public void setDesertHex(int x, int y) {
		robber = new HexLocation(x, y);
		hexGrid.setHex(new DesertHex(robber));
	}

	public void setWaterHex(int x, int y) {
		hexGrid.setHex(new CatanHex(new HexLocation(x, y)));
	}

	public void setResourceHex(int x, int y, Resource resource) {
		hexGrid.setHex(new ResourceHex(new HexLocation(x, y), resource));
	}

	public void setNumber(int x, int y, int number) {
		((ResourceHex) getHex(new HexLocation(x, y))).setNumber(number);
	}

	public void setPort(int x, int y, EdgeDirection d, Resource resource) {
		ports.add(new Port(new EdgeLocation(x, y, d), resource));
	}

	public HexLocation getRobber() {
		return robber;
	}

	public void setRobber(HexLocation robber) {
		this.robber = robber;
	}

	public void addRoad(int x, int y, EdgeDirection d, int owner) {
		getEdge(new EdgeLocation(x, y, d)).setValue(new Road(owner));
	}

	public void addSettlement(int x, int y, VertexDirection d, int owner) {
		getVertex(new VertexLocation(x, y, d)).setValue(new Settlement(owner));
	}

	public void addCity(int x, int y, VertexDirection d, int owner) {
		getVertex(new VertexLocation(x, y, d)).setValue(new City(owner));
	}

	/**
	 * The shared edge object under any of the edge's names, or null off the map.
	 */
	private Edge getEdge(EdgeLocation el) {
		for (EdgeLocation name : el.equivalenceGroup()) {
			Hex hex = hexGrid.getHex(name);
			if (hex != null) return hex.getEdge(name.getDirection());
		}
		return null;
	}

	private Vertex getVertex(VertexLocation vl) {
		for (VertexLocation name : vl.equivalenceGroup()) {
			Hex hex = hexGrid.getHex(name);
			if (hex != null) return hex.getVertex(name.getDirection());
		}
		return null;
	}

	private static <V> V valueOf(MapObject<?, V> place) {
		return place == null ? null : place.getValue();
	}

	/**
	 * The road on the edge, an empty value (owner -1) when there is none, or null off the map.
	 */
	public EdgeValue getEdgeValue(EdgeLocation el) {
		return valueOf(getEdge(el));
	}

	public VertexValue getVertexValue(VertexLocation vl) {
		return valueOf(getVertex(vl));
	}

	private int owner(EdgeLocation el) {
		EdgeValue value = getEdgeValue(el);
		return value == null ? -1 : value.getOwnerID();
	}

	private int owner(VertexLocation vl) {
		VertexValue value = getVertexValue(vl);
		return value == null ? -1 : value.getOwnerID();
	}

	/**
	 * Whether one of the hexes that the names lie on is land.
	 */
	private boolean onLand(HexLocation[] names) {
		for (HexLocation name : names) {
			CatanHex hex = getHex(name);
			if (hex != null && hex.getIsLand()) return true;
		}
		return false;
	}

	/**
	 * The edge is on the map, touches land and is empty. In setup one of its ends must be free
	 * for a settlement; otherwise one end holds the player's building, or holds no other player's
	 * building and meets another of the player's roads.
	 */
	public boolean canAddRoad(EdgeLocation el, int player, boolean setup) {
		if (getEdgeValue(el) == null || owner(el) != -1 || !onLand(el.equivalenceGroup())) return false;
		for (VertexLocation end : el.neighborVertexes()) {
			if (setup) {
				if (canAddSettlement(end, player, true)) return true;
			} else if (owner(end) == player) {
				return true;
			} else if (owner(end) == -1) {
				for (EdgeLocation other : end.connectedEdges()) {
					if (owner(other) == player) return true;
				}
			}
		}
		return false;
	}

	/**
	 * The vertex is on the map, touches land, is empty and has no building one edge away; outside
	 * setup one of its edges is the player's road.
	 */
	public boolean canAddSettlement(VertexLocation vl, int player, boolean setup) {
		if (getVertexValue(vl) == null || owner(vl) != -1 || !onLand(vl.equivalenceGroup())) return false;
		for (VertexLocation neighbor : vl.neighborVertexes()) {
			if (owner(neighbor) != -1) return false;
		}
		if (setup) return true;
		for (EdgeLocation edge : vl.connectedEdges()) {
			if (owner(edge) == player) return true;
		}
		return false;
	}

	public boolean canAddCity(VertexLocation vl, int player) {
		VertexValue value = getVertexValue(vl);
		return value instanceof Settlement && value.getOwnerID() == player;
	}

	public boolean canPlaceRobber(HexLocation hl) {
		CatanHex hex = getHex(hl);
		return hex != null && hex.getIsLand() && !hex.getLocation().equals(robber);
	}

	/**
	 * The owners of the buildings on the hex's corners, each once, but for the player.
	 */
	public List<Integer> getRobbablePlayers(HexLocation hl, int player) {
		List<Integer> players = new ArrayList<Integer>();
		CatanHex hex = getHex(hl);
		if (hex == null) return players;
		for (VertexDirection d : VertexDirection.values()) {
			int owner = hex.getVertex(d).getValue().getOwnerID();
			if (owner != -1 && owner != player && !players.contains(owner)) players.add(owner);
		}
		return players;
	}
}
