/*
 * Stores a player under its own player ID when that ID is set and unused, otherwise under the next
 * free key.
 */
package cs340.data.javamap;

import cs340.model.PlayerInfo;

public class PlayerAccess extends MapWrapper<PlayerInfo> {
	@Override
	public Long add(PlayerInfo pi) {
		if (pi.getPlayerID() != null && !data.containsKey(pi.getPlayerID())) {
			data.put(pi.getPlayerID(),pi);
			return pi.getPlayerID();
		}
		return super.add(pi);
	}
}
