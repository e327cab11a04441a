/*
 * Iterator over one key's collection that keeps the multimap's bookkeeping. Each remove lowers the
 * total count by one, then lets the wrapping collection drop the key from the map if no values
 * remain.
 */
package com.google.common.collect;

import java.util.Iterator;

class AbstractMultimap$WrappedCollection$WrappedIterator implements Iterator {
	final AbstractMultimap$WrappedCollection collection;
	final Iterator delegateIterator;

	AbstractMultimap$WrappedCollection$WrappedIterator(AbstractMultimap$WrappedCollection collection, Iterator iterator) {
		this.collection = collection;
		delegateIterator = iterator;
	}

	@Override
	public boolean hasNext() {
		return delegateIterator.hasNext();
	}

	@Override
	public Object next() {
		return delegateIterator.next();
	}

	@Override
	public void remove() {
		delegateIterator.remove();
		collection.multimap.totalSize--;
		collection.removeIfEmpty();
	}
}
