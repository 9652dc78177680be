/*
 * Player colours; getValue gives a colour's declaration position, red being 0.
 */
package cs340.model.player;

public enum Color {
	red, orange, yellow, blue, green, purple, puce, white, brown;

	public int getValue() {
		return ordinal();
	}
}
