/*
 * Applies one dice roll. On a 7 each player's discarded flag records whether they owe nothing, and
 * the status becomes Discarding if anyone owes cards, or Robbing at once if nobody does. Any other
 * number pays out from each hex bearing it and then sets the status to Playing.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.hexgrid.hex.Hex;
import cs340.model.hexgrid.vertex.VertexDirection;
import cs340.model.hexgrid.vertex.VertexValue;
import cs340.model.map.Map;
import cs340.model.map.ResourceHex;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;
import cs340.model.player.Status;

/**
 * A roll of the dice. A 7 makes everyone holding more than 7 cards owe a discard and then sends
 * the robber; any other number pays each building on the hexes with that number.
 */
public class RollDice extends Command
{
	private int number;

	public RollDice(int number)
	{
		this.number = number;
	}

	public int getNumber()
	{
		return number;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " rolled a " + number + ".");
	}

	@Override
	public void doAction(ClientModel model)
	{
		if (number == 7)
		{
			Status status = Status.Robbing;
			for (Player player : model.getPlayers())
			{
				// True means nothing is owed: 7 cards gives true, while 8 gives false, so that
				// player must go through DiscardCards before the robbing.
				player.setDiscarded(player.getResources().total() <= 7);
				if (!player.hasDiscarded()) status = Status.Discarding;
			}
			model.getTurnTracker().setStatus(status);
			return;
		}
		Map map = model.getMap();
		// Every resource hex with the rolled number pays, except the one under the robber.
		for (Hex hex : map.getHexGrid().getHexes())
		{
			if (hex instanceof ResourceHex && ((ResourceHex) hex).getNumber() == number
					&& !hex.getLocation().equals(map.getRobber()))
			{
				// Corners are shared objects, so a building that touches two matching hexes is
				// paid once for each.
				for (VertexDirection d : VertexDirection.values())
				{
					VertexValue building = hex.getVertex(d).getValue();
					if (building.getOwnerID() != -1)
					{
						// Each owned building yields getWorth cards of the hex's resource.
						give(model, building.getOwnerID(), ((ResourceHex) hex).getResource(), building.getWorth());
					}
				}
			}
		}
		model.getTurnTracker().setStatus(Status.Playing);
	}
}
