package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.CatanHex;
import cs340.model.map.ResourceHex;
import cs340.model.message.MessageLine;
import cs340.model.player.ResourceHand;
import cs340.model.player.Status;

/**
 * Builds a settlement, worth a point, for a brick, wood, sheep and wheat unless it is free. The
 * one built in the second setup round yields a card of each resource hex around it.
 */
public class PlaceSettlement extends Command
{
	private VertexLocation vertexLocation;
	private boolean free;

	public PlaceSettlement(VertexLocation vertexLocation, int playerIndex, boolean free)
	{
		this.vertexLocation = vertexLocation;
		this.playerIndex = playerIndex;
		this.free = free;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " built a settlement.");
	}

	@Override
	public void doAction(ClientModel model)
	{
		model.getMap().addSettlement(vertexLocation.x, vertexLocation.y, vertexLocation.getDirection(), playerIndex);
		model.getPlayers()[playerIndex].addVictoryPoints(1);
		if (!free) pay(model, new ResourceHand(0, 1, 1, 1, 1));
		if (model.getTurnTracker().getStatus() == Status.SecondRound)
		{
			for (VertexLocation name : vertexLocation.equivalenceGroup())
			{
				CatanHex hex = model.getMap().getHex(name);
				if (hex instanceof ResourceHex) give(model, playerIndex, ((ResourceHex) hex).getResource(), 1);
			}
		}
	}
}
