/*
 * Collection of every key and value pair: size is the multimap's total value count across all
 * keys, and iteration is delegated to entryIterator.
 */
package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Iterator;

class AbstractMultimap$Entries extends AbstractCollection {
	final AbstractMultimap multimap;

	AbstractMultimap$Entries(AbstractMultimap multimap) {
		this.multimap = multimap;
	}

	@Override
	public int size() {
		return multimap.totalSize;
	}

	@Override
	public Iterator iterator() {
		return multimap.entryIterator();
	}
}
