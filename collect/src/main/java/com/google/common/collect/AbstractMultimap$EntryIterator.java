/*
 * Flattens the multimap into key and value pairs, using an outer iterator over the backing map's
 * keys and an inner iterator over the current key's collection. next moves to a new key only when
 * the current collection has no values left. remove lowers the total count by one and drops the
 * key once its collection is empty.
 */
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;

class AbstractMultimap$EntryIterator implements Iterator {
	final AbstractMultimap multimap;
	final AbstractMultimap$KeySet$KeyIterator keyIterator;
	/**
	 * Starts empty, so the first next call pulls the first key and its collection.
	 */
	Iterator valueIterator = Collections.emptyIterator();
	Object key;

	AbstractMultimap$EntryIterator(AbstractMultimap multimap) {
		this.multimap = multimap;
		keyIterator = new AbstractMultimap$KeySet$KeyIterator(new AbstractMultimap$KeySet(multimap, multimap.map));
	}

	@Override
	public boolean hasNext() {
		return keyIterator.hasNext() || valueIterator.hasNext();
	}

	@Override
	public Object next() {
		if (!valueIterator.hasNext()) {
			key = keyIterator.next();
			valueIterator = keyIterator.collection.iterator();
		}
		return new AbstractMap.SimpleImmutableEntry(key, valueIterator.next());
	}

	@Override
	public void remove() {
		valueIterator.remove();
		multimap.totalSize--;
		if (keyIterator.collection.isEmpty())
			keyIterator.remove();
	}
}
