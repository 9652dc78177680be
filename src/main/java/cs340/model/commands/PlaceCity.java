/*
 * Upgrades a vertex to a city for the player set through setOwnerID. It adds one victory point on
 * top of the settlement's and charges the cost through pay.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.message.MessageLine;
import cs340.model.player.ResourceHand;

/**
 * Turns the player's settlement into a city, worth a point more, for 3 ore and 2 wheat.
 */
public class PlaceCity extends Command
{
	private VertexLocation vertexLocation;

	/**
	 * Sets the inherited playerIndex, which is used both to index the players and as the owner
	 * given to the map.
	 */
	public void setOwnerID(int ownerID)
	{
		playerIndex = ownerID;
	}

	public void setVertexLocation(VertexLocation vertexLocation)
	{
		this.vertexLocation = vertexLocation;
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		return new MessageLine(name, name + " upgraded to a city.");
	}

	@Override
	public void doAction(ClientModel model)
	{
		// The vertex is passed as its x, y and direction, in the name given and not the canonical
		// one.
		model.getMap().addCity(vertexLocation.x, vertexLocation.y, vertexLocation.getDirection(), playerIndex);
		model.getPlayers()[playerIndex].addVictoryPoints(1);
		pay(model, new ResourceHand(3, 0, 0, 0, 2));
	}
}
