/*
 * Holds one seat's state: who sits there, the resource and dev-card hands, soldier and monument
 * counts, points and two per-turn flags. It only stores; callers change the counters and flags.
 * The getters hand out the live hands, so cards added or removed through getResources or the
 * dev-card hands change this player directly.
 */
package cs340.model.player;

import cs340.model.devcard.DevCardHand;

/**
 * One seat of a game: who sits there, the cards they hold and the points they have.
 */
public class Player {
	public Color color;
	private String name;
	private long playerID;
	private int playerIndex;
	private ResourceHand resources = new ResourceHand();
	// Cards bought this turn, which can be played from the next turn on.
	private DevCardHand newDevCards = new DevCardHand();
	/**
	 * Cards that can be played now; at the end of a turn the cards in newDevCards move here.
	 */
	private DevCardHand oldDevCards = new DevCardHand();
	private int soldiers;
	private int monuments;
	private int victoryPoints;
	/**
	 * False for a player who still owes a discard after a 7.
	 */
	private boolean discarded;
	/**
	 * Set once a dev card is played this turn and cleared when the turn ends.
	 */
	private boolean playedDevCard;

	public Player(long playerID, int index, Color color, String name) {
		this.playerID = playerID;
		this.playerIndex = index;
		this.color = color;
		this.name = name;
	}

	public long getPlayerID() {
		return playerID;
	}

	public String getName() {
		return name;
	}

	public Color getColor() {
		return color;
	}

	public ResourceHand getResources() {
		return resources;
	}

	public DevCardHand getNewDevCards() {
		return newDevCards;
	}

	public DevCardHand getOldDevCards() {
		return oldDevCards;
	}

	public int getSoldiers() {
		return soldiers;
	}

	public void addSoldier() {
		soldiers++;
	}

	public void addMonument() {
		monuments++;
	}

	public int getVictoryPoints() {
		return victoryPoints;
	}

	/**
	 * Adds the given amount, so a negative amount takes points away.
	 */
	public void addVictoryPoints(int points) {
		victoryPoints += points;
	}

	public boolean hasDiscarded() {
		return discarded;
	}

	public void setDiscarded(boolean discarded) {
		this.discarded = discarded;
	}

	public boolean hasPlayedDevCard() {
		return playedDevCard;
	}

	public void setPlayedDevCard(boolean playedDevCard) {
		this.playedDevCard = playedDevCard;
	}
}
