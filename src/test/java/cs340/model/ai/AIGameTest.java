/*
 * Runs a game in which the test plays seat 0 and three LARGEST_ARMY AIs fill seats 1 to 3. After
 * each command the test sends, the AIs take their own turns inside doAction until seat 0 must act
 * again, so each test checks the state at that hand-back. The shared random source is seeded
 * first, so the AIs choose the same way on every run. The helpers send commands as JSON, make seat
 * 0's setup placement, discard half of seat 0's hand and count each seat's pieces.
 */
package cs340.model.ai;

import static org.junit.Assert.*;

import com.google.gson.Gson;

import cs340.model.CommandHistory;
import cs340.model.ModelGenerator;
import cs340.model.commands.AcceptTrade;
import cs340.model.commands.Command;
import cs340.model.commands.CommandDeserializer;
import cs340.model.commands.FinishTurn;
import cs340.model.commands.PlaceRoad;
import cs340.model.commands.PlaceSettlement;
import cs340.model.commands.RobPlayer;
import cs340.model.commands.RollDice;
import cs340.model.devcard.DevCardType;
import cs340.model.game.Game;
import cs340.model.hexgrid.abstraction.Value;
import cs340.model.hexgrid.edge.EdgeDirection;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Map;
import cs340.model.map.Resource;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;
import cs340.model.player.Status;
import cs340.util.RandomFactory;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Random;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

public class AIGameTest {

	Game g;
	Player[] p;
	Map map;

	@Before
	public void newGame() {
		// The seed is set before the game and its AIs are made, so their choices repeat from run
		// to run.
		new RandomFactory(true, 0).setSeed(340);
		g = new Game(1L, "AI Game", ModelGenerator.makeModelForAI(), new CommandHistory(true, false));
		// Each call must succeed while a seat is free; three calls fill seats 1 to 3.
		for (int i = 0; i < 3; i++) assertTrue(g.addAIPlayer("LARGEST_ARMY"));
		p = g.getModel().getPlayers();
		map = g.getModel().getMap();
	}

	/**
	 * Extra fields must start with a comma: act("finishTurn", 0, "") sends
	 * {"type":"finishTurn","playerIndex":0}.
	 */
	void act(String type, int player, String rest) {
		g.doAction(CommandDeserializer.get().fromJson("{\"type\":\"" + type + "\",\"playerIndex\":" + player + rest + "}", Command.class));
	}

	Status status() {
		return g.getModel().getTurnTracker().getStatus();
	}

	int turn() {
		return g.getModel().currentTurn();
	}

	/**
	 * Takes the first corner, in grid order, where seat 0 may put a setup settlement with a legal
	 * setup road beside it. It places the road and then the settlement and ends the turn, which
	 * lets the AIs play on; if no corner qualifies the test fails.
	 */
	void place() {
		for (HexLocation h : map.getHexGrid().getLocations())
			for (VertexDirection d : VertexDirection.values()) {
				VertexLocation v = new VertexLocation(h, d);
				for (EdgeLocation e : v.connectedEdges())
					if (map.canAddSettlement(v, 0, true) && map.canAddRoad(e, 0, true)) {
						g.doAction(new PlaceRoad(e, 0, true));
						g.doAction(new PlaceSettlement(v, 0, true));
						act("finishTurn", 0, "");
						return;
					}
			}
		fail("no place left");
	}

	/**
	 * Picks cards resource by resource in enum order until half the hand, rounded down, is chosen;
	 * from 9 cards it discards 4.
	 */
	void discard() {
		// Seat 0 must still owe its discard, or this command would not be expected.
		assertFalse(p[0].hasDiscarded());
		ResourceHand h = p[0].getResources(), d = new ResourceHand();
		for (Resource r : Resource.values())
			while (d.total() < h.total() / 2 && d.getItem(r) < h.getItem(r)) d.addToItem(r, 1);
		act("discardCards", 0, ",\"discardedCards\":" + new Gson().toJson(d));
	}

	/**
	 * A road or building is one object shared by every hex that meets it, so an identity set
	 * counts each piece once, however many hexes reach it.
	 */
	int built(int owner, boolean roads) {
		Set<Value> s = Collections.newSetFromMap(new IdentityHashMap<>());
		for (Hex h : map.getHexGrid().getHexes())
			for (int i = 0; i < 6; i++) {
				Value v = roads ? h.getEdge(EdgeDirection.values()[i]).getValue() : h.getVertex(VertexDirection.values()[i]).getValue();
				if (v.getOwnerID() == owner) s.add(v);
			}
		return s.size();
	}

	/** The AIs place a road and a settlement in each setup round, in turn order 1-3 then 3-1, and hand back to Carol. */
	@Test
	public void setupRounds() {
		place();
		assertEquals(Status.SecondRound, status());
		assertEquals(0, turn());
		String order = "";
		for (Command c : g.getHistory().getCommands())
			if (c instanceof PlaceSettlement) order += c.playerIndex;
		// Settlements go 0 to 3 in the first round, then 3 back to 1 in the second, so seat 0's
		// second settlement is still to come.
		assertEquals("0123321", order);
		for (int i = 1; i < 4; i++) {
			// Each AI has two settlements, a point each, and two roads.
			assertEquals(2, p[i].getVictoryPoints());
			assertEquals(2, built(i, false));
			assertEquals(2, built(i, true));
		}
		place();
		// Seat 0's second placement ends setup, and seat 0 rolls first.
		assertEquals(Status.Rolling, status());
		assertEquals(0, turn());
	}

	/** On an AI's 7 the AIs over 7 cards discard half (one at 7 keeps its cards), all wait for Carol's discard, then the roller moves the robber, plays no monument it lacks at 10 points, and play comes round to Carol. */
	@Test
	public void aiRollsSeven() {
		place();
		place();
		// Eight ore puts seat 2 over seven cards so it must discard; the eight wood do the same
		// for seat 0.
		p[2].getResources().addToItem(Resource.Ore, 8);
		p[0].getResources().addToItem(Resource.Wood, 8);
		// With its two setup points, seat 1 now has 10, the state in which it must not play a
		// Monument it lacks.
		p[1].addVictoryPoints(8);
		int before = p[2].getResources().total();
		HexLocation robber = map.getRobber();
		// Index n is where the roll will be recorded, so later commands can be found by offset.
		int n = g.getHistory().getCommands().size();
		// The turn is moved straight to seat 1, so an AI makes the roll.
		g.getModel().getTurnTracker().setCurrentTurn(1);
		act("rollNumber", 1, ",\"number\":7");
		assertEquals(Status.Discarding, status());
		assertEquals(1, turn());
		assertTrue(p[2].hasDiscarded());
		assertTrue(p[3].hasDiscarded());
		// Seat 2 keeps the larger half: from 11 cards it keeps 6.
		assertEquals(before - before / 2, p[2].getResources().total());
		// The robber stays put while discards are owed.
		assertEquals(robber, map.getRobber());
		// Seat 0's discard clears the last debt; the AI then robs, ends its turn, and play runs on
		// to seat 0's roll.
		discard();
		assertEquals(0, turn());
		assertEquals(Status.Rolling, status());
		// The robbery is expected three commands after the roll.
		Command rob = g.getHistory().getCommands().get(n + 3);
		assertTrue(rob instanceof RobPlayer);
		assertEquals(1, rob.playerIndex);
		// The JSON forms of the two hexes are compared, so the robber must have moved to another
		// hex.
		assertNotEquals(new Gson().toJsonTree(robber), new Gson().toJsonTree(rob).getAsJsonObject().get("location"));
		assertTrue("AI played a monument it lacks", p[1].getOldDevCards().getItem(DevCardType.Monument) >= 0);
		// A separate AI given exactly seven ore checks the limit: seven is not over it, so discard
		// returns null.
		LargestArmyAIPlayer seven = new LargestArmyAIPlayer(g, -2, 3, "Seven");
		seven.getPlayer().getResources().addToItem(Resource.Ore, 7);
		assertNull("an AI with exactly 7 cards discarded", seven.discard());
	}

	/** An AI refuses a trade offered to it, which clears the offer. */
	@Test
	public void refusesTrade() {
		place();
		place();
		// Seat 0 offers to get one wood for one brick from seat 2, which answers inside the same
		// doAction.
		act("offerTrade", 0, ",\"receiver\":2,\"offer\":{\"wood\":1,\"brick\":-1}");
		assertNull(g.getModel().getTradeOffer());
		// The last recorded command is seat 2's answer.
		Command answer = g.getHistory().getCommands().get(g.getHistory().getCommands().size() - 1);
		assertTrue(answer instanceof AcceptTrade);
		assertEquals(2, answer.playerIndex);
	}

	/** 100 rounds with three AIs come back to Carol's roll each time, the AIs gain points, play only cards they hold, move the robber after each 7, and no card is made or lost. */
	@Test
	public void longGame() {
		place();
		place();
		// A separately seeded Random rolls two dice, giving the same totals from 2 to 12 each run.
		Random r = new Random(1);
		for (int round = 0; round < 100; round++) {
			assertEquals(0, turn());
			assertEquals(Status.Rolling, status());
			act("rollNumber", 0, ",\"number\":" + (r.nextInt(6) + r.nextInt(6) + 2));
			if (status() == Status.Discarding) discard();
			// After a 7, seat 0 moves the robber to the first hex it may take and robs no one
			// (-1).
			if (status() == Status.Robbing)
				for (HexLocation h : map.getHexGrid().getLocations())
					if (map.canPlaceRobber(h)) {
						g.doAction(new RobPlayer(-1, h));
						break;
					}
			assertEquals(Status.Playing, status());
			act("finishTurn", 0, "");
			// Any stop before seat 0's next roll must be a 7 from an AI with seat 0 owing a
			// discard.
			while (turn() != 0 || status() != Status.Rolling) {
				assertEquals(Status.Discarding, status());
				discard();
			}
			for (int i = 1; i < 4; i++)
				for (DevCardType t : DevCardType.values())
					assertTrue("AI played a card it lacks", p[i].getOldDevCards().getItem(t) >= 0);
		}
		// Going through the history in order, each 7 must be followed by a robbery before any
		// FinishTurn.
		boolean robberDue = false;
		for (Command c : g.getHistory().getCommands()) {
			if (c instanceof RollDice) robberDue = ((RollDice) c).getNumber() == 7;
			if (c instanceof RobPlayer) robberDue = false;
			assertFalse("turn ended before the robber moved", c instanceof FinishTurn && robberDue);
		}
		// Each resource's bank count plus all four hands must stay 19, the bank's starting count.
		for (Resource x : Resource.values()) {
			int n = g.getModel().getBank().getItem(x);
			for (Player q : p) n += q.getResources().getItem(x);
			assertEquals("cards made or lost", 19, n);
		}
		// Setup alone gives the three AIs 6 points, so more than 6 means at least one gained a
		// point.
		assertTrue(p[1].getVictoryPoints() + p[2].getVictoryPoints() + p[3].getVictoryPoints() > 6);
	}
}
