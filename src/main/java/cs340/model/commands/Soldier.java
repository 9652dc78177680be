package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;
import cs340.model.player.Status;
import cs340.model.player.TurnTracker;

/**
 * Moves the robber and robs as a 7 does, and counts a soldier: 3 or more, and more than the
 * holder has, take the largest army. Without a hex the robber waits for a robPlayer move.
 */
public class Soldier extends DevCard
{
	private HexLocation location;
	private int victimIndex;

	public Soldier(HexLocation location, int victimIndex)
	{
		this();
		this.location = location;
		this.victimIndex = victimIndex;
	}

	public Soldier()
	{
		super(DevCardType.Soldier);
	}

	@Override
	void doDevCard(ClientModel model)
	{
		TurnTracker tracker = model.getTurnTracker();
		Player[] players = model.getPlayers();
		Player player = players[playerIndex];
		if (location == null) tracker.setStatus(Status.Robbing);
		else RobPlayer.rob(model, playerIndex, victimIndex, location);

		player.addSoldier();
		player.setPlayedDevCard(true);
		int holder = tracker.getLargestArmy();
		if (holder != playerIndex && player.getSoldiers() >= 3
				&& (holder < 0 || player.getSoldiers() > players[holder].getSoldiers()))
		{
			moveAward(model, holder, playerIndex);
			tracker.setLargestArmy(playerIndex);
		}
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		return RobPlayer.robLog(model, playerIndex, location == null ? -1 : victimIndex);
	}
}
