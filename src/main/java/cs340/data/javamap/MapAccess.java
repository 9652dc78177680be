package cs340.data.javamap;

import cs340.data.Access;
import cs340.data.MasterAccess;
import cs340.model.PlayerInfo;
import cs340.model.game.Game;

public class MapAccess implements MasterAccess {

	static MapAccess masterAccess = new MapAccess();
	private MapWrapper<PlayerInfo> playerAccess = new PlayerAccess();
	private MapWrapper<Game> gameAccess = new GameAccess();

	public static MapAccess get() {
		return masterAccess;
	}
	
	protected MapAccess() {
	}

	@Override
	public Access<PlayerInfo, Long> getUserAccess() {
		return playerAccess;
	}

	@Override
	public Access<Game, Long> getGameAccess() {
		return gameAccess;
	}
	

	@Override
	public boolean preservesCommands() {
		return true;
	}
	/**
	 * @return true if this access is persistent-- that is, if this access is certain to not lose data when the server goes down.
	 */
	@Override
	public boolean persistent() {
		return false;
	}
}
