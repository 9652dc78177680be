/*
 * Builds one fixed ClientModel from a hand-made map and four players, and main prints it as JSON.
 * The map has a desert centre, one water hex, five numbered resource hexes, some roads,
 * settlements, a city and a port.
 */
package cs340.model;

import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.map.Map;
import cs340.model.map.Resource;
import cs340.model.player.Color;
import cs340.model.player.Player;

public class ExampleMaker {

	public static void main(String[] args) {
		System.out.println(getExampleModel().toJSON());
	}
	
	public static ClientModel getExampleModel() {
		return new ClientModel(getExampleMap(), getExamplePlayers());
	}
	
	public static Player[] getExamplePlayers() {
		Player[] testPlayers = {
				new Player(12, 0, Color.red, "Carol"),
				new Player(12345, 1, Color.blue, "Bob"), 
				new Player(3947, 2, Color.green, "Dave"), 
				new Player(8395739, 3, Color.orange, "Alice")
				};
		return testPlayers;
	}
	
	public static Map getExampleMap() {
		Map example = new Map(2);
		
		// The centre hex is the desert and (0, -1) is water, and both are left without a number.
		example.setDesertHex(0, 0);
		
		example.setWaterHex(0, -1);
		
		// Each of the five land hexes around the centre gets a different Resource and, below, its
		// own number.
		example.setResourceHex(1, -1, Resource.Wood);
		example.setResourceHex(1, 0, Resource.Brick);
		example.setResourceHex(0, 1, Resource.Sheep);
		example.setResourceHex(-1, 1, Resource.Wheat);
		example.setResourceHex(-1, 0, Resource.Ore);
		
		example.setNumber(1, -1, 2);
		example.setNumber(1, 0, 3);
		example.setNumber(0, 1, 5);
		example.setNumber(-1, 1, 8);
		example.setNumber(-1, 0, 12);
		
		// Players 0, 1 and 2 each get a road and a settlement on edges and vertices of the centre
		// hex, with the player index as the last argument.
		example.addRoad(0, 0, EdgeDirection.N, 0);
		example.addSettlement(0, 0, VertexDirection.NE, 0);
		example.addRoad(0, 0, EdgeDirection.SE, 1);
		example.addSettlement(0, 0, VertexDirection.SE, 1);
		example.addRoad(0, 0, EdgeDirection.SW, 2);
		example.addSettlement(0, 0, VertexDirection.W, 2);
		
		example.addRoad(1, 0, EdgeDirection.SE, 3);
		example.addSettlement(1, 0, VertexDirection.E, 3);
		// Player 3's settlement at hex (1, 0), vertex E, is placed first and then passed to
		// addCity at the same vertex.
		example.addCity(1, 0, VertexDirection.E, 3);
		
		// The port is set on an edge of the water hex (0, -1).
		example.setPort(0, -1, EdgeDirection.SW, Resource.Ore);
		
		return example;
	}
	
}
