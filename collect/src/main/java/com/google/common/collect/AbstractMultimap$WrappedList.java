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
		return ((List) a()).get(index);
	}

	@Override
	public Object set(int index, Object element) {
		return ((List) a()).set(index, element);
	}

	@Override
	public void add(int index, Object element) {
		boolean wasEmpty = a().isEmpty();
		((List) c).add(index, element);
		a.b++;
		if (wasEmpty)
			c();
	}

	@Override
	public Object remove(int index) {
		Object value = ((List) a()).remove(index);
		a.b--;
		b();
		return value;
	}

	@Override
	public boolean addAll(int index, Collection collection) {
		int oldSize = size();
		boolean changed = ((List) c).addAll(index, collection);
		if (changed) {
			a.b += c.size() - oldSize;
			if (oldSize == 0)
				c();
		}
		return changed;
	}

	@Override
	public int indexOf(Object o) {
		return ((List) a()).indexOf(o);
	}

	@Override
	public int lastIndexOf(Object o) {
		return ((List) a()).lastIndexOf(o);
	}

	@Override
	public ListIterator listIterator() {
		return listIterator(0);
	}

	@Override
	public ListIterator listIterator(int index) {
		return new AbstractMultimap$WrappedList$WrappedListIterator(this, ((List) a()).listIterator(index));
	}

	@Override
	public List subList(int fromIndex, int toIndex) {
		return a.a(b, ((List) a()).subList(fromIndex, toIndex), this);
	}

	@Override
	public boolean equals(Object object) {
		return object == this || a().equals(object);
	}

	@Override
	public int hashCode() {
		return a().hashCode();
	}
}
