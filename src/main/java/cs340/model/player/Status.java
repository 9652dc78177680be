/*
 * The phases a turn passes through, from the two setup rounds on.
 */
package cs340.model.player;

public enum Status {
	FirstRound, SecondRound, Rolling, Robbing, Playing, Discarding
}
