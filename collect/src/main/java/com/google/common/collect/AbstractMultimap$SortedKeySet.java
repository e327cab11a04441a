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
		return ((SortedMap) a).comparator();
	}

	@Override
	public Object first() {
		return ((SortedMap) a).firstKey();
	}

	@Override
	public Object last() {
		return ((SortedMap) a).lastKey();
	}

	@Override
	public SortedSet headSet(Object toElement) {
		return new AbstractMultimap$SortedKeySet(b, ((SortedMap) a).headMap(toElement));
	}

	@Override
	public SortedSet tailSet(Object fromElement) {
		return new AbstractMultimap$SortedKeySet(b, ((SortedMap) a).tailMap(fromElement));
	}

	@Override
	public SortedSet subSet(Object fromElement, Object toElement) {
		return new AbstractMultimap$SortedKeySet(b, ((SortedMap) a).subMap(fromElement, toElement));
	}
}
