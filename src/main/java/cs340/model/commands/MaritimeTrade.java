/*
 * Applies a signed bank trade, where negative counts in offer are paid and positive counts are
 * received.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;
import cs340.model.player.Bank;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;

public class MaritimeTrade extends Command
{
	private ResourceHand offer;
	
	public void doAction(ClientModel model) 
	{
		Player sender = model.getPlayers()[playerIndex];
		Bank bank = model.getBank();
		
		// With an offer of -4 brick and +1 wood, the player drops 4 brick and gains 1 wood, while
		// the bank gains 4 brick and loses 1 wood.
		sender.getResources().addAll(offer);
		bank.minusAll(offer);
	}
	
	public ResourceHand getOffer() {
		return offer;
	}

	public void setOffer(ResourceHand offer) {
		this.offer = offer;
	}

	@Override
	protected MessageLine makeLog(ClientModel model) 
	{
		// No log line is written for these trades.
		return null;
	}
	
}
