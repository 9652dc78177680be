package cs340.model.hexgrid.abstraction;

/**
 * One place of the grid (a vertex or an edge) and the value that stands on it. Every hex that
 * shares the place holds the same object.
 */
public class MapObject<L, V> {
	protected V value;
	protected L location;

	public MapObject(V value, L location) {
		this.value = value;
		this.location = location;
	}

	public V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value;
	}

	public L getLocation() {
		return location;
	}
}
