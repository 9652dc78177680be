/*
 * Plays a monument card for the player at playerIndex: it records the monument, adds one victory
 * point and marks that a development card was played this turn.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;

/**
 * A monument card: a victory point.
 */
public class Monument extends DevCard
{
	public Monument()
	{
		super(DevCardType.Monument);
	}

	@Override
	void doDevCard(ClientModel model)
	{
		Player player = model.getPlayers()[playerIndex];
		player.addMonument();
		player.addVictoryPoints(1);
		// FinishTurn clears this flag when the turn ends.
		player.setPlayedDevCard(true);
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " built a monument and gained a victory point.");
	}
}
