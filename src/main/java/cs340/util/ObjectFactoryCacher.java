package cs340.util;

import java.util.HashMap;
import java.util.Map;

/**
 * A very simple caching object factory.  Takes a key
 * and returns an object the factory has cached or creates
 * and caches a new one.
 * 
 * This is abstract so can be refined.
 *
 */
public abstract class ObjectFactoryCacher<K,V> {

	private Map<K,V> objects = new HashMap<K,V>();
	
	/**
	 * Returns value mapped to key.  If the value
	 * is null, uses the factory function to create
	 * a new one and stores it in the map for later use.
	 * WARNING:  using this factory with a key that does
	 * not have semantic meaning to the refined version
	 * of this class is likely to cause problems and NULLs.
	 * 
	 * @param key Key to get or create value for.
	 * @return Value for key.
	 */
	public V get(K key) {
		// A key stored with a null value counts as missing, so it gets a fresh value. If
		// getNewValue returns null, every later call for that key calls the factory again.
		if (objects.get(key) == null) {
			objects.put(key, getNewValue());
		}
		// Read back from the map so the caller gets exactly what was stored for the key.
		return objects.get(key);
	}
	
	/**
	 * Must be implemented in the refined version 
	 * of this class.  Creates the value that will
	 * be stored in the map.
	 * @return Newly created value.
	 */
	protected abstract V getNewValue();
	
}
