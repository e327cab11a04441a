/*
 * Keeps each key's values in one collection inside the backing map and tracks the overall value
 * count in totalSize. Every mutation, here and in the view classes, must update that count. The
 * views (key set, entries, asMap and the keys multiset) are built lazily, cached in transient
 * fields, and all share the same map, so a change made through one shows in all. get never returns
 * null: it wraps either the stored collection or a new empty one, choosing the wrapper by the
 * collection's type.
 */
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
 * Subclasses supply an empty value collection through {@link #createCollection()}.
 */
@GwtCompatible
abstract class AbstractMultimap implements Multimap, Serializable {
	/**
	 * The map must start empty because totalSize starts at 0 and changes only through later
	 * mutations.
	 */
	protected AbstractMultimap(Map map) {
		Preconditions.checkArgument(map.isEmpty());
		this.map = map;
	}

	transient Map map;

	/**
	 * Sum of the sizes of all stored collections, which is the number of key-value pairs; it is
	 * kept in step by hand rather than recomputed.
	 */
	transient int totalSize;

	/**
	 * Per-key hook that ignores the key by default; a subclass may override it to build a
	 * collection suited to each key.
	 */
	Collection createCollection(Object key) {
		return createCollection();
	}

	abstract Collection createCollection();

	/**
	 * A missing key yields false without calling contains.
	 */
	public boolean containsEntry(Object key, Object value) {
		Collection collection = (Collection) map.get(key);
		return collection != null && collection.contains(value);
	}

	/**
	 * Scans every key's collection in turn and stops at the first one that contains the value.
	 */
	public boolean containsValue(Object value) {
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			Collection collection = (Collection) iterator.next();
			if (collection.contains(value))
				return true;
		}

		return false;
	}

	public void clear() {
		// Each stored collection is emptied before the map is cleared, so any object still holding
		// one of them sees it empty.
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			Collection values = (Collection) iterator.next();
			values.clear();
		}

		map.clear();
		totalSize = 0;
	}

	public boolean remove(Object key, Object value) {
		Collection collection = (Collection) map.get(key);
		if (collection == null)
			return false;
		// When the last value of a key is removed, the key is also dropped from the map, so it
		// disappears from keySet and asMap.
		boolean changed = collection.remove(value);
		if (changed) {
			totalSize--;
			if (collection.isEmpty())
				map.remove(key);
		}
		return changed;
	}

	/**
	 * Returns the number of values removed. It returns 0 when the key is absent, or when the map
	 * rejects the key with ClassCastException or NullPointerException.
	 */
	int removeValuesForKey(Object key) {
		Collection collection;
		try {
			collection = (Collection) map.remove(key);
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
			totalSize -= count;
			return count;
		}
	}

	@Override
	public Collection get(Object key) {
		// For an absent key, a new empty collection is created but not put into the map here; it
		// is wrapped together with the key.
		Collection collection = (Collection) map.get(key);
		if (collection == null)
			collection = createCollection(key);
		return wrapCollection(key, collection);
	}

	Collection wrapCollection(Object key, Collection collection) {
		// SortedSet is tested before Set because every SortedSet is also a Set, so a sorted
		// collection gets the sorted wrapper.
		if (collection instanceof SortedSet)
			return new AbstractMultimap$WrappedSortedSet(this, key, (SortedSet) collection, null);
		if (collection instanceof Set)
			return new AbstractMultimap$WrappedSet(this, key, (Set) collection);
		if (collection instanceof List)
			return wrapList(key, (List) collection, null);
		else
			return new AbstractMultimap$WrappedCollection(this, key, collection, null);
	}

	/**
	 * Lists get a ListIterator and other collections their plain iterator.
	 */
	Iterator iteratorOrListIterator(Collection pCollection) {
		return (pCollection instanceof List) ? ((List) pCollection)
				.listIterator() : pCollection.iterator();
	}

	final List wrapList(Object key, List list,
			AbstractMultimap$WrappedCollection ancestor) {
		// Chooses between two list wrappers by whether the list implements RandomAccess; the
		// ancestor is passed through unchanged.
		if (list instanceof RandomAccess)
			return new AbstractMultimap$RandomAccessWrappedList(this, key, list, ancestor);
		else
			return new AbstractMultimap$WrappedList(this, key, list, ancestor);
	}

	private Set createKeySet() {
		// A sorted backing map gets a sorted key-set view; any other map gets a plain KeySet.
		if (map instanceof SortedMap)
			return new AbstractMultimap$SortedKeySet(this, (SortedMap) map);
		else
			return new AbstractMultimap$KeySet(this, map);
	}

	public Set keySet() {
		// Built once and then cached; the field is transient, so the view is not serialized.
		Set result = keySet;
		return result != null ? result : (keySet = createKeySet());
	}

	@Override
	public int size() {
		return totalSize;
	}

	private Collection createEntries() {
		// SetMultimap instances get an entries view with Set equality and hashing; other multimaps
		// get a plain collection view.
		if (this instanceof SetMultimap)
			return new AbstractMultimap$EntrySet(this);
		else
			return new AbstractMultimap$Entries(this);
	}

	public Collection entries() {
		Collection result = entries;
		return result != null ? result : (entries = createEntries());
	}

	Iterator entryIterator() {
		return new AbstractMultimap$EntryIterator(this);
	}

	private Map createAsMap() {
		if (map instanceof SortedMap)
			return new AbstractMultimap$SortedAsMap(this, (SortedMap) map);
		else
			return new AbstractMultimap$AsMap(this, map);
	}

	@Override
	public Map asMap() {
		Map result = asMap;
		return result != null ? result : (asMap = createAsMap());
	}

	public AbstractMultiset keys() {
		AbstractMultiset result = keys;
		return result != null ? result : (keys = new AbstractMultimap$MultisetView(this));
	}

	private transient Set keySet;
	private transient Collection entries;
	private transient Map asMap;
	private transient AbstractMultiset keys;

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		// Equals any Multimap whose asMap equals this backing map, whatever its implementation
		// class.
		if (object instanceof Multimap) {
			Multimap that = (Multimap) object;
			return map.equals(that.asMap());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// The hash comes from the backing map, which keeps it consistent with equals, since equals
		// also compares the maps.
		return map.hashCode();
	}

	@Override
	public String toString() {
		return map.toString();
	}

}
