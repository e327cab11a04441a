package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Iterator;

class AbstractMultimap$MultisetView$EntrySet extends AbstractSet {
	final AbstractMultimap$MultisetView a;

	AbstractMultimap$MultisetView$EntrySet(AbstractMultimap$MultisetView view) {
		a = view;
	}

	@Override
	public int size() {
		return a.b.a.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$MultisetView$EntrySet$1(a.b);
	}
}
