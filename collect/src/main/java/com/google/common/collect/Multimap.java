/*
 * Declares per-key value collections, the total value count and a map view.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

interface Multimap {

	Collection get(Object key);

	int size();

	Map asMap();
}
