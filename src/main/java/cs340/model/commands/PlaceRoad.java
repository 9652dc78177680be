/*
 * Places a road for a player and charges for it unless free is set. It then asks
 * LongestRoadVisitor who holds the longest road. When the answer is a player other than the
 * current holder, the award moves and the tracker records the new holder.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.graph.LongestRoadVisitor;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.message.MessageLine;
import cs340.model.player.ResourceHand;
import cs340.model.player.TurnTracker;

/**
 * Builds a road, for a brick and a wood unless it is free, and then settles who holds the
 * longest road.
 */
public class PlaceRoad extends Command
{
	private EdgeLocation roadLocation;
	private boolean free;

	public PlaceRoad(EdgeLocation roadLocation, int playerIndex, boolean free)
	{
		this.roadLocation = roadLocation;
		this.playerIndex = playerIndex;
		this.free = free;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " built a road.");
	}

	@Override
	public void doAction(ClientModel model)
	{
		model.getMap().addRoad(roadLocation.x, roadLocation.y, roadLocation.getDirection(), playerIndex);
		// RoadBuilding creates its roads with free set to true, so they skip this charge.
		if (!free) pay(model, new ResourceHand(0, 1, 0, 1, 0));

		TurnTracker tracker = model.getTurnTracker();
		// Computed after the road is on the map, so the new road counts toward the result.
		int holder = LongestRoadVisitor.getLongestRoad(model.getMap());
		// NO_CHANGE or the same holder leaves everything alone. Otherwise moveAward goes from the
		// old holder to the new one before the tracker is updated, so it still sees the old
		// holder.
		if (holder != LongestRoadVisitor.NO_CHANGE && holder != tracker.getLongestRoad())
		{
			moveAward(model, tracker.getLongestRoad(), holder);
			tracker.setLongestRoad(holder);
		}
	}
}
