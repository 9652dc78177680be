/*
 * Takes a player's chosen cards through pay and marks that player as discarded. The status moves
 * to Robbing only when every player's flag is set. RollDice sets those flags first, and sets them
 * true for anyone holding 7 or fewer cards.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;
import cs340.model.player.ResourceHand;
import cs340.model.player.Status;

/**
 * A player's discard after a 7; once nobody owes one, the robber moves.
 */
public class DiscardCards extends Command
{
	private ResourceHand discardedCards;

	public DiscardCards(int playerIndex, ResourceHand discardedCards)
	{
		this.playerIndex = playerIndex;
		this.discardedCards = discardedCards;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " discarded " + discardedCards.total() + " cards.");
	}

	@Override
	public void doAction(ClientModel model)
	{
		pay(model, discardedCards);
		model.getPlayers()[playerIndex].setDiscarded(true);
		// Returns at the first player who still owes a discard, which leaves the status as it was.
		for (Player player : model.getPlayers())
		{
			if (!player.hasDiscarded()) return;
		}
		model.getTurnTracker().setStatus(Status.Robbing);
	}
}
