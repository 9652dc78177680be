/*
 * Implements Access over one SQL table. Subclasses supply the table name, the select statements, a
 * column-to-SQL-literal map and the mapping from a row to an object. Each operation gets a new
 * ConMan from the SimpleMaster, builds the statement text, runs it and closes the connection in a
 * finally block. SQLExceptions are rethrown as DataFailureException.
 */
package cs340.data.simplesql;

import cs340.data.Access;
import cs340.data.DataFailureException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/***
 * Abstract access table that provides easy integration with SQL database.  Focused on single table accesses.
 *
 * @param <T>
 *            the type of object stored in the table
 */
public abstract class SimpleObjectTable<T> implements Access<T, Long> {

	private SimpleMaster master;

	public SimpleObjectTable(SimpleMaster simple) {
		this.master = simple;
	}

	@Override
	public List<T> getAll() {
		return getQuery(getGetAllStatement());
	}

	@Override
	public T get(Long id) {
		String statement = getGetStatement(id);
		List<T> items = getQuery(statement);
		// Returns the first matching row, or null when the select finds none.
		return items.isEmpty() ? null : items.get(0);
	}

	@Override
	public boolean update(Long id, T newValue) {

		String statement = getUpdateString(id, newValue);
		ConMan conner = null;
		try {
			conner = master.getConMan();
			return conner.executeUpdate(statement);

		} catch (SQLException e) {
			throw new DataFailureException(e);
		} finally {
			if (conner != null) {
				conner.cleanUp(true);
			}
		}

	}

	@Override
	public Long add(T toAdd) {
		String statement = getAddString(toAdd);
		ConMan conner = null;
		try {
			conner = master.getConMan();
			// The returned id is the new row's rowid, read back on the same connection by
			// executeSingleInsert.
			return conner.executeSingleInsert(statement);
		} catch (SQLException e) {
			throw new DataFailureException(e);
		} finally {
			if (conner != null) {
				conner.cleanUp(true);
			}
		}
	}

	/**
	 * Values go into the SQL text as given, so each must already be a SQL literal, quoted where
	 * needed.
	 */
	protected abstract Map<String, String> getColValues(T item);

	protected abstract T getItem(ResultSet rs) throws SQLException;

	protected abstract String tableName();

	protected abstract String getGetAllStatement();

	protected abstract String getGetStatement(Long id);

	/**
	 * For columns {a='x', b=2} this builds INSERT INTO t (a,b) VALUES ('x',2);. Names and values
	 * come from the same loop, so they line up whatever order the map gives. substring(1) drops
	 * the leading comma, so the map must not be empty.
	 */
	protected String getAddString(T toAdd) {
		StringBuilder fieldNames = new StringBuilder();
		StringBuilder values = new StringBuilder();

		for (Map.Entry<String, String> entry : getColValues(toAdd).entrySet()) {

			fieldNames.append("," + entry.getKey());
			values.append("," + entry.getValue());

		}

		String statment = "INSERT INTO " + tableName() + " ("
				+ fieldNames.substring(1) + ") " + "VALUES ("
				+ values.substring(1) + ");";
		return statment;
	}

	protected String getUpdateString(Long id, T newValue) {
		StringBuilder setters = new StringBuilder();
		for (Map.Entry<String, String> entry : getColValues(newValue).entrySet()) {
			setters.append("," + entry.getKey() + "=" + entry.getValue());

		}

		// With id null this becomes WHERE id=null, which matches no rows, so update returns false.
		String statment = "UPDATE " + tableName() + " SET "
				+ setters.substring(1) + " WHERE id=" + id;
		return statment;
	}

	protected List<T> getQuery(String query) {
		ConMan conner = null;
		List<T> items = new ArrayList<T>();
		ResultSet rs;
		try {
			conner = master.getConMan();
			rs = conner.executeQuery(query);
			// Each row is mapped while the result set is still open. cleanUp in the finally block
			// runs only after the list is filled.
			while (rs.next()) {
				items.add(getItem(rs));
			}
			return items;
		} catch (SQLException e) {
			throw new DataFailureException(e);
		} finally {
			if (conner != null) {
				conner.cleanUp(true);
			}
		}
	}

}
