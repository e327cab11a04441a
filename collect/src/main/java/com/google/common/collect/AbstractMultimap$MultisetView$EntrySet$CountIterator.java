/*
 * Yields one entry per key, pairing it with the number of values it holds, read from the
 * collection the key iterator just stored.
 */
package com.google.common.collect;

import java.util.AbstractMap;

class AbstractMultimap$MultisetView$EntrySet$CountIterator extends AbstractMultimap$KeySet$KeyIterator {

	AbstractMultimap$MultisetView$EntrySet$CountIterator(AbstractMultimap multimap) {
		super(new AbstractMultimap$KeySet(multimap, multimap.map));
	}

	@Override
	public Object next() {
		Object key = super.next();
		return new AbstractMap.SimpleImmutableEntry(key, Integer.valueOf(collection.size()));
	}
}
