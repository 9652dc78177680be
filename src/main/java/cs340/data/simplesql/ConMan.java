/*
 * Wraps one SQLite JDBC connection opened on a file path. It keeps the most recent prepared
 * statement and result set in fields so cleanUp can close them. Each execute method overwrites ps,
 * and rs where it is used, so callers run cleanUp once they are done. cleanUp(true) also closes
 * the connection.
 */
package cs340.data.simplesql;

import cs340.data.DataFailureException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ConMan {

	private Connection conn;
	private ResultSet rs;
	private PreparedStatement ps;

	public ConMan(String filepath) throws SQLException {
		conn = DriverManager.getConnection("jdbc:sqlite:" + filepath);

	}

	public Connection getConnection() {
		return conn;
	}

	public ResultSet executeQuery(String allStatement) throws SQLException {
		ps = conn.prepareStatement(allStatement);
		return rs = ps.executeQuery();
	}

	/**
	 * Closes the result set before its statement. Each close helper nulls its field even when
	 * close throws, and rethrows the SQLException as DataFailureException.
	 */
	public void cleanUp(boolean isFinalCleanUp) {
		closeRS();
		closePS();
		if (isFinalCleanUp) {
			closeConnection();
		}

	}

	protected void closePS() {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
				throw new DataFailureException(e);
			} finally {
				ps = null;
			}
		}
	}

	protected void closeRS() {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				throw new DataFailureException(e);
			} finally {
				rs = null;
			}
		}
	}

	protected void closeConnection() {
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				throw new DataFailureException(e);
			} finally {
				conn = null;
			}
		}
	}

	/***
	 * 
	 * @param statement
	 *            The SQL statement to send the database.
	 * @return True only if the statement changed at least one row.
	 * @throws SQLException
	 */
	public boolean executeUpdate(String statement) throws SQLException {
		ps = conn.prepareStatement(statement);
		if (ps.executeUpdate() > 0) {
			return true;
		}
		return false;
	}

	/***
	 * 
	 * @param statement
	 *            The statement to insert.
	 * @return The ID of the value inserted.
	 * @throws SQLException
	 */
	public Long executeSingleInsert(String statement) throws SQLException {
		ps = conn.prepareStatement(statement);
		ps.executeUpdate();
		// Releases the insert statement before ps is reused. last_insert_rowid() reports the last
		// insert on this same connection, so it must run here before the connection closes.
		cleanUp(false);
		ps = conn.prepareStatement("select last_insert_rowid();");
		rs = ps.executeQuery();
		rs.next();
		return Long.valueOf(rs.getInt(1));
	}

}
