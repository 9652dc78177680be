/*
 * Draws a development card for the current player, puts it in the matching dev card hand and
 * charges the card's price to the bank through pay.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;

public class BuyDevCard extends Command 
{

	@Override
	protected MessageLine makeLog(ClientModel model) 
	{
		// execute calls makeLog before doAction, so this assignment also decides whose hand
		// doAction changes.
		playerIndex = model.getTurnTracker().getCurrentTurn();
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " bought a Development Card.");
	}


	@Override
	public void doAction(ClientModel model)
	{
		DevCardType boughtCard = model.getDeck().removeRandomResource();
		
		Player ap = model.getPlayers()[playerIndex];
		if(boughtCard == DevCardType.Monument)
		{
			// Monuments go straight to the old hand instead of the new one.
			ap.getOldDevCards().addToItem(boughtCard, 1);
		}
		else
		{
			ap.getNewDevCards().addToItem(boughtCard, 1);
		}
		pay(model, new ResourceHand(1, 0, 1, 0, 1));
	}
}
