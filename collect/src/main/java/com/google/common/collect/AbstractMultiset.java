/*
 * Declares the counting queries that a multimap's keys view answers: per-element counts, counted
 * removal, and element and entry sets.
 */
package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Set;

abstract class AbstractMultiset extends AbstractCollection {

	public abstract int count(Object element);

	public abstract int remove(Object element, int occurrences);

	public abstract Set elementSet();

	public abstract Set entrySet();
}
