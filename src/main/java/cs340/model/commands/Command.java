package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.map.Resource;
import cs340.model.message.MessageLine;
import cs340.model.player.ResourceHand;

public abstract class Command
{
	public String type;
    public int playerIndex;
    
    //Setter and getters for the type
    public void setType(String type) {this.type = type;}
    public String getType() {return type;}

    //The main action
    public void execute(ClientModel model)
    {
    	MessageLine l = makeLog(model);
    	doAction(model);
    	if(l != null)
    		model.getLog().addLine(l);
    }
    
    /**
     * Make a log message
     */
    protected abstract MessageLine makeLog(ClientModel model);
    
    /*
     * Do the command to the model
     */
    public abstract void doAction(ClientModel model);
    
    /**
     * Just add to the log
     * @param model
     */
    
	public void doLog(ClientModel model) 
	{
		MessageLine l = makeLog(model);
		
		if(l != null)
			model.getLog().addLine(l);
	}

	/**
	 * Moves the cards from the player's hand into the bank.
	 */
	protected void pay(ClientModel model, ResourceHand cards)
	{
		model.getPlayers()[playerIndex].getResources().minusAll(cards);
		model.getBank().addAll(cards);
	}

	/**
	 * Moves the 2 points of the longest road or the largest army from one holder to another
	 * (-1: nobody).
	 */
	protected static void moveAward(ClientModel model, int from, int to)
	{
		if (from >= 0) model.getPlayers()[from].addVictoryPoints(-2);
		if (to >= 0) model.getPlayers()[to].addVictoryPoints(2);
	}

	/**
	 * Moves cards of one resource from the bank to a player.
	 */
	protected static void give(ClientModel model, int player, Resource resource, int amount)
	{
		model.getPlayers()[player].getResources().addToItem(resource, amount);
		model.getBank().addToItem(resource, -amount);
	}
}
