package cs340.data;

import java.util.List;

/**
 * Generic access interface, for accessing basic data models
 * 
 */
public interface Access<T, N> {
	List<T> getAll();

	T get(N id);

	/**
	 * Swaps a value at the place designated by id
	 * 
	 * @param id
	 *            The id of the swapping place
	 * @param updater
	 *            The new object that will live at 'id'
	 * @return true if an existing value was replaced
	 */
	public abstract boolean update(N id, T updater);

	/**
	 * Appends toAdd to the end of the list.
	 * 
	 * @param toAdd
	 *            The object the be added
	 * @return The id of the added location.
	 */
	public abstract N add(T toAdd);
}
