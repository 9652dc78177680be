package cs340.data.simplesql;

import cs340.data.MasterAccess;

import java.io.File;
import java.sql.SQLException;

public class SimpleMaster implements MasterAccess {

	private String databasePath;

	static {
		try {
			Class.forName("org.sqlite.JDBC");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public SimpleMaster() {
		this("db" + File.separator + "simple.sqlite");
	}

	public SimpleMaster(String databasePath) {
		this.databasePath = databasePath;
	}

	@Override
	public SimpleUsers getUserAccess() {
		return new SimpleUsers(this);
	}

	@Override
	public SimpleGames getGameAccess() {
		return new SimpleGames(this);
	}

	ConMan getConMan() throws SQLException {
		return new ConMan(databasePath);
	}

	@Override
	public boolean preservesCommands() {
		return true;
	}

	/**
	 * @return true if this access is persistent-- that is, if this access is
	 *         certain to not lose data when the server goes down.
	 */
	@Override
	public boolean persistent() {
		return true;
	}
}
