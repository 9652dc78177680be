package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;
import cs340.model.player.ResourceHand;

/**
 * Offers a trade to another player; the model holds it until the receiver answers. The offer
 * is signed as MaritimeTrade's: it is added to the sender and taken from the receiver.
 */
public class OfferTrade extends Command
{
	private ResourceHand offer;
	private int receiver;

	public ResourceHand getOffer()
	{
		return offer;
	}

	public int getReceiver()
	{
		return receiver;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		return null;
	}

	@Override
	public void doAction(ClientModel model)
	{
		model.setTradeOffer(this);
	}
}
