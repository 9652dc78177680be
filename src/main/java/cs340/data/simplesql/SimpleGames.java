/*
 * Stores each Game as a single XStream XML string in the xml column of the games table.
 * SimpleObjectTable builds the statements and runs the queries.
 */
package cs340.data.simplesql;

import cs340.model.game.Game;
import cs340.util.Clone;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class SimpleGames extends SimpleObjectTable<Game> {

	public SimpleGames(SimpleMaster simple) {
		super(simple);
	}

	/**
	 * Wraps a value in SQL quotes, doubling any single quotes inside it.
	 */
	private static String quoted(String value) {
		// String.valueOf turns a null value into the text null, which becomes 'null'. it's becomes
		// 'it''s'.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	@Override
	protected Map<String, String> getColValues(Game item) {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("xml", quoted(Clone.xstream().toXML(item)));
		return values;
	}

	@Override
	protected Game getItem(ResultSet rs) throws SQLException {
		String gameData = rs.getString("xml");
		Game fetched = (Game) Clone.xstream().fromXML(gameData);
		// The row's id column is copied onto the game after it is read from XML, so it takes the
		// place of any id the stored XML held.
		fetched.id = Long.valueOf(rs.getInt("id")); 
		return fetched;
	}

	@Override
	protected String tableName() {
		return "games";
	}

	@Override
	protected String getGetAllStatement() {
		return "select * from " + tableName();

	}

	@Override
	protected String getGetStatement(Long id) {
		return "select * from " + tableName() + " where id=" + id;

	}

}
