/*
 * Live key set of a multimap, backed directly by its key-to-collection map. Size and membership
 * come from that map, so a key counts only while a collection is stored for it. Removing a key
 * empties its collection and lowers the multimap's totalSize by the number of values removed.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class AbstractMultimap$KeySet extends AbstractSet {
	final AbstractMultimap multimap;
	final Map map;

	AbstractMultimap$KeySet(AbstractMultimap multimap, Map map) {
		super();
		this.multimap = multimap;
		this.map = map;
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$KeySet$KeyIterator(this);
	}

	@Override
	public boolean contains(Object key) {
		return map.containsKey(key);
	}

	@Override
	public boolean remove(Object key) {
		// Returns true only if the removed key held at least one value; an absent key leaves
		// oldSize at 0.
		int oldSize = 0;
		Collection values = (Collection) map.remove(key);
		if (values != null) {
			oldSize = values.size();
			// Empties the collection object that was stored, not just the map's link to it, before
			// totalSize is adjusted.
			values.clear();
			multimap.totalSize -= oldSize;
		}
		return oldSize > 0;
	}

	@Override
	public boolean removeAll(Collection c) {
		// A null argument fails with NullPointerException before any element is removed.
		Preconditions.checkNotNull(c);
		return super.removeAll(c);
	}

	@Override
	public boolean equals(Object object) {
		return this == object || map.keySet().equals(object);
	}

	@Override
	public int hashCode() {
		return map.keySet().hashCode();
	}

	@Override
	public boolean containsAll(Collection collection) {
		return map.keySet().containsAll(collection);
	}
}
