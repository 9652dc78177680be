package cs340.model.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's log or chat, oldest line first.
 */
public class MessageList {
	private List<MessageLine> lines = new ArrayList<MessageLine>();

	public void addLine(MessageLine line) {
		lines.add(line);
	}
}
