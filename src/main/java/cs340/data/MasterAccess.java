package cs340.data;

import cs340.model.PlayerInfo;
import cs340.model.game.Game;

public interface MasterAccess {

	public abstract Access<PlayerInfo, Long> getUserAccess();

	public abstract Access<Game, Long> getGameAccess();

	/***
	 * 
	 * @return whether or not this source preserves commands.
	 */
	public abstract boolean preservesCommands();

	/***
	 * @return true if this access is persistent-- that is, if this access is certain to not lose data when the server goes down.
	 */
	public abstract boolean persistent();

}
