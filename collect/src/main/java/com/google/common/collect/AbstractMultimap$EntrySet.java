/*
 * Entries view used when the multimap is a SetMultimap; it adds Set equality and hashing on top of
 * the shared entries collection.
 */
package com.google.common.collect;

import java.util.Set;

class AbstractMultimap$EntrySet extends
		AbstractMultimap$Entries implements Set {

	AbstractMultimap$EntrySet(AbstractMultimap multimap) {
		super(multimap);
	}

	@Override
	public boolean equals(Object o) {
		return Sets.equalsImpl(this, o);
	}

	@Override
	public int hashCode() {
		return Sets.hashCodeImpl(this);
	}
}
