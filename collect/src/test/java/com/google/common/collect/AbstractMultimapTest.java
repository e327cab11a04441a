/*
 * Exercises AbstractMultimap through two small subclasses, a HashMap of ArrayLists and a TreeMap
 * of TreeSets. The tests check that every view (get, keys, keySet, entries, asMap, and their
 * iterators and sub-views) writes through to the backing map, keeps the total size in step and
 * drops keys whose collection becomes empty.
 */
package com.google.common.collect;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class AbstractMultimapTest {

	static class ListMultimap extends AbstractMultimap {
		ListMultimap() {
			super(new HashMap());
		}

		Collection createCollection() {
			return new ArrayList();
		}
	}

	/**
	 * Keys and values are sorted and values are free of duplicates, so keySet, asMap and get
	 * return sorted views; entries comes back as a Set here but not for ListMultimap.
	 */
	static class SortedSetMultimap extends AbstractMultimap implements SetMultimap {
		SortedSetMultimap() {
			super(new TreeMap());
		}

		Collection createCollection() {
			return new TreeSet();
		}
	}

	static AbstractMultimap fill(AbstractMultimap m, Object... keysAndValues) {
		// Reads pairs as key then value and adds each value through get(key).add, so it also
		// exercises the view of an absent key. An odd argument count throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.get(keysAndValues[i]).add(keysAndValues[i + 1]);
		return m;
	}

	static Collection viewOf(final Collection empty) {
		// Returns the view for key "k" of a fresh multimap whose createCollection hands back the
		// given collection, so a test can see which view type each collection kind yields.
		return new AbstractMultimap(new HashMap()) {
			Collection createCollection() {
				return empty;
			}
		}.get("k");
	}

	// equal both ways, same hash code
	static void eq(Object expected, Object actual) {
		assertTrue(actual + " vs " + expected, actual.equals(expected) && expected.equals(actual)
				&& actual.hashCode() == expected.hashCode());
	}

	@Test
	public void putAndGet() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3);
		eq(asList(1, 2), m.get("a"));
		eq(asList(1, 2), m.map.get("a"));
		assertEquals(3, m.size());
		((List) m.get("a")).subList(1, 2).add(5);
		List c = (List) m.get("c");
		// "c" is not in the map yet, so adding through its empty subList has to create the
		// collection for "c".
		c.subList(0, 0).add(0, 7);
		c.add(8);
		eq(asList(1, 2, 5), m.map.get("a"));
		eq(asList(7, 8), m.map.get("c"));
		assertEquals(6, m.size());
	}

	@Test
	public void viewKindFollowsCollection() {
		assertTrue(viewOf(new ArrayList()) instanceof RandomAccess);
		Collection linked = viewOf(new LinkedList());
		assertTrue(linked instanceof List && !(linked instanceof RandomAccess));
		Collection hashed = viewOf(new HashSet());
		assertTrue(hashed instanceof Set && !(hashed instanceof SortedSet));
		assertTrue(viewOf(new TreeSet()) instanceof SortedSet);
	}

	@Test
	public void ask() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "b", 2);
		assertTrue(m.containsEntry("a", 1));
		assertFalse(m.containsEntry("a", 2) || m.containsEntry("c", 1));
		assertTrue(m.containsValue(2));
		assertFalse(m.containsValue(3));
		assertEquals(2, m.size());
	}

	@Test
	public void remove() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3, "c", 4);
		assertTrue(m.remove("a", 1));
		assertFalse(m.remove("a", 9) || m.remove("z", 1));
		assertTrue(m.remove("a", 2));
		// Removing a key's last value removes the key itself, rather than leaving an empty
		// collection behind.
		assertFalse(m.map.containsKey("a"));
		eq(asList(3), m.asMap().remove("b"));
		assertTrue(m.keySet().remove("c"));
		assertEquals(0, m.size());
		assertTrue(m.map.isEmpty());
		fill(m, "d", 5).clear();
		assertEquals(0, m.size());
		assertTrue(m.map.isEmpty());
	}

	@Test
	public void views() {
		AbstractMultimap s = fill(new SortedSetMultimap(), "b", 2, "a", 1, "a", 3);
		assertEquals("a", ((SortedSet) s.keySet()).first());
		eq(new TreeSet(asList(1, 3)), ((SortedMap) s.asMap()).get("a"));
		Set entries = (Set) s.entries();
		eq(new HashSet(asList(new AbstractMap.SimpleEntry("a", 1), new AbstractMap.SimpleEntry("a", 3),
				new AbstractMap.SimpleEntry("b", 2))), entries);
		// entries equals only sets with the same entries: a list holding those entries and the
		// empty set both compare unequal.
		assertFalse(entries.equals(new ArrayList(entries)) || entries.equals(Collections.emptySet()));
		assertFalse(new ListMultimap().entries() instanceof Set);
		AbstractMultiset keys = s.keys();
		assertEquals(3, keys.size());
		assertEquals(2, keys.count("a"));
		eq(new HashSet(asList(new AbstractMap.SimpleEntry("a", 2), new AbstractMap.SimpleEntry("b", 1))), keys.entrySet());
		// remove returns the count before removal; "a" had 2 values and loses 1, the lowest, which
		// leaves a=[3] and a total of 2.
		assertEquals(2, keys.remove("a", 1));
		assertEquals(1, keys.count("a"));
		assertEquals(2, s.size());
		assertEquals("{a=[3], b=[2]}", s.toString());
		AbstractMultimap t = fill(new SortedSetMultimap(), "b", 2, "a", 3);
		// Multimaps compare by key-to-collection mappings, so s and t match until t loses its only
		// "a" value.
		eq(t, s);
		t.remove("a", 3);
		assertFalse(s.equals(t));
	}

	@Test
	public void emptyViewTakesUpMapCollection() {
		AbstractMultimap m = new ListMultimap();
		// Both views are taken while "k" is absent. Whichever adds first creates the collection,
		// and the other must use that collection rather than make its own, so both values land in
		// [1, 2].
		Collection first = m.get("k"), second = m.get("k");
		second.add(1);
		first.add(2);
		eq(asList(1, 2), m.map.get("k"));
		first.remove(1);
		second.remove(2);
		// Emptying "k" through the views removes the key, and a later add through the same view
		// must create it again.
		assertFalse(m.map.containsKey("k"));
		second.add(3);
		eq(asList(3), m.map.get("k"));
		assertEquals(1, m.size());
	}

	@Test
	public void listViewEditsKeepCount() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "a", 3, "b", 4);
		List a = (List) m.get("a");
		ListIterator it = a.listIterator();
		// Trace: [1, 2, 3] loses 1, then 2 becomes 9 and 7 goes in after it, giving [9, 7, 3].
		// add(0, 5) and addAll(1, [6, 8]) make [5, 6, 8, 9, 7, 3], and remove(0) returns 5.
		it.next();
		it.remove();
		it.next();
		it.set(9);
		it.add(7);
		a.add(0, 5);
		a.addAll(1, asList(6, 8));
		assertEquals(5, a.remove(0));
		eq(asList(6, 8, 9, 7, 3), a);
		// Keeps [9, 3], so the total falls from 6 to 3; clearing leaves only "b"'s value.
		a.retainAll(asList(3, 9));
		assertEquals(3, m.size());
		a.clear();
		assertEquals(1, m.size());
		Iterator b = m.get("b").iterator();
		b.next();
		b.remove();
		assertTrue(m.map.isEmpty());
		assertEquals(0, m.size());
	}

	@Test
	public void entryKeyAndAsMapIteratorsKeepCount() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3, "c", 4, "d", 5);
		// Removing every "a" entry through the entries iterator must also drop the key "a".
		for (Iterator it = m.entries().iterator(); it.hasNext();)
			if (((Map.Entry) it.next()).getKey().equals("a"))
				it.remove();
		assertFalse(m.map.containsKey("a"));
		assertTrue(m.keys().remove("b"));
		Iterator keys = m.keySet().iterator();
		// held is taken before its key is removed through the keySet iterator and must then read
		// as empty.
		Collection held = m.get(keys.next());
		keys.remove();
		assertTrue(held.isEmpty());
		Set entries = m.asMap().entrySet();
		// One key is left at this point, so removing an asMap entry empties the map.
		assertTrue(entries.remove(entries.iterator().next()));
		assertTrue(m.map.isEmpty());
		assertEquals(0, m.size());
	}

	@Test
	public void sortedSubViewsWriteThrough() {
		AbstractMultimap m = fill(new SortedSetMultimap(), "a", 1, "a", 5, "c", 2);
		// headSet(3) of {1, 5} is {1}; adding 2 inside that range writes through, giving {1, 2,
		// 5}.
		SortedSet head = ((SortedSet) m.get("a")).headSet(3);
		head.add(2);
		assertEquals(1, head.first());
		eq(new TreeSet(asList(1, 2, 5)), m.map.get("a"));
		head.clear();
		((SortedSet) m.get("z")).tailSet(0).add(1);
		eq(new TreeSet(asList(5)), m.map.get("a"));
		eq(new TreeSet(asList(1)), m.map.get("z"));
		assertEquals(3, m.size());
		eq(new TreeSet(asList("a")), ((SortedSet) m.keySet()).headSet("b"));
		SortedMap tail = ((SortedMap) m.asMap()).tailMap("b");
		eq(new TreeSet(asList("c", "z")), tail.keySet());
		// Removing "c" through the tailMap takes its one value off the total, from 3 to 2.
		tail.remove("c");
		assertEquals(2, m.size());
	}

	@Test
	public void refusalsAndForeignKeys() {
		try {
			// The constructor refuses a map that already holds entries and throws
			// IllegalArgumentException.
			new AbstractMultimap(Collections.singletonMap("a", 1)) {
				Collection createCollection() {
					return null;
				}
			};
			fail();
		} catch (IllegalArgumentException expected) {
		}
		AbstractMultimap m = fill(new SortedSetMultimap(), "a", 1);
		try {
			m.keys().remove("a", -1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		// In a TreeMap of String keys, an Integer key or a null key must read as absent rather
		// than throw.
		assertNull(m.asMap().get(1));
		assertFalse(m.asMap().containsKey(null));
		// Asking for more occurrences than exist removes them all and returns the old count, 1.
		assertEquals(1, m.keys().remove("a", 5));
		assertEquals(0, m.size());
	}
}
