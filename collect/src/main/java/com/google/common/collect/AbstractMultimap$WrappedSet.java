/*
 * Set view of one key's values with no ancestor; equality and hash code come from the refreshed
 * delegate set, so it compares as a plain set.
 */
package com.google.common.collect;

import java.util.Set;

class AbstractMultimap$WrappedSet extends AbstractMultimap$WrappedCollection implements Set {

	AbstractMultimap$WrappedSet(AbstractMultimap multimap, Object key, Set set) {
		super(multimap, key, set, null);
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
