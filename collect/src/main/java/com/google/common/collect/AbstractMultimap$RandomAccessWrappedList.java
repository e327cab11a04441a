/*
 * Wrapped list that also carries the RandomAccess marker; all behaviour comes unchanged from the
 * plain wrapped list it extends.
 */
package com.google.common.collect;

import java.util.List;
import java.util.RandomAccess;

class AbstractMultimap$RandomAccessWrappedList extends AbstractMultimap$WrappedList implements RandomAccess {

	AbstractMultimap$RandomAccessWrappedList(AbstractMultimap multimap, Object key, List list,
			AbstractMultimap$WrappedCollection ancestor) {
		super(multimap, key, list, ancestor);
	}
}
