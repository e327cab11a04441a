/*
 * Multiset of keys in which each key counts once for every value it holds in the multimap. Size is
 * the multimap's totalSize, and each count is the size of the key's stored collection. Removals
 * shrink those collections and keep totalSize in step.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

class AbstractMultimap$MultisetView extends
		AbstractMultiset {

	AbstractMultimap$MultisetView(AbstractMultimap multimap) {
		this.multimap = multimap;
	}

	@Override
	public int size() {
		return multimap.totalSize;
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$MultisetKeyIterator(multimap);
	}

	@Override
	public int count(Object element) {
		// A lookup that throws ClassCastException or NullPointerException, as some maps do for
		// foreign or null keys, counts as zero.
		try {
			Collection values = (Collection) multimap.map.get(element);
			return values != null ? values.size() : 0;
		} catch (ClassCastException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
	}

	@Override
	public int remove(Object element, int occurrences){
		// Zero occurrences is a plain query that returns the current count without any change; a
		// negative value fails checkArgument.
		if (occurrences == 0)
			return count(element);
		Preconditions.checkArgument(occurrences > 0);
		int oldCount = 0;
		Collection values;
		try {
			values = (Collection) multimap.map.get(element);
		} catch (ClassCastException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
		if (values == null) {
			return 0;
		} else {
			oldCount = values.size();
			// When the request covers every value, the whole key is removed. For example, a key
			// with 3 values and occurrences 5 loses all 3, and 3 is returned.
			if (occurrences >= oldCount) {
				return multimap.removeValuesForKey(element);
			} else {
				// Otherwise the first values in iteration order are removed one at a time. For
				// example, with 3 values and occurrences 2, one value remains, totalSize drops by
				// 2, and the old count 3 is returned.
				Iterator iterator = values.iterator();
				for (int i = 0; i < occurrences; i++) {
					iterator.next();
					iterator.remove();
				}

				multimap.totalSize -= occurrences;
				return oldCount;
			}
		}
	}

	@Override
	public Set elementSet() {
		// The element set is the multimap's own key set, so the distinct elements are exactly the
		// keys that have stored collections.
		return multimap.keySet();
	}

	@Override
	public Set entrySet() {
		Set entrySet = this.entrySet;
		return entrySet != null ? entrySet : (this.entrySet = new AbstractMultimap$MultisetView$EntrySet(
				this));
	}

	@Override
	public void clear() {
		multimap.clear();
	}

	AbstractMultimap multimap;
	transient Set entrySet;
}
