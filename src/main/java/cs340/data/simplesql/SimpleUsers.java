/*
 * Maps PlayerInfo to the username, password, authentication and id columns of the users table. The
 * three strings are quoted and the id is written unquoted.
 */
package cs340.data.simplesql;

import cs340.model.PlayerInfo;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class SimpleUsers extends SimpleObjectTable<PlayerInfo> {

	public SimpleUsers(SimpleMaster simple) {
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
	protected Map<String, String> getColValues(PlayerInfo item) {
		String username = item.getName();
		String password = item.getPassword();
		String authentication = item.getAuthentication();
		Long id = item.getPlayerID();

		HashMap<String, String> values = new HashMap<String, String>();
		values.put("username", quoted(username));
		values.put("password", quoted(password));
		values.put("authentication", quoted(authentication));
		// A null player ID becomes the bare SQL literal null.
		values.put("id", id + "");
		return values;

	}

	@Override
	protected PlayerInfo getItem(ResultSet rs) throws SQLException {
		String username = rs.getString("username");
		String password = rs.getString("password");
		String authentication = rs.getString("authentication");
		// getLong returns 0 when the id column is SQL NULL.
		Long id = rs.getLong("id");

		return new PlayerInfo(username, password, id, authentication);
	}

	@Override
	protected String tableName() {
		return "users";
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
