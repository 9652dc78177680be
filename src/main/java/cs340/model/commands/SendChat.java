/*
 * Posts a player's message to the game chat under the player's name and echoes it to standard
 * output.
 */
package cs340.model.commands;

import cs340.model.ClientModel;
import cs340.model.message.MessageLine;

public class SendChat extends Command
{
	public String content;
	
	public SendChat() {
		super();
	}

	public void doAction(ClientModel model)
	{
		String source = model.playerName(playerIndex);
		System.out.println(source + " sent the message : '" + content + "'");
		model.getChat().addLine(new MessageLine(source, content));
	}

	@Override
	protected MessageLine makeLog(ClientModel model) {
		// Returning null keeps execute from also writing to the game log.
		return null;
	}

}
