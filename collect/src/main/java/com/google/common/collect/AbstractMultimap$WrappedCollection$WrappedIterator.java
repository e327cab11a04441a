package com.google.common.collect;

import java.util.Iterator;

class AbstractMultimap$WrappedCollection$WrappedIterator implements Iterator {
	final AbstractMultimap$WrappedCollection b;
	final Iterator a;

	AbstractMultimap$WrappedCollection$WrappedIterator(AbstractMultimap$WrappedCollection collection, Iterator iterator) {
		b = collection;
		a = iterator;
	}

	@Override
	public boolean hasNext() {
		return a.hasNext();
	}

	@Override
	public Object next() {
		return a.next();
	}

	@Override
	public void remove() {
		a.remove();
		b.a.b--;
		b.b();
	}
}
