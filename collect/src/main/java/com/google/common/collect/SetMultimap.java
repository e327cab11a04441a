/*
 * Marks multimaps whose per-key values are sets; it adds no methods.
 */
package com.google.common.collect;

interface SetMultimap extends Multimap {
}
