/*
 * Distinct-element entry set of a multiset view: size is the number of keys in the backing map,
 * and iteration gives each key with its value count.
 */
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Iterator;

class AbstractMultimap$MultisetView$EntrySet extends AbstractSet {
	final AbstractMultimap$MultisetView view;

	AbstractMultimap$MultisetView$EntrySet(AbstractMultimap$MultisetView view) {
		this.view = view;
	}

	@Override
	public int size() {
		return view.multimap.map.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$MultisetView$EntrySet$CountIterator(view.multimap);
	}
}
