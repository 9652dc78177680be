/*
 * Builds ClientModels and scripted command lists for tests and demos. makeDefaultModel puts four
 * players on the default map and, when asked, applies the setup command list to it. The other
 * lists script rolls, robbing, development cards and turn ends for later stages of a game.
 * defaultPlayers gives name, lowercase login and id triples whose ids 0, 1, 10 and 11 match the
 * Player ids used in makeDefaultModel.
 */
package cs340.model;

import cs340.model.commands.Command;
import cs340.model.commands.DiscardCards;
import cs340.model.commands.FinishTurn;
import cs340.model.commands.Monopoly;
import cs340.model.commands.Monument;
import cs340.model.commands.PlaceRoad;
import cs340.model.commands.PlaceSettlement;
import cs340.model.commands.RoadBuilding;
import cs340.model.commands.RobPlayer;
import cs340.model.commands.RollDice;
import cs340.model.commands.Soldier;
import cs340.model.commands.YearOfPlenty;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Map;
import cs340.model.map.Resource;
import cs340.model.player.Color;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for generating default client models
 */
public class ModelGenerator {
	
	public static ClientModel makeDefaultModel(boolean doSetup) {
		Player[] defaultPlayers = new Player[] {
				new Player(0, 0, Color.orange, "Alice"),
				new Player(1, 1, Color.blue, "Bob"),
				new Player(10, 2, Color.red, "Carol"),
				new Player(11, 3, Color.green, "Dave")
		};
		
		Map defaultMap = Map.getDefaultMap();
		
		ClientModel defaultModel = new ClientModel(defaultMap, defaultPlayers);
		
		// The setup commands run in list order directly on the model, each through execute, with
		// no history object involved.
		if(doSetup) {
			for(Command c : getDefaultMapCommands()) {
				c.execute(defaultModel);
			}
			
			return defaultModel;
		}
		
		return defaultModel;
	}
	
	public static ClientModel makeModelForAI() {
		// Only seat 0 is filled; the other three array entries stay null.
		Player[] defaultPlayers = new Player[4];
		defaultPlayers[0] = new Player(10, 0, Color.orange, "Carol");
		
		Map defaultMap = Map.generateNewMap(false, false, false);
		
		ClientModel defaultModel = new ClientModel(defaultMap, defaultPlayers);
		
		return defaultModel;
	}
	
	public static List<Command> getDefaultMapCommands() {
		ArrayList<Command> commands = new ArrayList<Command>();
		
		// Each player places a road and then a settlement, with true passed to both, and
		// FinishTurn closes the pair before the next player.
		commands.add(new PlaceRoad(new EdgeLocation(1, 1, EdgeDirection.NE), 0, true));
		commands.add(new PlaceSettlement(new VertexLocation(1, 1, VertexDirection.E), 0, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(-2, 1, EdgeDirection.SW), 1, true));
		commands.add(new PlaceSettlement(new VertexLocation(-2, 1, VertexDirection.SW), 1, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(1, -1, EdgeDirection.S), 2, true));
		commands.add(new PlaceSettlement(new VertexLocation(1, -1, VertexDirection.SW), 2, true));
		commands.add(new FinishTurn());
		
		// Player indices run 0, 1, 2, 3 and then 3, 2, 1, 0, so player 3 places twice in a row and
		// player 0 ends the list.
		commands.add(new PlaceRoad(new EdgeLocation(2, -2, EdgeDirection.SW), 3, true));
		commands.add(new PlaceSettlement(new VertexLocation(2, -2, VertexDirection.W), 3, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(-2, 2, EdgeDirection.NE), 3, true));
		commands.add(new PlaceSettlement(new VertexLocation(-2, 2, VertexDirection.E), 3, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(0, 0, EdgeDirection.S), 2, true));
		commands.add(new PlaceSettlement(new VertexLocation(0, 0, VertexDirection.SW), 2, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(-1, -1, EdgeDirection.S), 1, true));
		commands.add(new PlaceSettlement(new VertexLocation(-1, -1, VertexDirection.SW), 1, true));
		commands.add(new FinishTurn());
		
		commands.add(new PlaceRoad(new EdgeLocation(0, 2, EdgeDirection.N), 0, true));
		commands.add(new PlaceSettlement(new VertexLocation(0, 2, VertexDirection.NE), 0, true));
		commands.add(new FinishTurn());
		
		return commands;
	}
	
	public static List<Command> getTestRobberCommands() {
		ArrayList<Command> commands = new ArrayList<Command>();
		
		// Three turns each roll once and end, then a 7 is followed by RobPlayer built with -1 and
		// hex (1, 1), and a last turn rolls 10.
		commands.add(new RollDice(5));
		commands.add(new FinishTurn());
		commands.add(new RollDice(2));
		commands.add(new FinishTurn());
		commands.add(new RollDice(2));
		commands.add(new FinishTurn());
		commands.add(new RollDice(7));
		commands.add(new RobPlayer(-1, new HexLocation(1, 1)));
		commands.add(new FinishTurn());
		commands.add(new RollDice(10));
		
		return commands;
	}
	
	public static List<Command> getDefaultCommands() {
		ArrayList<Command> commands = new ArrayList<Command>();
		
		// Six rolls come before any FinishTurn, so all of them are issued within one turn.
		commands.add(new RollDice(6));
		commands.add(new RollDice(8));
		commands.add(new RollDice(7));
		commands.add(new RollDice(9));
		commands.add(new RollDice(4));
		commands.add(new RollDice(5));
		
		commands.add(new FinishTurn());
		
		// Three YearOfPlenty commands, each naming Brick twice, come in the second turn.
		commands.add(new YearOfPlenty(Resource.Brick, Resource.Brick));
		commands.add(new YearOfPlenty(Resource.Brick, Resource.Brick));
		commands.add(new YearOfPlenty(Resource.Brick, Resource.Brick));
		
		commands.add(new FinishTurn());
		
		// In the third turn a Monopoly on Brick, a Monument and four Soldier commands run, each
		// Soldier built with -1 and a hex.
		commands.add(new Monopoly(Resource.Brick));
		commands.add(new Monument());
		commands.add(new Soldier(new HexLocation(0, 0), -1));
		commands.add(new Soldier(new HexLocation(0, 0), -1));
		commands.add(new Soldier(new HexLocation(0, 0), -1));
		commands.add(new Soldier(new HexLocation(0, 2), -1));
		
		// DiscardCards is built with 2 and a hand holding 2 in its second slot and zero elsewhere.
		commands.add(new DiscardCards(2, new ResourceHand(0, 2, 0, 0, 0)));
		
		commands.add(new RoadBuilding(new EdgeLocation(1, 0, EdgeDirection.NE), new EdgeLocation(1, 0, EdgeDirection.NW)));
		
		// Four FinishTurn commands in a row end one turn per player before the closing roll of 7.
		commands.add(new FinishTurn());
		commands.add(new FinishTurn());
		commands.add(new FinishTurn());
		commands.add(new FinishTurn());
		commands.add(new RollDice(7));
		
		return commands;
	}
	
	public static PlayerInfo[] defaultPlayers() {
		ArrayList<PlayerInfo> players = new ArrayList<PlayerInfo>();
		
		players.add(new PlayerInfo("Alice", "alice", 0L));
		players.add(new PlayerInfo("Bob", "bob", 1L));
		players.add(new PlayerInfo("Carol", "carol", 10L));
		players.add(new PlayerInfo("Dave", "dave", 11L));
		
		// Passing a zero-length array makes toArray allocate a PlayerInfo array sized to the list,
		// here four entries.
		return players.toArray(new PlayerInfo[0]);
	}
}
