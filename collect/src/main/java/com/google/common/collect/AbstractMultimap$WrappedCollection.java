package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

class AbstractMultimap$WrappedCollection extends AbstractCollection {
	final AbstractMultimap a;
	final Object b;
	Collection c;
	AbstractMultimap$WrappedCollection d;

	AbstractMultimap$WrappedCollection(AbstractMultimap multimap, Object key, Collection collection,
			AbstractMultimap$WrappedCollection ancestor) {
		a = multimap;
		b = key;
		c = collection;
		d = ancestor;
	}

	// refresh: an empty view takes up the map's collection for the key
	Collection a() {
		if (d != null) {
			d.a();
		} else if (c.isEmpty()) {
			Collection collection = (Collection) a.a.get(b);
			if (collection != null)
				c = collection;
		}
		return c;
	}

	void b() {
		if (d != null)
			d.b();
		else if (c.isEmpty())
			a.a.remove(b);
	}

	void c() {
		if (d != null)
			d.c();
		else
			a.a.put(b, c);
	}

	@Override
	public int size() {
		return a().size();
	}

	@Override
	public boolean contains(Object o) {
		return a().contains(o);
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$WrappedCollection$WrappedIterator(this, AbstractMultimap.access$1100(a, a()));
	}

	@Override
	public boolean add(Object value) {
		boolean wasEmpty = a().isEmpty();
		boolean changed = c.add(value);
		if (changed) {
			a.b++;
			if (wasEmpty)
				c();
		}
		return changed;
	}

	@Override
	public boolean remove(Object o) {
		boolean changed = a().remove(o);
		if (changed) {
			a.b--;
			b();
		}
		return changed;
	}

	@Override
	public void clear() {
		int oldSize = size();
		if (oldSize != 0) {
			c.clear();
			a.b -= oldSize;
			b();
		}
	}
}
