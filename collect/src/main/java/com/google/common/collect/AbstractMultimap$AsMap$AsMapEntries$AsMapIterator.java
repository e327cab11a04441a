/*
 * Iterates the as-map view as immutable pairs of key and value collection. It walks the backing
 * map through the key iterator, which stores each key's collection, and wraps that collection via
 * wrapCollection; setValue on the returned entries throws.
 */
package com.google.common.collect;

import java.util.AbstractMap;

class AbstractMultimap$AsMap$AsMapEntries$AsMapIterator extends AbstractMultimap$KeySet$KeyIterator {

	AbstractMultimap$AsMap$AsMapEntries$AsMapIterator(AbstractMultimap$AsMap asMap) {
		super(new AbstractMultimap$KeySet(asMap.multimap, asMap.map));
	}

	@Override
	public Object next() {
		Object key = super.next();
		return new AbstractMap.SimpleImmutableEntry(key, keySet.multimap.wrapCollection(key, collection));
	}
}
