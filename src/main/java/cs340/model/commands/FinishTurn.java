/*
 * Advances the turn tracker according to its status. In the two setup rounds only the turn index
 * moves, up and then down, and the round changes at the ends. In normal play the finishing
 * player's new development cards become old, their played flag is cleared, and the next player
 * rolls.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;
import cs340.model.player.Status;
import cs340.model.player.TurnTracker;

/**
 * Ends the current turn. The setup rounds run 0, 1, 2, 3 and then 3, 2, 1, 0; after them the
 * turn goes round, each player starting by rolling.
 */
public class FinishTurn extends Command
{
	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(model.currentTurn());
		return new MessageLine(name, name + "'s turn just ended");
	}

	@Override
	public void doAction(ClientModel model)
	{
		TurnTracker tracker = model.getTurnTracker();
		int turn = tracker.getCurrentTurn();
		if (tracker.getStatus() == Status.FirstRound)
		{
			// On player 3 the index stays at 3, so that player also opens the second round.
			if (turn == 3) tracker.setStatus(Status.SecondRound);
			else tracker.setCurrentTurn(turn + 1);
		}
		else if (tracker.getStatus() == Status.SecondRound)
		{
			// Player 0 closes the second round and then rolls first, with no change to the index.
			if (turn == 0) tracker.setStatus(Status.Rolling);
			else tracker.setCurrentTurn(turn - 1);
		}
		else
		{
			Player player = model.getPlayers()[turn];
			// Cards bought this turn are added to the old hand, and then each new count is set to
			// zero.
			player.getOldDevCards().addAll(player.getNewDevCards());
			for (DevCardType card : DevCardType.values())
			{
				player.getNewDevCards().setItemTo(card, 0);
			}
			player.setPlayedDevCard(false);
			// Wraps after the last player: (3 + 1) % 4 = 0.
			tracker.setCurrentTurn((turn + 1) % 4);
			tracker.setStatus(Status.Rolling);
		}
	}
}
