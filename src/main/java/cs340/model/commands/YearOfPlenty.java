/*
 * Plays a year of plenty card: it gives the player one card of each chosen resource through give
 * and then marks the card played. Both choices may be the same resource, which gives two of that
 * kind.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.devcard.DevCardType;
import cs340.model.map.Resource;
import cs340.model.message.MessageLine;

/**
 * A year of plenty card: two resource cards from the bank.
 */
public class YearOfPlenty extends DevCard
{
	private Resource resource1;
	private Resource resource2;

	public YearOfPlenty(Resource resource1, Resource resource2)
	{
		// Chains to the no-argument constructor, which sets the card type before the resources are
		// stored.
		this();
		this.resource1 = resource1;
		this.resource2 = resource2;
	}

	public YearOfPlenty()
	{
		super(DevCardType.Year_of_Plenty);
	}

	@Override
	void doDevCard(ClientModel model)
	{
		give(model, playerIndex, resource1, 1);
		give(model, playerIndex, resource2, 1);
		model.getPlayers()[playerIndex].setPlayedDevCard(true);
	}

	@Override
	protected MessageLine makeLog(ClientModel model)
	{
		String name = model.playerName(playerIndex);
		// Each resource is printed through its toString.
		return new MessageLine(name, name + " used Year of Plenty and got a " + resource1 + " and a " + resource2);
	}
}
