package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

class AbstractMultimap$Entries extends AbstractCollection {
	final AbstractMultimap a;

	AbstractMultimap$Entries(AbstractMultimap multimap) {
		a = multimap;
	}

	@Override
	public int size() {
		return a.b;
	}

	@Override
	public Iterator iterator() {
		return a.h();
	}
}
