package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;

class AbstractMultimap$EntryIterator implements Iterator {
	final AbstractMultimap c;
	final AbstractMultimap$KeySet$1 a;
	Iterator b = Collections.emptyIterator();
	Object d;

	AbstractMultimap$EntryIterator(AbstractMultimap multimap) {
		c = multimap;
		a = new AbstractMultimap$KeySet$1(new AbstractMultimap$KeySet(multimap, multimap.a));
	}

	@Override
	public boolean hasNext() {
		return a.hasNext() || b.hasNext();
	}

	@Override
	public Object next() {
		if (!b.hasNext()) {
			d = a.next();
			b = a.a.iterator();
		}
		return new AbstractMap.SimpleImmutableEntry(d, b.next());
	}

	@Override
	public void remove() {
		b.remove();
		c.b--;
		if (a.a.isEmpty())
			a.remove();
	}
}
