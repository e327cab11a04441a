package com.google.common.collect;

import java.util.Comparator;
import java.util.SortedSet;

class AbstractMultimap$WrappedSortedSet extends AbstractMultimap$WrappedSet implements SortedSet {

	AbstractMultimap$WrappedSortedSet(AbstractMultimap multimap, Object key, SortedSet set,
			AbstractMultimap$WrappedCollection ancestor) {
		super(multimap, key, set);
		d = ancestor;
	}

	@Override
	public Comparator comparator() {
		return ((SortedSet) c).comparator();
	}

	@Override
	public Object first() {
		return ((SortedSet) a()).first();
	}

	@Override
	public Object last() {
		return ((SortedSet) a()).last();
	}

	@Override
	public SortedSet headSet(Object toElement) {
		return new AbstractMultimap$WrappedSortedSet(a, b, ((SortedSet) a()).headSet(toElement), this);
	}

	@Override
	public SortedSet tailSet(Object fromElement) {
		return new AbstractMultimap$WrappedSortedSet(a, b, ((SortedSet) a()).tailSet(fromElement), this);
	}

	@Override
	public SortedSet subSet(Object fromElement, Object toElement) {
		return new AbstractMultimap$WrappedSortedSet(a, b, ((SortedSet) a()).subSet(fromElement, toElement), this);
	}
}
