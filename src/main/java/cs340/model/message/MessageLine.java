/*
 * One line of the log or chat: its sender and text.
 */
package cs340.model.message;

public class MessageLine {
	private String source;
	private String message;

	public MessageLine(String source, String message) {
		this.source = source;
		this.message = message;
	}
}
