package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

class AbstractMultimap$AsMap extends AbstractMap {

	final AbstractMultimap c;

	AbstractMultimap$AsMap(AbstractMultimap multimap, Map map) {
		super();
		c = multimap;
		this.a = map;
	}

	final transient Map a;

	@Override
	public Set entrySet() {
		Set result = b;
		return result != null ? result : (b = new AbstractMultimap$AsMap$AsMapEntries(this));
	}

	@Override
	public boolean containsKey(Object key) {
		return Maps.b(a, key);
	}

	@Override
	public Object get(Object key) {
		return a(key);
	}

	public Collection a(Object key) {
		Collection collection = (Collection) Maps.a(a, key);
		if (collection == null)
			return null;
		else
			return AbstractMultimap.access$1000(c, key, collection);
	}

	@Override
	public Set keySet() {
		return c.f();
	}

	@Override
	public Object remove(Object key) {
		return b(key);
	}

	public Collection b(Object key) {
		Collection collection = (Collection) a.remove(key);
		if (collection == null) {
			return null;
		} else {
			Collection output = c.c();
			output.addAll(collection);
			c.b -= collection.size();
			collection.clear();
			return output;
		}
	}

	@Override
	public boolean equals(Object object) {
		return this == object || a.equals(object);
	}

	@Override
	public int hashCode() {
		return a.hashCode();
	}

	@Override
	public String toString() {
		return a.toString();
	}

	transient Set b;
}
