package com.google.common.base;

public final class Preconditions {

	public static void a(boolean expression) {
		if (!expression)
			throw new IllegalArgumentException();
	}

	public static Object a(Object reference) {
		if (reference == null)
			throw new NullPointerException();
		return reference;
	}
}
