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

		Collection c() {
			return new ArrayList();
		}
	}

	static class SortedSetMultimap extends AbstractMultimap implements SetMultimap {
		SortedSetMultimap() {
			super(new TreeMap());
		}

		Collection c() {
			return new TreeSet();
		}
	}

	static AbstractMultimap fill(AbstractMultimap m, Object... keysAndValues) {
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.b(keysAndValues[i]).add(keysAndValues[i + 1]);
		return m;
	}

	static Collection viewOf(final Collection empty) {
		return new AbstractMultimap(new HashMap()) {
			Collection c() {
				return empty;
			}
		}.b("k");
	}

	// equal both ways, same hash code
	static void eq(Object expected, Object actual) {
		assertTrue(actual + " vs " + expected, actual.equals(expected) && expected.equals(actual)
				&& actual.hashCode() == expected.hashCode());
	}

	@Test
	public void putAndGet() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3);
		eq(asList(1, 2), m.b("a"));
		eq(asList(1, 2), m.a.get("a"));
		assertEquals(3, m.f_());
		((List) m.b("a")).subList(1, 2).add(5);
		List c = (List) m.b("c");
		c.subList(0, 0).add(0, 7);
		c.add(8);
		eq(asList(1, 2, 5), m.a.get("a"));
		eq(asList(7, 8), m.a.get("c"));
		assertEquals(6, m.f_());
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
		assertTrue(m.a("a", 1));
		assertFalse(m.a("a", 2) || m.a("c", 1));
		assertTrue(m.d(2));
		assertFalse(m.d(3));
		assertEquals(2, m.f_());
	}

	@Test
	public void remove() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3, "c", 4);
		assertTrue(m.b("a", 1));
		assertFalse(m.b("a", 9) || m.b("z", 1));
		assertTrue(m.b("a", 2));
		assertFalse(m.a.containsKey("a"));
		eq(asList(3), m.b().remove("b"));
		assertTrue(m.f().remove("c"));
		assertEquals(0, m.f_());
		assertTrue(m.a.isEmpty());
		fill(m, "d", 5).e();
		assertEquals(0, m.f_());
		assertTrue(m.a.isEmpty());
	}

	@Test
	public void views() {
		AbstractMultimap s = fill(new SortedSetMultimap(), "b", 2, "a", 1, "a", 3);
		assertEquals("a", ((SortedSet) s.f()).first());
		eq(new TreeSet(asList(1, 3)), ((SortedMap) s.b()).get("a"));
		Set entries = (Set) s.g();
		eq(new HashSet(asList(new AbstractMap.SimpleEntry("a", 1), new AbstractMap.SimpleEntry("a", 3),
				new AbstractMap.SimpleEntry("b", 2))), entries);
		assertFalse(entries.equals(new ArrayList(entries)) || entries.equals(Collections.emptySet()));
		assertFalse(new ListMultimap().g() instanceof Set);
		AbstractMultiset keys = s.k();
		assertEquals(3, keys.size());
		assertEquals(2, keys.a("a"));
		eq(new HashSet(asList(new AbstractMap.SimpleEntry("a", 2), new AbstractMap.SimpleEntry("b", 1))), keys.b_());
		assertEquals(2, keys.b("a", 1));
		assertEquals(1, keys.a("a"));
		assertEquals(2, s.f_());
		assertEquals("{a=[3], b=[2]}", s.toString());
		AbstractMultimap t = fill(new SortedSetMultimap(), "b", 2, "a", 3);
		eq(t, s);
		t.b("a", 3);
		assertFalse(s.equals(t));
	}

	@Test
	public void emptyViewTakesUpMapCollection() {
		AbstractMultimap m = new ListMultimap();
		Collection first = m.b("k"), second = m.b("k");
		second.add(1);
		first.add(2);
		eq(asList(1, 2), m.a.get("k"));
		first.remove(1);
		second.remove(2);
		assertFalse(m.a.containsKey("k"));
		second.add(3);
		eq(asList(3), m.a.get("k"));
		assertEquals(1, m.f_());
	}

	@Test
	public void listViewEditsKeepCount() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "a", 3, "b", 4);
		List a = (List) m.b("a");
		ListIterator it = a.listIterator();
		it.next();
		it.remove();
		it.next();
		it.set(9);
		it.add(7);
		a.add(0, 5);
		a.addAll(1, asList(6, 8));
		assertEquals(5, a.remove(0));
		eq(asList(6, 8, 9, 7, 3), a);
		a.retainAll(asList(3, 9));
		assertEquals(3, m.f_());
		a.clear();
		assertEquals(1, m.f_());
		Iterator b = m.b("b").iterator();
		b.next();
		b.remove();
		assertTrue(m.a.isEmpty());
		assertEquals(0, m.f_());
	}

	@Test
	public void entryKeyAndAsMapIteratorsKeepCount() {
		AbstractMultimap m = fill(new ListMultimap(), "a", 1, "a", 2, "b", 3, "c", 4, "d", 5);
		for (Iterator it = m.g().iterator(); it.hasNext();)
			if (((Map.Entry) it.next()).getKey().equals("a"))
				it.remove();
		assertFalse(m.a.containsKey("a"));
		assertTrue(m.k().remove("b"));
		Iterator keys = m.f().iterator();
		Collection held = m.b(keys.next());
		keys.remove();
		assertTrue(held.isEmpty());
		Set entries = m.b().entrySet();
		assertTrue(entries.remove(entries.iterator().next()));
		assertTrue(m.a.isEmpty());
		assertEquals(0, m.f_());
	}

	@Test
	public void sortedSubViewsWriteThrough() {
		AbstractMultimap m = fill(new SortedSetMultimap(), "a", 1, "a", 5, "c", 2);
		SortedSet head = ((SortedSet) m.b("a")).headSet(3);
		head.add(2);
		assertEquals(1, head.first());
		eq(new TreeSet(asList(1, 2, 5)), m.a.get("a"));
		head.clear();
		((SortedSet) m.b("z")).tailSet(0).add(1);
		eq(new TreeSet(asList(5)), m.a.get("a"));
		eq(new TreeSet(asList(1)), m.a.get("z"));
		assertEquals(3, m.f_());
		eq(new TreeSet(asList("a")), ((SortedSet) m.f()).headSet("b"));
		SortedMap tail = ((SortedMap) m.b()).tailMap("b");
		eq(new TreeSet(asList("c", "z")), tail.keySet());
		tail.remove("c");
		assertEquals(2, m.f_());
	}

	@Test
	public void refusalsAndForeignKeys() {
		try {
			new AbstractMultimap(Collections.singletonMap("a", 1)) {
				Collection c() {
					return null;
				}
			};
			fail();
		} catch (IllegalArgumentException expected) {
		}
		AbstractMultimap m = fill(new SortedSetMultimap(), "a", 1);
		try {
			m.k().b("a", -1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertNull(m.b().get(1));
		assertFalse(m.b().containsKey(null));
		assertEquals(1, m.k().b("a", 5));
		assertEquals(0, m.f_());
	}
}
