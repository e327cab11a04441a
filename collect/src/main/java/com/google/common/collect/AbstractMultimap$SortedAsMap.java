/*
 * Sorted as-map view. The comparator and the first and last keys come straight from the backing
 * SortedMap. head, tail and sub ranges wrap the matching range of the backing map in a new
 * instance bound to the same multimap. Under SortedMap rules such ranges write through, so a
 * change made in a range reaches the backing map.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;

class AbstractMultimap$SortedAsMap extends AbstractMultimap$AsMap implements SortedMap {

	AbstractMultimap$SortedAsMap(AbstractMultimap multimap, SortedMap map) {
		super(multimap, map);
	}

	@Override
	public Comparator comparator() {
		// The cast holds because the constructor only ever receives a SortedMap.
		return ((SortedMap) map).comparator();
	}

	@Override
	public Object firstKey() {
		return ((SortedMap) map).firstKey();
	}

	@Override
	public Object lastKey() {
		return ((SortedMap) map).lastKey();
	}

	@Override
	public SortedMap headMap(Object toKey) {
		return new AbstractMultimap$SortedAsMap(multimap, ((SortedMap) map).headMap(toKey));
	}

	@Override
	public SortedMap tailMap(Object fromKey) {
		return new AbstractMultimap$SortedAsMap(multimap, ((SortedMap) map).tailMap(fromKey));
	}

	@Override
	public SortedMap subMap(Object fromKey, Object toKey) {
		return new AbstractMultimap$SortedAsMap(multimap, ((SortedMap) map).subMap(fromKey, toKey));
	}

	// AsMap.keySet() gives the whole multimap's keys; a sub-map needs its own
	@Override
	public Set keySet() {
		return new AbstractMultimap$SortedKeySet(multimap, (SortedMap) map);
	}
}
