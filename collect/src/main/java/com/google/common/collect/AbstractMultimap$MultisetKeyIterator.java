/*
 * Yields each key once per value it holds, by taking the key of every pair that the entry iterator
 * gives.
 */
package com.google.common.collect;

import java.util.Map;

class AbstractMultimap$MultisetKeyIterator extends AbstractMultimap$EntryIterator {

	AbstractMultimap$MultisetKeyIterator(AbstractMultimap multimap) {
		super(multimap);
	}

	@Override
	public Object next() {
		return ((Map.Entry) super.next()).getKey();
	}
}
