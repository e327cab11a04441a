/*
 * Supplies the Set equality and hash rules for set classes to reuse. Two sets are equal when they
 * have the same size and one contains all of the other. The hash is the int sum of the element
 * hashes, with null counting as zero and overflow wrapping.
 */
package com.google.common.collect;

import java.util.Iterator;
import java.util.Set;

final class Sets {

	static boolean equalsImpl(Set set, Object object) {
		if (set == object)
			return true;
		if (!(object instanceof Set))
			return false;
		Set that = (Set) object;
		return set.size() == that.size() && set.containsAll(that);
	}

	static int hashCodeImpl(Set set) {
		int hash = 0;
		for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			Object element = iterator.next();
			hash += element != null ? element.hashCode() : 0;
		}
		return hash;
	}
}
