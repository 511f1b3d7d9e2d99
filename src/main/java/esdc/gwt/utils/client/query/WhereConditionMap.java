/*
 * Keeps key-value pairs in two parallel lists, so keys come back in insertion order. A put on an
 * existing key overwrites that value in place and keeps its position.
 */
package esdc.gwt.utils.client.query;

import java.util.ArrayList;
import java.util.List;

public class WhereConditionMap<T1, T2> {
	
	private List<T1> keys;
	private List<T2> values;
	
	
	public WhereConditionMap() {
		keys = new ArrayList<T1>();
		values = new ArrayList<T2>();
	}	
	public List<T1> getKeys() {
		return keys;
	}
	public List<T2> getValues() {
		return values;
	}
	
	/**
	 * A missing key gives index -1, and values.get(-1) throws IndexOutOfBoundsException.
	 */
	public T2 getValue(T1 key) {
		return values.get(keys.indexOf(key));
	}
	public T2 getValue(int index) {
		return values.get(index);		
	}		
	public void put(T1 key, T2 value) {
		if (keys.contains(key)) {
			int index = keys.indexOf(key);
			keys.set(index, key);
			values.set(index, value);
		} else {
			keys.add(key);
			values.add(value);
		}
	}
	public boolean isEmpty() {
		return keys.isEmpty();
	}
	
	/**
	 * The new map has its own lists, but its keys and values are the same objects.
	 */
	public WhereConditionMap<T1, T2> copy() {
		WhereConditionMap<T1, T2> copy = new WhereConditionMap<T1, T2>();
		for (int i = 0; i < keys.size(); i++) {
			copy.put(keys.get(i), values.get(i));
		}
		return copy;
	}
	@Override
	public String toString() {
		String s = "";
		for (int i = 0; i < keys.size(); i++) {
			s += keys.get(i) + "" + values.get(i) + "\n";
		}
		return s;
	}
	
	
}
