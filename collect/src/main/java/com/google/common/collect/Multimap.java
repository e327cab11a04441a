package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

interface Multimap {

	Collection b(Object key);

	int f_();

	Map b();
}
