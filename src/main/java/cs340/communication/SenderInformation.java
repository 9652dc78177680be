/*
 * Holds the player ID, game ID, authentication string and timestamp that go with a sender's JSON
 * data. It can be built from all four values or from a PlayerInfo.
 */
package cs340.communication;

import cs340.model.PlayerInfo;

/**
 * Basic data associated with sender of JSON data
 */
public class SenderInformation {
	public Long playerID;
	public Long gameID;
	public String authentication;
	String timestamp;

	public SenderInformation(Long playerID, Long gameID, String auth, String timestamp) {
		this.playerID = playerID;
		this.gameID = gameID;
		this.authentication = auth;
		this.timestamp = timestamp;
	}

	/**
	 * Takes the ID and authentication from the PlayerInfo. The game ID stays null until setGameID
	 * is called, and the timestamp starts as an empty string.
	 */
	public SenderInformation(PlayerInfo pi) {
		playerID = pi.getPlayerID();
		gameID = null;
		authentication = pi.getAuthentication();
		timestamp = "";
	}

	/***
	 *
	 * @return the stored timestamp.
	 */
	public String getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp
	 *            the new timestamp
	 */
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public Long getPlayerID() {
		return playerID;
	}
	
	/**
	 * Takes a primitive long that is autoboxed, so this setter can't reset the ID to null.
	 */
	public void setPlayerID(long playerID) {
		this.playerID = playerID;
	}
	
	public Long getGameID() {
		return gameID;
	}
	
	public void setGameID(long gameID) {
		this.gameID = gameID;
	}

	@Override
	public String toString() {
		// Leaves out the authentication string and the timestamp.
		return "SenderInformation [playerID=" + playerID + ", gameID=" + gameID
				+ "]";
	}
}
