package com.google.common.collect;

import java.util.AbstractMap;

class AbstractMultimap$AsMap$AsMapEntries$1 extends AbstractMultimap$KeySet$1 {

	AbstractMultimap$AsMap$AsMapEntries$1(AbstractMultimap$AsMap asMap) {
		super(new AbstractMultimap$KeySet(asMap.c, asMap.a));
	}

	@Override
	public Object next() {
		Object key = super.next();
		return new AbstractMap.SimpleImmutableEntry(key, AbstractMultimap.access$1000(b.b, key, a));
	}
}
