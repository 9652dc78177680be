package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.map.Resource;
import cs340.model.message.MessageLine;
import cs340.model.player.Status;

/**
 * Moves the robber after a 7 and takes a random card from the victim (-1: nobody).
 */
public class RobPlayer extends Command
{
	private int victimIndex;
	private HexLocation location;

	public RobPlayer(int victimIndex, HexLocation location)
	{
		this.victimIndex = victimIndex;
		this.location = location;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		return robLog(model, playerIndex, victimIndex);
	}

	static MessageLine robLog(ClientModel model, int thief, int victim)
	{
		String name = model.playerName(thief);
		return new MessageLine(name, name + " moved the robber"
				+ (victim >= 0 ? " and robbed " + model.playerName(victim) : "") + ".");
	}

	@Override
	public void doAction(ClientModel model)
	{
		rob(model, playerIndex, victimIndex, location);
		model.getTurnTracker().setStatus(Status.Playing);
	}

	/**
	 * Puts the robber on the hex, and moves one random card of the victim's to the thief.
	 */
	static void rob(ClientModel model, int thief, int victim, HexLocation location)
	{
		model.getMap().setRobber(location);
		if (victim >= 0)
		{
			Resource stolen = model.getPlayers()[victim].getResources().removeRandomResource();
			if (stolen != null) model.getPlayers()[thief].getResources().addToItem(stolen, 1);
		}
	}
}
