/*
 * Sorted key set over a SortedMap. The comparator and the first and last keys come from the map,
 * and each head, tail or sub set wraps the matching map range in a new key set bound to the same
 * multimap. Bounds follow SortedMap rules: toElement is excluded and fromElement is included.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

class AbstractMultimap$SortedKeySet extends AbstractMultimap$KeySet implements SortedSet {

	AbstractMultimap$SortedKeySet(AbstractMultimap multimap, SortedMap map) {
		super(multimap, map);
	}

	@Override
	public Comparator comparator() {
		return ((SortedMap) map).comparator();
	}

	@Override
	public Object first() {
		return ((SortedMap) map).firstKey();
	}

	@Override
	public Object last() {
		return ((SortedMap) map).lastKey();
	}

	@Override
	public SortedSet headSet(Object toElement) {
		return new AbstractMultimap$SortedKeySet(multimap, ((SortedMap) map).headMap(toElement));
	}

	@Override
	public SortedSet tailSet(Object fromElement) {
		return new AbstractMultimap$SortedKeySet(multimap, ((SortedMap) map).tailMap(fromElement));
	}

	@Override
	public SortedSet subSet(Object fromElement, Object toElement) {
		return new AbstractMultimap$SortedKeySet(multimap, ((SortedMap) map).subMap(fromElement, toElement));
	}
}
