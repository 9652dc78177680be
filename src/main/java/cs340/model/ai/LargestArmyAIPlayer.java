package cs340.model.ai;

import cs340.model.commands.AcceptTrade;
import cs340.model.commands.DiscardCards;
import cs340.model.commands.FinishTurn;
import cs340.model.commands.MaritimeTrade;
import cs340.model.commands.PlaceRoad;
import cs340.model.commands.PlaceSettlement;
import cs340.model.commands.RobPlayer;
import cs340.model.devcard.DevCardType;
import cs340.model.game.Game;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Resource;
import cs340.model.player.ResourceHand;

import java.util.List;

/*
This AI Player plays its monuments first, then soldiers to try to win the
largest army, but still buys dev cards and builds cities, settlements and
roads.
 */
public class LargestArmyAIPlayer extends AIPlayer {

	public LargestArmyAIPlayer(Game game, long playerId, int turnIndex,
			String name) {
		super(game, playerId, turnIndex, name);
		type = AIEngineType.LARGEST_ARMY;
	}

	@Override
	protected void doTurn() {
		// Play monument always
		if (canPlayDevCard(DevCardType.Monument))
			playDevCard(DevCardType.Monument);
		else // Soldiers next, for the largest army
		if (canPlayDevCard(DevCardType.Soldier)) {
			playDevCard(DevCardType.Soldier);
		} else {
			if (canPlayDevCard(DevCardType.Year_of_Plenty)) {
				playDevCard(DevCardType.Year_of_Plenty);
			} else if (canPlayDevCard(DevCardType.Monopoly)) {
				playDevCard(DevCardType.Monopoly);
			} else if (canPlayDevCard(DevCardType.Road_Building)) {
				playDevCard(DevCardType.Road_Building);
			} else {
				// Try to buy a dev card
				if (canBuyDevCard()) {
					buyDevCard();
				} else {
					// try to build a city, city is worth 2 points
					if (canBuildCity()) {
						// loop 15 times to find random vertex to place a city since
						// this bot only places randomly and is ok with doing so.
						for (int i = 15; i > 0; i--)
							if (buildCity(new VertexLocation(
									getRandomHexLocation(),
									getRandomVertexDirection())))
								break;

					}
					// Try to build settlement
					else if (canBuildSettlement()) {
						// make 15 attempts trying to build at a random
						// vertexLocation
						for (int i = 15; i > 0; i--)
							if (buildSettlement(new VertexLocation(
									getRandomHexLocation(),
									getRandomVertexDirection())))
								break;
					} else if (canBuildRoad()) { // build a road if you can
						// make 15 attempts trying to build at a random
						// EdgeLocation
						for (int i = 15; i > 0; i--)
							if (buildRoad(new EdgeLocation(
									getRandomHexLocation(),
									getRandomEdgeDirection())))
								break;

					} else if (canMaritimeTrade())
					{
						doMaritimeTrade();
					}

				}
			}
		}
		// A soldier's robbery plays the rest of the turn (checkCommand), which then ends it already
		if (clientModel.currentTurn() == turnIndex)
			this.sendCommand(new FinishTurn()); // end turn

	}

	@Override
	protected ResourceHand discard() {
		// Get the current card count
		int currentCardCount = me.getResources().total();

		// If the current card count isn't high enough don't discard
		if (currentCardCount <= 7)
			return null;

		// use this formula to calculate how many cards to discard
		int targetDiscardCount = currentCardCount / 2;

		// Cards you will be discarding, start empty and stop when you have the
		// correct number of cards
		ResourceHand toDiscard = new ResourceHand();
		while (toDiscard.total() < targetDiscardCount) {
			if(me.getResources().getWood() - toDiscard.getWood() > 0)
				toDiscard.addToItem(Resource.Wood, 1);
			else if(me.getResources().getBrick() - toDiscard.getBrick() > 0)
				toDiscard.addToItem(Resource.Brick, 1);
			else if(me.getResources().getSheep() - toDiscard.getSheep() > 0)
				toDiscard.addToItem(Resource.Sheep, 1);
			else if(me.getResources().getWheat() - toDiscard.getWheat() > 0)
				toDiscard.addToItem(Resource.Wheat, 1);
			else if(me.getResources().getOre() - toDiscard.getOre() > 0)
				toDiscard.addToItem(Resource.Ore, 1);
		}
		
		// add the resource cards to discard to the command that will send to
		// the server
		DiscardCards command = new DiscardCards(turnIndex, toDiscard);
		sendCommand(command);
		return toDiscard;
	}

	@Override
	protected boolean handleTrade() {
		AcceptTrade acceptTrade = new AcceptTrade();
		acceptTrade.setWillAccept(false);
		sendCommand(acceptTrade);
		return true;
	}

	@Override
	protected void moveRobber() {
		HexLocation hex = null;

		// Find a random location where the robber can be placed and that has
		// players to rob
		while (true) {
			hex = getRandomHexLocation();
			if (clientModel.getMap().canPlaceRobber(hex)) {
				List<Integer> players = clientModel.getMap()
						.getRobbablePlayers(hex, turnIndex);
				if (players.size() == 0)
					continue;

				// rob the player that has the most victory points
				int toRob = -1;
				for (Integer tempPlayer : players) {
					// Ignore your player and the bank
					if (tempPlayer == turnIndex || tempPlayer == -1)
						continue;

					// rob the player with the highest vp
					// But that one player has to have cards
					if (toRob == -1) {
						// we havent robbed anyone yet so lets see if we can rob
						// toRob
						if (clientModel.getPlayers()[tempPlayer]
								.getResources().total() > 0)
							toRob = tempPlayer;
					} else {// we want to rob the player with the highest vp
							// if they have cards and they have at least as
							// many vp as the current toRob player
						if (clientModel.getPlayers()[tempPlayer]
								.getVictoryPoints() >= clientModel
								.getPlayers()[toRob].getVictoryPoints()
								&& clientModel.getPlayers()[tempPlayer]
										.getResources().total() > 0)
							toRob = tempPlayer;
					}

				}
				// if no player with cards was found toRob stays -1

				RobPlayer robber = new RobPlayer(toRob, hex);
				sendCommand(robber);

				return;
			}
		}

	}

	@Override
	// Builds 1st settlement and road first
	protected void doFirstRound() {
		EdgeLocation e = null;
		do {
			e = new EdgeLocation(getRandomHexLocation(),
					getRandomEdgeDirection());
		} while (!clientModel.getMap().canAddRoad(e, turnIndex, true));
		this.sendCommand(new PlaceRoad(e, turnIndex, true));

		VertexLocation[] vLocations = e.neighborVertexes(); // get neighbor
															// Vertex locations
		int i = rand.nextInt(vLocations.length); // index of vertexlocation to placeSettlement on
		VertexLocation v = vLocations[i];

		if (!clientModel.getMap().canAddSettlement(v, turnIndex, false)) // if
																		// can't
																		// place
																		// settlement
			v = vLocations[1 - i];// place on the other vertex

		// Place your settlement
		sendCommand(new PlaceSettlement(v, turnIndex, true));
		sendCommand(new FinishTurn());
	}

	@Override
	protected void doSecondRound() {
		doFirstRound();
	}

	// trade 4 of a resource for 1 wood (4 wood is traded for 1 brick)
	@Override
	protected void doMaritimeTrade() {
		ResourceHand resources = me.getResources();
		ResourceHand hand = new ResourceHand();
		MaritimeTrade trade = new MaritimeTrade();
		trade.playerIndex = turnIndex;

		if (resources.getBrick() >= 4) {
			hand.setBrick(-4);
			hand.setWood(1);
		}

		else if (resources.getWood() >= 4) {
			hand.setWood(-4);
			hand.setBrick(1);
		}

		else if (resources.getSheep() >= 4) {
			hand.setSheep(-4);
			hand.setWood(1);
		}

		else if (resources.getWheat() >= 4) {
			hand.setWheat(-4);
			hand.setWood(1);
		}

		else if (resources.getOre() >= 4) {
			hand.setOre(-4);
			hand.setWood(1);
		}
		trade.setOffer(hand);
		sendCommand(trade);
	}

}
