/*
 * Iterates the keys of a key set's backing map and keeps the latest key's value collection in
 * collection, which subclasses read right after super.next(). remove drops the map entry and
 * subtracts that collection's size from the multimap's total.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class AbstractMultimap$KeySet$KeyIterator implements Iterator {
	final AbstractMultimap$KeySet keySet;
	final Iterator entryIterator;
	Collection collection;

	AbstractMultimap$KeySet$KeyIterator(AbstractMultimap$KeySet keySet) {
		this.keySet = keySet;
		entryIterator = keySet.map.entrySet().iterator();
	}

	@Override
	public boolean hasNext() {
		return entryIterator.hasNext();
	}

	@Override
	public Object next() {
		Map.Entry entry = (Map.Entry) entryIterator.next();
		collection = (Collection) entry.getValue();
		return entry.getKey();
	}

	@Override
	public void remove() {
		entryIterator.remove();
		keySet.multimap.totalSize -= collection.size();
		// The collection is cleared as well, so views still holding it see it as empty.
		collection.clear();
	}
}
