/*
 * In-memory Access backed by a HashMap with Long keys. Reads return copies made with
 * Clone.clone_xmlLoop, while update and add store the given object reference itself.
 */
package cs340.data.javamap;

import cs340.data.Access;
import cs340.util.Clone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MapWrapper<Value> implements Access<Value, Long> {
	/**
	 * Finds the largest key by sorting into a TreeSet, so keys {0, 1, 5} give 6 and an empty map
	 * gives 0.
	 */
	protected Long getNextKey() {
		if (data.keySet().size() == 0) {
			return 0L;
		}
		return new TreeSet<Long>(data.keySet()).last()+1;
	}

	protected Map<Long, Value> data = new HashMap<Long, Value>();
	
	@Override
	public List<Value> getAll() {
    	return new ArrayList<Value>(Clone.clone_xmlLoop(data.values()));
	}
	
	@Override
	public Value get(Long id) {
		return Clone.clone_xmlLoop(data.get(id));
	}
	
    @Override
	public boolean update(Long id, Value updater) {
		// Stores the value either way, but returns true only when it replaced an existing one.
		if (data.put(id, updater) != null) {
			return true;
		}
		return false;
	}
    
    @Override
	public Long add(Value toAdd) {
		Long nextKey = getNextKey();
		data.put(nextKey, toAdd);
		return nextKey;
	}


}
