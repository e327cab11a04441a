/*
 * Marker annotation with no members; it declares no retention, so it defaults to class-file
 * retention.
 */
package com.google.common.annotations;

public @interface GwtCompatible {
}
