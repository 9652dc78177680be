/*
 * Base for development card commands: doAction runs the card's effect first, then takes one card
 * of cardType out of the player's old dev card hand.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.message.MessageLine;

public abstract class DevCard extends Command
{
	protected DevCardType cardType;
	
	protected DevCard(DevCardType cardType)
	{
		this.cardType = cardType;
	}
	
	
	//Do what the card intends to do
	abstract void doDevCard(ClientModel model);
	
	//Make the correct log
	protected abstract MessageLine makeLog(ClientModel model);
	
	public void doAction(ClientModel model)
	{
		doDevCard(model);
		model.getPlayers()[playerIndex].getOldDevCards().addToItem(cardType, -1);
	}
}
