package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

class AbstractMultimap$KeySet extends AbstractSet {
	final AbstractMultimap b;
	final Map a;

	AbstractMultimap$KeySet(AbstractMultimap multimap, Map map) {
		super();
		b = multimap;
		this.a = map;
	}

	@Override
	public int size() {
		return a.size();
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$KeySet$1(this);
	}

	@Override
	public boolean contains(Object key) {
		return a.containsKey(key);
	}

	@Override
	public boolean remove(Object key) {
		int oldSize = 0;
		Collection values = (Collection) a.remove(key);
		if (values != null) {
			oldSize = values.size();
			values.clear();
			b.b -= oldSize;
		}
		return oldSize > 0;
	}

	@Override
	public boolean removeAll(Collection c) {
		Preconditions.a(c);
		return super.removeAll(c);
	}

	@Override
	public boolean equals(Object object) {
		return this == object || a.keySet().equals(object);
	}

	@Override
	public int hashCode() {
		return a.keySet().hashCode();
	}

	@Override
	public boolean containsAll(Collection collection) {
		return a.keySet().containsAll(collection);
	}
}
