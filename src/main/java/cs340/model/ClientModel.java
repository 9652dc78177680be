package cs340.model;

import com.google.gson.Gson;

import cs340.model.commands.OfferTrade;
import cs340.model.devcard.DevCardDeck;
import cs340.model.map.Map;
import cs340.model.message.MessageList;
import cs340.model.player.Bank;
import cs340.model.player.Player;
import cs340.model.player.TurnTracker;
import cs340.util.Clone;

/**
 * The whole state of one game, as the moves change it and the client is sent it.
 */
public class ClientModel {
	private Bank bank = new Bank();
	private DevCardDeck deck = new DevCardDeck();
	private MessageList chat = new MessageList();
	private MessageList log = new MessageList();
	private Map map;
	private Player[] players;
	// The offer waiting for its receiver's answer, or null.
	private OfferTrade tradeOffer;
	private TurnTracker turnTracker = new TurnTracker();

	public ClientModel(Map map, Player[] players) {
		this.map = map;
		this.players = players;
	}

	public Bank getBank() {
		return bank;
	}

	public DevCardDeck getDeck() {
		return deck;
	}

	public MessageList getChat() {
		return chat;
	}

	public MessageList getLog() {
		return log;
	}

	public Map getMap() {
		return map;
	}

	public Player[] getPlayers() {
		return players;
	}

	public OfferTrade getTradeOffer() {
		return tradeOffer;
	}

	public void setTradeOffer(OfferTrade tradeOffer) {
		this.tradeOffer = tradeOffer;
	}

	public TurnTracker getTurnTracker() {
		return turnTracker;
	}

	public int currentTurn() {
		return turnTracker.getCurrentTurn();
	}

	public String playerName(int index) {
		return players[index].getName();
	}

	@Override
	public ClientModel clone() {
		return Clone.clone_xmlLoop(this);
	}

	public String toJSON() {
		return new Gson().toJson(this);
	}

	@Override
	public int hashCode() {
		return toJSON().hashCode();
	}

	/**
	 * Models are equal when every part of them is: their JSON is the same.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof ClientModel && toJSON().equals(((ClientModel) o).toJSON());
	}
}
