package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Iterator;

class AbstractMultimap$AsMap$AsMapEntries extends AbstractSet {
	final AbstractMultimap$AsMap a;

	AbstractMultimap$AsMap$AsMapEntries(AbstractMultimap$AsMap asMap) {
		a = asMap;
	}

	@Override
	public int size() {
		return a.a.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$AsMap$AsMapEntries$1(a);
	}
}
