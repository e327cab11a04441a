/*
 * List view of one key's values: positional reads and set go to the refreshed delegate list, and
 * each structural change also updates the multimap's total count and the key's presence in the
 * map. listIterator and subList return wrapped views, so changes made through them keep the same
 * bookkeeping.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

class AbstractMultimap$WrappedList extends AbstractMultimap$WrappedCollection implements List {

	AbstractMultimap$WrappedList(AbstractMultimap multimap, Object key, List list,
			AbstractMultimap$WrappedCollection ancestor) {
		super(multimap, key, list, ancestor);
	}

	@Override
	public Object get(int index) {
		return ((List) refreshIfEmpty()).get(index);
	}

	@Override
	public Object set(int index, Object element) {
		return ((List) refreshIfEmpty()).set(index, element);
	}

	@Override
	public void add(int index, Object element) {
		boolean wasEmpty = refreshIfEmpty().isEmpty();
		((List) delegate).add(index, element);
		multimap.totalSize++;
		if (wasEmpty)
			addToMap();
	}

	@Override
	public Object remove(int index) {
		// remove by index either removes a value or throws before the count changes, so the count
		// drops without a check.
		Object value = ((List) refreshIfEmpty()).remove(index);
		multimap.totalSize--;
		removeIfEmpty();
		return value;
	}

	@Override
	public boolean addAll(int index, Collection collection) {
		int oldSize = size();
		boolean changed = ((List) delegate).addAll(index, collection);
		if (changed) {
			// The count grows by the real size difference; with 2 values and 3 added, it rises by
			// 5 - 2 = 3.
			multimap.totalSize += delegate.size() - oldSize;
			if (oldSize == 0)
				addToMap();
		}
		return changed;
	}

	@Override
	public int indexOf(Object o) {
		return ((List) refreshIfEmpty()).indexOf(o);
	}

	@Override
	public int lastIndexOf(Object o) {
		return ((List) refreshIfEmpty()).lastIndexOf(o);
	}

	@Override
	public ListIterator listIterator() {
		return listIterator(0);
	}

	@Override
	public ListIterator listIterator(int index) {
		return new AbstractMultimap$WrappedList$WrappedListIterator(this, ((List) refreshIfEmpty()).listIterator(index));
	}

	@Override
	public List subList(int fromIndex, int toIndex) {
		// The sublist names this list as its ancestor, so emptying it removes the key only when
		// this whole list is empty.
		return multimap.wrapList(key, ((List) refreshIfEmpty()).subList(fromIndex, toIndex), this);
	}

	@Override
	public boolean equals(Object object) {
		return object == this || refreshIfEmpty().equals(object);
	}

	@Override
	public int hashCode() {
		return refreshIfEmpty().hashCode();
	}
}
