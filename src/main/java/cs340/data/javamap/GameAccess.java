/*
 * Stores a game under its own id when that id is set and unused, otherwise under the next free
 * key.
 */
package cs340.data.javamap;

import cs340.model.game.Game;

public class GameAccess extends MapWrapper<Game> {
	@Override
	public Long add(Game g) {
		if (g.id != null && !data.containsKey(g.id)) {
			data.put(g.id,g);
			return g.id;
		}
		return super.add(g);
	}

}
