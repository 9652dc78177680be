package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;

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
}
