/*
 * List iterator over one key's list. Moves, index queries and set pass straight to the delegate
 * because they leave the count unchanged; add also raises the total count and puts the key in the
 * map if the list was empty.
 */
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
		return ((ListIterator) delegateIterator).hasPrevious();
	}

	@Override
	public Object previous() {
		return ((ListIterator) delegateIterator).previous();
	}

	@Override
	public int nextIndex() {
		return ((ListIterator) delegateIterator).nextIndex();
	}

	@Override
	public int previousIndex() {
		return ((ListIterator) delegateIterator).previousIndex();
	}

	@Override
	public void set(Object value) {
		((ListIterator) delegateIterator).set(value);
	}

	@Override
	public void add(Object value) {
		// Read before adding, because after the add the list is never empty.
		boolean wasEmpty = collection.delegate.isEmpty();
		((ListIterator) delegateIterator).add(value);
		collection.multimap.totalSize++;
		if (wasEmpty)
			collection.addToMap();
	}
}
