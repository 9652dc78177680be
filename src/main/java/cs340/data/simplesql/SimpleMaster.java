package cs340.data.simplesql;

import cs340.data.DataFailureException;
import cs340.data.MasterAccess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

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
		// create the database's folder and the tables in schema.sql when they are missing
		new File(databasePath).getAbsoluteFile().getParentFile().mkdirs();
		try (InputStream schema = SimpleMaster.class.getResourceAsStream("/schema.sql");
				Connection conn = getConMan().getConnection();
				Statement statement = conn.createStatement()) {
			// the sqlite driver runs every statement of the script in one call
			statement.executeUpdate(new String(schema.readAllBytes(), StandardCharsets.UTF_8));
		} catch (IOException | SQLException e) {
			throw new DataFailureException(e);
		}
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
