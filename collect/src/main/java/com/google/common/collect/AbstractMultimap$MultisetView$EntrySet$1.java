package com.google.common.collect;

import java.util.AbstractMap;

class AbstractMultimap$MultisetView$EntrySet$1 extends AbstractMultimap$KeySet$1 {

	AbstractMultimap$MultisetView$EntrySet$1(AbstractMultimap multimap) {
		super(new AbstractMultimap$KeySet(multimap, multimap.a));
	}

	@Override
	public Object next() {
		Object key = super.next();
		return new AbstractMap.SimpleImmutableEntry(key, Integer.valueOf(a.size()));
	}
}
