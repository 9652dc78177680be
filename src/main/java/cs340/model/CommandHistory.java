/*
 * Applies Commands to a ClientModel and keeps every applied command in order for replay or JSON
 * export. doCommand records a command before running it, and logs it first when verbose is set.
 * repeatAll replays the recorded list and appends each replayed command again.
 */
package cs340.model;

import com.google.gson.Gson;

import cs340.model.commands.Command;

import java.util.ArrayList;

public class CommandHistory {

	private boolean strict;
	private boolean verbose;
	private ArrayList<Command> commands;
	
	
	public CommandHistory(boolean isVerbose, boolean isStrict) {
		strict = isStrict;
		verbose = isVerbose;
		commands = new ArrayList<Command>();

	}

	public boolean doCommand(ClientModel model, Command c) {
		
		commands.add(c);

		if (verbose) {
			c.doLog(model);
		}
		
		c.doAction(model);
		return true;
	}

	public boolean isVerbose() {
		return verbose;
	}

	public void setVerbose(boolean verbose) {
		this.verbose = verbose;
	}

	public boolean isStrict() {
		return strict;
	}

	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	public ArrayList<Command> getCommands() {
		return commands;
	}

	public String toJSON() {
		Gson gson = new Gson();
		// Gson serializes the instance fields, so the output holds both flags and the recorded
		// command list.
		return gson.toJson(this);
	}
	
	public void repeatAll(ClientModel model) {
		// iterate over a copy, since doCommand appends to the history
		for(Command c : new ArrayList<Command>(commands)) {
			doCommand(model, c);
		}
	}
}
