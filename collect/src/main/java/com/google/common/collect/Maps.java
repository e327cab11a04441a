/*
 * Wraps map lookups so that a key the map rejects, by its type or because it is null, reads as
 * absent: safeContainsKey gives false and safeGet gives null.
 */
package com.google.common.collect;

import java.util.Map;

final class Maps {

	static boolean safeContainsKey(Map map, Object key) {
		try {
			return map.containsKey(key);
		} catch (ClassCastException e) {
			return false;
		} catch (NullPointerException e) {
			return false;
		}
	}

	static Object safeGet(Map map, Object key) {
		try {
			return map.get(key);
		} catch (ClassCastException e) {
			return null;
		} catch (NullPointerException e) {
			return null;
		}
	}
}
