package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.message.MessageLine;

/**
 * A road building card: two free roads.
 */
public class RoadBuilding extends DevCard
{
	private EdgeLocation spot1;
	private EdgeLocation spot2;

	public RoadBuilding(EdgeLocation spot1, EdgeLocation spot2)
	{
		this();
		this.spot1 = spot1;
		this.spot2 = spot2;
	}

	public RoadBuilding()
	{
		super(DevCardType.Road_Building);
	}

	@Override
	void doDevCard(ClientModel model)
	{
		for (EdgeLocation spot : new EdgeLocation[] { spot1, spot2 })
		{
			// an AI player that found no place for a road passes none
			if (spot != null) new PlaceRoad(spot, playerIndex, true).doAction(model);
		}
		model.getPlayers()[playerIndex].setPlayedDevCard(true);
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " built two roads.");
	}
}
