/*
 * Development card that moves every card of one resource from the other players into the playing
 * player's hand.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.map.Resource;
import cs340.model.message.MessageLine;
import cs340.model.player.Player;

public class Monopoly extends DevCard 
{
	Resource resource;
	
	public Monopoly(Resource resource)
	{
		this();
		this.resource = resource;
	}

	/**
	 * Leaves resource unset until setResource or deserialization fills it.
	 */
	public Monopoly() 
	{
		super(DevCardType.Monopoly);
	}
	
	public Resource getResource() {
		return resource;
	}


	public void setResource(Resource resource) {
		this.resource = resource;
	}


	@Override
	void doDevCard(ClientModel model) 
	{
		Player[] players = model.getPlayers();
		Player robber = players[playerIndex];
		// Walks player indices 0 to 3 and skips the player's own. For example, player 1 taking
		// wheat from hands holding 2, 0 and 3 wheat ends with 5 more, and the others with none.
		for(int count = 0; count < 4; count++)
		{
			if(count != playerIndex)
			{
				int rCount = players[count].getResources().getItem(resource);
				players[count].getResources().setItemTo(resource, 0);
				robber.getResources().addToItem(resource, rCount);
				robber.setPlayedDevCard(true);
			}
		}
	}


	@Override
	protected MessageLine makeLog(ClientModel model) 
	{
		String name = model.playerName(playerIndex);
		// The resource name is lowercased for the message.
		return new MessageLine(name, name + " stole everyones "+ resource.toString().toLowerCase());
	}

}
