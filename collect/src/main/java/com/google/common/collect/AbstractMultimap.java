package com.google.common.collect;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

/**
 * Multimap stored as a map from each key to a collection of its values.
 * Subclasses supply an empty value collection through {@link #c()}.
 */
@GwtCompatible
abstract class AbstractMultimap implements Multimap, Serializable {
	protected AbstractMultimap(Map map) {
		Preconditions.a(map.isEmpty());
		this.a = map;
	}

	transient Map a;

	transient int b;

	Collection c(Object key) {
		return c();
	}

	abstract Collection c();

	public boolean a(Object key, Object value) {
		Collection collection = (Collection) a.get(key);
		return collection != null && collection.contains(value);
	}

	public boolean d(Object value) {
		for (Iterator iterator = a.values().iterator(); iterator.hasNext();) {
			Collection collection = (Collection) iterator.next();
			if (collection.contains(value))
				return true;
		}

		return false;
	}

	public void e() {
		for (Iterator iterator = a.values().iterator(); iterator.hasNext();) {
			Collection values = (Collection) iterator.next();
			values.clear();
		}

		a.clear();
		b = 0;
	}

	public boolean b(Object key, Object value) {
		Collection collection = (Collection) a.get(key);
		if (collection == null)
			return false;
		boolean changed = collection.remove(value);
		if (changed) {
			b--;
			if (collection.isEmpty())
				a.remove(key);
		}
		return changed;
	}

	// Accessors letting the view classes reach the private helpers
	static int access$900(AbstractMultimap multimap, Object key) {
		return multimap.a(key);
	}

	private int a(Object key) {
		Collection collection;
		try {
			collection = (Collection) a.remove(key);
		} catch (ClassCastException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
		if (collection == null) {
			return 0;
		} else {
			int count = collection.size();
			collection.clear();
			b -= count;
			return count;
		}
	}

	@Override
	public Collection b(Object key) {
		Collection collection = (Collection) a.get(key);
		if (collection == null)
			collection = c(key);
		return a(key, collection);
	}

	static Collection access$1000(AbstractMultimap multimap, Object key, Collection collection) {
		return multimap.a(key, collection);
	}

	private Collection a(Object key, Collection collection) {
		if (collection instanceof SortedSet)
			return new AbstractMultimap$WrappedSortedSet(this, key, (SortedSet) collection, null);
		if (collection instanceof Set)
			return new AbstractMultimap$WrappedSet(this, key, (Set) collection);
		if (collection instanceof List)
			return a(key, (List) collection, null);
		else
			return new AbstractMultimap$WrappedCollection(this, key, collection, null);
	}

	static Iterator access$1100(AbstractMultimap multimap, Collection collection) {
		return multimap.a(collection);
	}

	private Iterator a(Collection pCollection) {
		return (pCollection instanceof List) ? ((List) pCollection)
				.listIterator() : pCollection.iterator();
	}

	final List a(Object key, List list,
			AbstractMultimap$WrappedCollection ancestor) {
		if (list instanceof RandomAccess)
			return new AbstractMultimap$RandomAccessWrappedList(this, key, list, ancestor);
		else
			return new AbstractMultimap$WrappedList(this, key, list, ancestor);
	}

	private Set a() {
		if (a instanceof SortedMap)
			return new AbstractMultimap$SortedKeySet(this, (SortedMap) a);
		else
			return new AbstractMultimap$KeySet(this, a);
	}

	public Set f() {
		Set result = c;
		return result != null ? result : (c = a());
	}

	@Override
	public int f_() {
		return b;
	}

	private Collection i() {
		if (this instanceof SetMultimap)
			return new AbstractMultimap$EntrySet(this);
		else
			return new AbstractMultimap$Entries(this);
	}

	public Collection g() {
		Collection result = d;
		return result != null ? result : (d = i());
	}

	Iterator h() {
		return new AbstractMultimap$EntryIterator(this);
	}

	private Map j() {
		if (a instanceof SortedMap)
			return new AbstractMultimap$SortedAsMap(this, (SortedMap) a);
		else
			return new AbstractMultimap$AsMap(this, a);
	}

	@Override
	public Map b() {
		Map result = e;
		return result != null ? result : (e = j());
	}

	public AbstractMultiset k() {
		AbstractMultiset result = f;
		return result != null ? result : (f = new AbstractMultimap$MultisetView(this));
	}

	private transient Set c;
	private transient Collection d;
	private transient Map e;
	private transient AbstractMultiset f;

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (object instanceof Multimap) {
			Multimap that = (Multimap) object;
			return a.equals(that.b());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		return a.hashCode();
	}

	@Override
	public String toString() {
		return a.toString();
	}

}
