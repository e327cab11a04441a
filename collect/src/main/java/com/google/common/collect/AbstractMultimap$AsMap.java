/*
 * Presents the multimap as a live Map from each key to its collection of values. Reads go to the
 * backing map shared with AbstractMultimap. Returned collections are wrapped by the multimap, so
 * edits made through them reach it, and removals here also adjust the multimap's totalSize.
 */
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

class AbstractMultimap$AsMap extends AbstractMap {

	final AbstractMultimap multimap;

	AbstractMultimap$AsMap(AbstractMultimap multimap, Map map) {
		super();
		this.multimap = multimap;
		this.map = map;
	}

	final transient Map map;

	@Override
	public Set entrySet() {
		// The entry-set view is created on first request and then cached in the transient field.
		Set result = entrySet;
		return result != null ? result : (entrySet = new AbstractMultimap$AsMap$AsMapEntries(this));
	}

	@Override
	public boolean containsKey(Object key) {
		return Maps.safeContainsKey(map, key);
	}

	@Override
	public Object get(Object key) {
		return getValues(key);
	}

	public Collection getValues(Object key) {
		// safeGet treats a key of the wrong type, or a null the map rejects, as absent. An absent
		// key returns null here, unlike AbstractMultimap.get, which wraps an empty collection.
		Collection collection = (Collection) Maps.safeGet(map, key);
		if (collection == null)
			return null;
		else
			return multimap.wrapCollection(key, collection);
	}

	@Override
	public Set keySet() {
		return multimap.keySet();
	}

	@Override
	public Object remove(Object key) {
		return removeValues(key);
	}

	public Collection removeValues(Object key) {
		Collection collection = (Collection) map.remove(key);
		if (collection == null) {
			return null;
		} else {
			// The removed values are copied into a new collection before the stored one is
			// cleared, so the caller gets a separate copy. For example, removing a key with three
			// values lowers totalSize by 3 and returns those three values.
			Collection output = multimap.createCollection();
			output.addAll(collection);
			multimap.totalSize -= collection.size();
			collection.clear();
			return output;
		}
	}

	@Override
	public boolean equals(Object object) {
		// Equality, hashing and text all come from the backing map, so this view equals any map
		// with the same keys and value collections.
		return this == object || map.equals(object);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public String toString() {
		return map.toString();
	}

	transient Set entrySet;
}
