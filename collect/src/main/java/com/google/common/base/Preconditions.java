/*
 * Throws the standard exception, with no message, when an argument check fails or a reference is
 * null; checkNotNull returns its argument so it can wrap an expression.
 */
package com.google.common.base;

public final class Preconditions {

	public static void checkArgument(boolean expression) {
		if (!expression)
			throw new IllegalArgumentException();
	}

	public static Object checkNotNull(Object reference) {
		if (reference == null)
			throw new NullPointerException();
		return reference;
	}
}
