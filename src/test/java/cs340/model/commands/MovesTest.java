/*
 * Checks each game command by sending it through Game.doAction as JSON and then reading the
 * model's turn tracker, hands, bank and map. Most tests start from the default model with setup
 * already done, so seat 0 is rolling. The cards helper compares a hand in the fixed order ore,
 * wood, sheep, brick, wheat, and the worked counts below follow from that order. finishTurn
 * replaces the game with one still in setup.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.CommandHistory;
import cs340.model.ModelGenerator;
import cs340.model.devcard.DevCardType;
import cs340.model.game.Game;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.City;
import cs340.model.map.Resource;
import cs340.model.map.Settlement;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;
import cs340.model.player.Status;
import cs340.model.player.TurnTracker;

import static org.junit.Assert.*;

import org.junit.Test;

public class MovesTest {
	/**
	 * Setup is finished here, so seat 0 starts in Rolling.
	 */
	private Game g = game(true);

	private static Game game(boolean setup) {
		return new Game(0L, "t", ModelGenerator.makeDefaultModel(setup), new CommandHistory(true, false));
	}

	private void run(int player, String type, String fields) {
		// The JSON uses single quotes and bare keys, which CommandDeserializer's parser accepts.
		String json = "{type:'" + type + "',playerIndex:" + player + fields + "}";
		g.doAction(CommandDeserializer.get().fromJson(json, Command.class));
	}

	private ClientModel m() {
		return g.getModel();
	}

	private TurnTracker tt() {
		return m().getTurnTracker();
	}

	private Player p(int i) {
		return m().getPlayers()[i];
	}

	private static void cards(ResourceHand r, int... ore_wood_sheep_brick_wheat) {
		assertArrayEquals(ore_wood_sheep_brick_wheat,
				new int[] { r.getOre(), r.getWood(), r.getSheep(), r.getBrick(), r.getWheat() });
	}

	/**
	 * The owner of an edge on the map, or -1 when it is empty.
	 */
	private int owner(int x, int y, EdgeDirection d) {
		return m().getMap().getEdgeValue(new EdgeLocation(x, y, d)).getOwnerID();
	}

	/** Setup ends with player 0 rolling, each player at 2 points holding cards, and a full model JSON. */
	@Test
	public void setup() {
		ClientModel m = ModelGenerator.makeDefaultModel(true);
		assertEquals(0, m.getTurnTracker().getCurrentTurn());
		assertEquals(Status.Rolling, m.getTurnTracker().getStatus());
		for (Player p : m.getPlayers()) {
			assertEquals(2, p.getVictoryPoints());
			assertTrue(p.getResources().total() > 0);
		}
		for (String part : new String[] { "map", "players", "bank", "turnTracker", "log", "chat" }) {
			// Each top-level part must appear as a key in the model's JSON.
			assertTrue(part, m.toJSON().contains("\"" + part + "\":"));
		}
	}

	/** Setup turns go 0-3 then 3-0; later turns ripen new dev cards and pass on mod 4 to Rolling. */
	@Test
	public void finishTurn() {
		// A model without setup, so seat 0 begins the first round.
		g = game(false);
		String order = "";
		for (int i = 0; i < 8; i++) {
			run(0, "finishTurn", "");
			// Each entry is the seat and its status's initial: seat 3 places twice, 3F then 3S,
			// and the order runs back to 0S before 0R.
			order += tt().getCurrentTurn() + tt().getStatus().name().substring(0, 1);
		}
		assertEquals("1F2F3F3S2S1S0S0R", order);
		// A new soldier and a used-card flag that the turn's end must settle.
		p(0).getNewDevCards().addToItem(DevCardType.Soldier, 1);
		p(0).setPlayedDevCard(true);
		run(0, "rollNumber", ",number:8");
		run(0, "finishTurn", "");
		// Ending the turn moves new cards to old and clears the flag.
		assertEquals(1, p(0).getOldDevCards().getSoldier());
		assertEquals(0, p(0).getNewDevCards().total());
		assertFalse(p(0).hasPlayedDevCard());
		assertEquals(1, tt().getCurrentTurn());
		assertEquals(Status.Rolling, tt().getStatus());
		// Three more turn ends go 1, 2, 3 and wrap round to 0.
		for (int i = 0; i < 3; i++) run(0, "finishTurn", "");
		assertEquals(0, tt().getCurrentTurn());
	}

	/** A 7 makes players over 7 cards discard to the bank before robbing; robbing moves the robber and a card. */
	@Test
	public void sevenDiscardAndRob() {
		// Six ore bring seat 1 to 9 cards, over the limit of 7.
		p(1).getResources().addToItem(Resource.Ore, 6);
		run(0, "rollNumber", ",number:7");
		assertEquals(Status.Discarding, tt().getStatus());
		assertFalse(p(1).hasDiscarded());
		// Half of 9, rounded down, is 4: seat 1 goes from 6 ore to 2 and the bank gains the 4.
		run(1, "discardCards", ",discardedCards:{ore:4}");
		cards(p(1).getResources(), 2, 1, 1, 0, 1);
		cards(m().getBank(), 20, 18, 17, 16, 17);
		// With the last discard in, play moves on to Robbing.
		assertEquals(Status.Robbing, tt().getStatus());
		run(0, "robPlayer", ",victimIndex:1,location:{x:-1,y:0}");
		assertEquals(new HexLocation(-1, 0), m().getMap().getRobber());
		// The robbery takes one card: seat 1 drops from 5 to 4 and seat 0 rises to 4.
		assertEquals(4, p(1).getResources().total());
		assertEquals(4, p(0).getResources().total());
		assertEquals(Status.Playing, tt().getStatus());
		// No one is over seven cards, so this 7 skips Discarding and goes straight to Robbing.
		run(0, "rollNumber", ",number:7");
		assertEquals(Status.Robbing, tt().getStatus());
	}

	/** Other rolls pay each building on that number's hexes its worth from the bank, but not on the robber's hex. */
	@Test
	public void rollPays() {
		run(0, "rollNumber", ",number:8");
		assertEquals(Status.Playing, tt().getStatus());
		cards(p(0).getResources(), 0, 1, 1, 1, 1);
		cards(p(1).getResources(), 0, 1, 1, 0, 1);
		cards(p(2).getResources(), 2, 0, 0, 1, 0);
		cards(p(3).getResources(), 3, 0, 0, 1, 0);
		cards(m().getBank(), 14, 17, 17, 16, 17);
		// Set on the map directly: a city for seat 0 that pays 2 per roll.
		m().getMap().addCity(2, 0, VertexDirection.SW, 0);
		run(0, "robPlayer", ",victimIndex:-1,location:{x:-1,y:1}");
		run(0, "rollNumber", ",number:8");
		// With the robber on (-1, 1), the second 8 pays seat 0 two wood for the city and seats 2
		// and 3 nothing.
		cards(p(0).getResources(), 0, 3, 1, 1, 1);
		cards(p(2).getResources(), 2, 0, 0, 1, 0);
		cards(p(3).getResources(), 3, 0, 0, 1, 0);
	}

	/** Builds place the piece and pay the bank unless free; settlement +1, city +1 more; 5 roads win longest road. */
	@Test
	public void build() {
		// Starting from 0,0,1,1,1, seat 0 now holds 3,2,1,2,3: enough for a road, a settlement and
		// a city.
		p(0).getResources().addAll(new ResourceHand(3, 2, 0, 1, 2));
		run(0, "buildRoad", ",free:false,roadLocation:{x:2,y:0,direction:'NW'}");
		assertEquals(0, owner(2, 0, EdgeDirection.NW));
		// The road costs a wood and a brick.
		cards(p(0).getResources(), 3, 1, 1, 1, 3);
		String at = ",vertexLocation:{x:2,y:0,direction:'NW'}";
		VertexLocation vl = new VertexLocation(2, 0, VertexDirection.NW);
		run(0, "buildSettlement", ",free:false" + at);
		assertTrue(m().getMap().getVertexValue(vl) instanceof Settlement);
		// The settlement costs a wood, a sheep, a brick and a wheat, and adds a point to the 2
		// from setup.
		cards(p(0).getResources(), 3, 0, 0, 0, 2);
		assertEquals(3, p(0).getVictoryPoints());
		run(0, "buildCity", at);
		assertTrue(m().getMap().getVertexValue(vl) instanceof City);
		assertEquals(0, m().getMap().getVertexValue(vl).getOwnerID());
		// The city takes the last 3 ore and 2 wheat, so the hand is empty.
		assertEquals(0, p(0).getResources().total());
		assertEquals(4, p(0).getVictoryPoints());
		cards(m().getBank(), 19, 20, 18, 18, 20);
		for (String d : new String[] { "N", "NE" }) {
			// Free roads take no cards.
			run(0, "buildRoad", ",free:true,roadLocation:{x:2,y:0,direction:'" + d + "'}");
		}
		assertEquals(-1, tt().getLongestRoad());
		// This road wins longest road, worth 2 points: 4 becomes 6.
		run(0, "buildRoad", ",free:true,roadLocation:{x:2,y:0,direction:'SE'}");
		assertEquals(0, tt().getLongestRoad());
		assertEquals(6, p(0).getVictoryPoints());
		assertEquals(0, p(0).getResources().total());
	}

	/** Each dev card does its job and spends one old card; the third soldier wins the largest army. */
	@Test
	public void devCards() {
		for (DevCardType c : DevCardType.values()) {
			// Three soldiers, so the third play can win the largest army, and one of each other
			// card.
			p(0).getOldDevCards().addToItem(c, c == DevCardType.Soldier ? 3 : 1);
		}
		// A Monument adds a point: 2 becomes 3.
		run(0, "Monument", "");
		assertEquals(3, p(0).getVictoryPoints());
		// Year of Plenty takes a brick and an ore from the bank: 0,0,1,1,1 becomes 1,0,1,2,1.
		run(0, "Year_of_Plenty", ",resource1:'Brick',resource2:'Ore'");
		cards(p(0).getResources(), 1, 0, 1, 2, 1);
		cards(m().getBank(), 15, 18, 17, 15, 17);
		// Monopoly gathers all the other seats' wheat; seat 0 goes from 1 wheat to 2, including
		// seat 1's only wheat.
		run(0, "Monopoly", ",resource:'Wheat'");
		cards(p(0).getResources(), 1, 0, 1, 2, 2);
		cards(p(1).getResources(), 0, 1, 1, 0, 0);
		run(0, "Road_Building", ",spot1:{x:2,y:0,direction:'NW'},spot2:{x:2,y:0,direction:'N'}");
		assertEquals(0, owner(2, 0, EdgeDirection.NW) + owner(2, 0, EdgeDirection.N));
		// Road Building's roads are free, so the hand stays at 6.
		assertEquals(6, p(0).getResources().total());
		// The soldier moves the robber and takes one card from seat 2: seat 0 goes from 6 to 7.
		run(0, "Soldier", ",victimIndex:2,location:{x:-1,y:1}");
		assertEquals(new HexLocation(-1, 1), m().getMap().getRobber());
		assertEquals(7, p(0).getResources().total());
		assertEquals(1, p(2).getResources().total());
		run(0, "Soldier", ",victimIndex:-1,location:{x:0,y:0}");
		assertEquals(3, p(0).getVictoryPoints());
		// The third soldier wins the largest army and 2 points: 3 becomes 5.
		run(0, "Soldier", ",victimIndex:-1,location:{x:0,y:1}");
		assertEquals(5, p(0).getVictoryPoints());
		assertEquals(0, tt().getLargestArmy());
		// Every old card has been spent: 3 soldiers and one of each other type.
		assertEquals(0, p(0).getOldDevCards().total());
	}

	/** An accepted offer is added to the sender and taken from the receiver; any answer clears it. */
	@Test
	public void trade() {
		// Seat 0 gets one wood and gives one brick.
		String offer = ",receiver:1,offer:{wood:1,brick:-1}";
		run(0, "offerTrade", offer);
		assertNotNull(m().getTradeOffer());
		run(1, "acceptTrade", ",willAccept:false");
		assertNull(m().getTradeOffer());
		// A refusal clears the offer and leaves seat 0 at 0,0,1,1,1.
		cards(p(0).getResources(), 0, 0, 1, 1, 1);
		run(0, "offerTrade", offer);
		run(1, "acceptTrade", ",willAccept:true");
		assertNull(m().getTradeOffer());
		cards(p(0).getResources(), 0, 1, 1, 0, 1);
		// Seat 1 gave its wood and took the brick.
		cards(p(1).getResources(), 0, 0, 1, 1, 1);
	}

	/** Maritime trade swaps with the bank, chat is kept, and a dev card costs wheat, sheep and ore paid to the bank. */
	@Test
	public void bankChatAndDevCard() {
		// Seat 0 gets an ore and gives a brick to the bank: 0,0,1,1,1 becomes 1,0,1,0,1.
		run(0, "maritimeTrade", ",offer:{ore:1,brick:-1}");
		cards(p(0).getResources(), 1, 0, 1, 0, 1);
		cards(m().getBank(), 15, 18, 17, 17, 17);
		run(0, "sendChat", ",content:'hello all'");
		assertTrue(m().toJSON().contains("hello all"));
		// The card takes the ore, sheep and wheat, emptying the hand; the bank gains one of each.
		run(0, "buyDevCard", "");
		assertEquals(0, p(0).getResources().total());
		// The new card may sit in either hand, so both are counted.
		assertEquals(1, p(0).getNewDevCards().total() + p(0).getOldDevCards().total());
		cards(m().getBank(), 16, 18, 18, 17, 18);
	}
}
