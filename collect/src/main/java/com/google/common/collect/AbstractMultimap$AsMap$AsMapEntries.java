/*
 * Entry set of the as-map view: its size is the backing map's key count, and iteration yields one
 * entry per key, paired with that key's collection.
 */
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Iterator;

class AbstractMultimap$AsMap$AsMapEntries extends AbstractSet {
	final AbstractMultimap$AsMap asMap;

	AbstractMultimap$AsMap$AsMapEntries(AbstractMultimap$AsMap asMap) {
		this.asMap = asMap;
	}

	@Override
	public int size() {
		return asMap.map.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$AsMap$AsMapEntries$AsMapIterator(asMap);
	}
}
