/*
 * Applies the receiver's answer to the offer the model holds. On acceptance the offer is added to
 * the sender's resources and subtracted from the receiver's, and on either answer the pending
 * offer is cleared.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;

/**
 * The receiver's answer to the pending offer: when it accepts, the two swap the offered cards.
 */
public class AcceptTrade extends Command
{
	private boolean willAccept;

	public void setWillAccept(boolean willAccept)
	{
		this.willAccept = willAccept;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + (willAccept ? " accepted" : " rejected") + " the trade.");
	}

	@Override
	public void doAction(ClientModel model)
	{
		OfferTrade trade = model.getTradeOffer();
		// The stored offer is read only when accepting, so accepting needs a pending offer.
		if (willAccept)
		{
			Player[] players = model.getPlayers();
			players[trade.playerIndex].getResources().addAll(trade.getOffer());
			players[trade.getReceiver()].getResources().minusAll(trade.getOffer());
		}
		// Cleared after both an acceptance and a rejection.
		model.setTradeOffer(null);
	}
}
