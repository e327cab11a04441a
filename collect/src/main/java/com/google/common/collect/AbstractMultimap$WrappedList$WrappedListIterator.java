package com.google.common.collect;

import java.util.Iterator;
import java.util.ListIterator;

class AbstractMultimap$WrappedList$WrappedListIterator extends
		AbstractMultimap$WrappedCollection$WrappedIterator implements ListIterator {

	AbstractMultimap$WrappedList$WrappedListIterator(AbstractMultimap$WrappedCollection list, Iterator iterator) {
		super(list, iterator);
	}

	@Override
	public boolean hasPrevious() {
		return ((ListIterator) a).hasPrevious();
	}

	@Override
	public Object previous() {
		return ((ListIterator) a).previous();
	}

	@Override
	public int nextIndex() {
		return ((ListIterator) a).nextIndex();
	}

	@Override
	public int previousIndex() {
		return ((ListIterator) a).previousIndex();
	}

	@Override
	public void set(Object value) {
		((ListIterator) a).set(value);
	}

	@Override
	public void add(Object value) {
		boolean wasEmpty = b.c.isEmpty();
		((ListIterator) a).add(value);
		b.a.b++;
		if (wasEmpty)
			b.c();
	}
}
