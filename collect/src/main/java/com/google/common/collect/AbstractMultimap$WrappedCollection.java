/*
 * Live view of one key's values that keeps the multimap's backing map and total count in step with
 * every change. Reads go through refreshIfEmpty, so a view made while the key had no values picks
 * up a collection later stored in the map. Writes adjust totalSize and add the key to the map on
 * its first value or remove it when the last value goes. A view over part of another view names it
 * as ancestor, and map bookkeeping is done by the topmost view.
 */
package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

class AbstractMultimap$WrappedCollection extends AbstractCollection {
	final AbstractMultimap multimap;
	final Object key;
	Collection delegate;
	AbstractMultimap$WrappedCollection ancestor;

	AbstractMultimap$WrappedCollection(AbstractMultimap multimap, Object key, Collection collection,
			AbstractMultimap$WrappedCollection ancestor) {
		this.multimap = multimap;
		this.key = key;
		delegate = collection;
		this.ancestor = ancestor;
	}

	// An empty view takes up the map's collection for the key
	Collection refreshIfEmpty() {
		if (ancestor != null) {
			ancestor.refreshIfEmpty();
		} else if (delegate.isEmpty()) {
			Collection collection = (Collection) multimap.map.get(key);
			if (collection != null)
				delegate = collection;
		}
		return delegate;
	}

	void removeIfEmpty() {
		if (ancestor != null)
			ancestor.removeIfEmpty();
		else if (delegate.isEmpty())
			multimap.map.remove(key);
	}

	void addToMap() {
		if (ancestor != null)
			ancestor.addToMap();
		else
			multimap.map.put(key, delegate);
	}

	@Override
	public int size() {
		return refreshIfEmpty().size();
	}

	@Override
	public boolean contains(Object o) {
		return refreshIfEmpty().contains(o);
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$WrappedCollection$WrappedIterator(this, multimap.iteratorOrListIterator(refreshIfEmpty()));
	}

	@Override
	public boolean add(Object value) {
		// Checked before the add, since only a change from empty must put the key into the map.
		boolean wasEmpty = refreshIfEmpty().isEmpty();
		boolean changed = delegate.add(value);
		if (changed) {
			multimap.totalSize++;
			if (wasEmpty)
				addToMap();
		}
		return changed;
	}

	@Override
	public boolean remove(Object o) {
		boolean changed = refreshIfEmpty().remove(o);
		if (changed) {
			multimap.totalSize--;
			removeIfEmpty();
		}
		return changed;
	}

	@Override
	public void clear() {
		int oldSize = size();
		if (oldSize != 0) {
			delegate.clear();
			multimap.totalSize -= oldSize;
			removeIfEmpty();
		}
	}
}
