/*
 * Holds a user's name, password, optional numeric ID and authentication token in public fields.
 * The two shorter constructors chain to the four-argument one and fill any ID or token not given
 * with null, so a new user has neither until they are set.
 */
package cs340.model;

import java.util.UUID;

/**
 * A registered user. It travels as the catan.user cookie (JSON) and is stored as a users row.
 */
public class PlayerInfo {
	public String name;
	public String password;
	public Long playerID;
	public String authentication;

	public PlayerInfo(String name, String password) {
		this(name, password, null);
	}

	public PlayerInfo(String name, String password, Long playerID) {
		this(name, password, playerID, null);
	}

	public PlayerInfo(String name, String password, Long playerID, String authentication) {
		this.name = name;
		this.password = password;
		this.playerID = playerID;
		this.authentication = authentication;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public Long getPlayerID() {
		return playerID;
	}

	public String getAuthentication() {
		return authentication;
	}

	/**
	 * Overwrites any earlier token with a fresh random UUID in its standard text form.
	 */
	public void generateAuthentication() {
		authentication = UUID.randomUUID().toString();
	}

	@Override
	public String toString() {
		// Only name and ID are printed; the password and token stay out of the text.
		return "PlayerInfo [name=" + name + ", playerID=" + playerID + "]";
	}
}
