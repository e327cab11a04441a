/*
 * Presents one key's values in a multimap as a SortedSet. first, last and each range view read the
 * set that refreshIfEmpty returns. A range view is another such wrapper for the same multimap and
 * key, with this view passed as its ancestor, so edits made through it reach the multimap.
 */
package com.google.common.collect;

import java.util.Comparator;
import java.util.SortedSet;

class AbstractMultimap$WrappedSortedSet extends AbstractMultimap$WrappedSet implements SortedSet {

	AbstractMultimap$WrappedSortedSet(AbstractMultimap multimap, Object key, SortedSet set,
			AbstractMultimap$WrappedCollection ancestor) {
		super(multimap, key, set);
		this.ancestor = ancestor;
	}

	@Override
	public Comparator comparator() {
		return ((SortedSet) delegate).comparator();
	}

	@Override
	public Object first() {
		// As SortedSet requires, first and last throw NoSuchElementException when the key has no
		// values.
		return ((SortedSet) refreshIfEmpty()).first();
	}

	@Override
	public Object last() {
		return ((SortedSet) refreshIfEmpty()).last();
	}

	@Override
	public SortedSet headSet(Object toElement) {
		return new AbstractMultimap$WrappedSortedSet(multimap, key, ((SortedSet) refreshIfEmpty()).headSet(toElement), this);
	}

	@Override
	public SortedSet tailSet(Object fromElement) {
		return new AbstractMultimap$WrappedSortedSet(multimap, key, ((SortedSet) refreshIfEmpty()).tailSet(fromElement), this);
	}

	@Override
	public SortedSet subSet(Object fromElement, Object toElement) {
		return new AbstractMultimap$WrappedSortedSet(multimap, key, ((SortedSet) refreshIfEmpty()).subSet(fromElement, toElement), this);
	}
}
