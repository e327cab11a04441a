package com.google.common.collect;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

class AbstractMultimap$MultisetView extends
		AbstractMultiset {

	AbstractMultimap$MultisetView(AbstractMultimap multimap) {
		b = multimap;
	}

	@Override
	public int size() {
		return b.b;
	}

	@Override
	public Iterator iterator() {
		return new AbstractMultimap$MultisetKeyIterator(b);
	}

	@Override
	public int a(Object element) {
		try {
			Collection values = (Collection) b.a.get(element);
			return values != null ? values.size() : 0;
		} catch (ClassCastException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
	}

	@Override
	public int b(Object element, int occurrences){
		if (occurrences == 0)
			return a(element);
		Preconditions.a(occurrences > 0);
		int oldCount = 0;
		Collection values;
		try {
			values = (Collection) b.a.get(element);
		} catch (ClassCastException e) {
			return 0;
		} catch (NullPointerException e) {
			return 0;
		}
		if (values == null) {
			return 0;
		} else {
			oldCount = values.size();
			if (occurrences >= oldCount) {
				return AbstractMultimap.access$900(b, element);
			} else {
				Iterator iterator = values.iterator();
				for (int i = 0; i < occurrences; i++) {
					iterator.next();
					iterator.remove();
				}

				b.b -= occurrences;
				return oldCount;
			}
		}
	}

	@Override
	public Set a_() {
		return b.f();
	}

	@Override
	public Set b_() {
		Set entrySet = a;
		return entrySet != null ? entrySet : (a = new AbstractMultimap$MultisetView$EntrySet(
				this));
	}

	@Override
	public void clear() {
		b.e();
	}

	AbstractMultimap b;
	transient Set a;
}
