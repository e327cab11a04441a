package com.google.common.collect;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class AbstractMultimap$KeySet$1 implements Iterator {
	final AbstractMultimap$KeySet b;
	final Iterator c;
	Collection a;

	AbstractMultimap$KeySet$1(AbstractMultimap$KeySet keySet) {
		b = keySet;
		c = keySet.a.entrySet().iterator();
	}

	@Override
	public boolean hasNext() {
		return c.hasNext();
	}

	@Override
	public Object next() {
		Map.Entry entry = (Map.Entry) c.next();
		a = (Collection) entry.getValue();
		return entry.getKey();
	}

	@Override
	public void remove() {
		c.remove();
		b.b.b -= a.size();
		a.clear();
	}
}
