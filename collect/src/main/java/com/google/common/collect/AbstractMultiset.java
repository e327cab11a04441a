package com.google.common.collect;

import java.util.AbstractCollection;
import java.util.Set;

abstract class AbstractMultiset extends AbstractCollection {

	public abstract int a(Object element);

	public abstract int b(Object element, int occurrences);

	public abstract Set a_();

	public abstract Set b_();
}
