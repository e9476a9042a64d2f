/*
 * Checks how ReflectField reads a field's type arguments, and the messages and causes of
 * ReflectionException from ReflectField and ReflectConstructor. The test class's own fields serve
 * as samples: they are only inspected through java.lang.reflect, never read.
 */
package com.badlogic.gdx.utils.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ReflectTest {
	/**
	 * Sample field types: two type arguments, an array argument, a generic array argument, and
	 * none at all.
	 */
	Map<String, List<Integer>> map;
	List<String[]> arrays;
	List<List<String>[]> genericArrays;
	String plain;
	private final int hidden = 0;

	static class Throws {
		/**
		 * A single shared instance, so the test can check that this exact exception ends up as the
		 * cause.
		 */
		static final IllegalStateException FAILURE = new IllegalStateException();

		Throws() {
			throw FAILURE;
		}
	}

	abstract static class Abstract {
	}

	private ReflectField field(String name) throws Exception {
		return new ReflectField(ReflectTest.class.getDeclaredField(name));
	}

	@Test
	public void typeArgumentOfParameterisedArrayAndPlainFields() throws Exception {
		assertEquals(String.class, field("map").getTypeArgument(0));
		assertEquals(List.class, field("map").getTypeArgument(1));
		// Index 2 is past Map's two type arguments.
		assertNull(field("map").getTypeArgument(2));
		assertEquals(String[].class, field("arrays").getTypeArgument(0));
		// List<String>[] is a generic array rather than a class, so no type argument comes back.
		assertNull(field("genericArrays").getTypeArgument(0));
		assertNull(field("plain").getTypeArgument(0));
	}

	@Test
	public void setErrorsNameTheField() throws Exception {
		ReflectField plain = field("plain");
		// An Integer cannot go into a String field.
		assertEquals("Argument not valid for field: plain", assertThrows(ReflectionException.class, () -> plain.set(this, 1)).getMessage());
		ReflectField hidden = field("hidden");
		// The field here is private and final.
		assertEquals("Illegal access to field: hidden", assertThrows(ReflectionException.class, () -> hidden.set(this, 1)).getMessage());
	}

	@Test
	public void constructorErrorsNameTheClass() throws Exception {
		ReflectConstructor throwing = new ReflectConstructor(Throws.class.getDeclaredConstructor());
		// One argument is passed to a constructor that takes none.
		assertEquals("Illegal argument(s) supplied to constructor for class: " + Throws.class.getName(),
				assertThrows(ReflectionException.class, () -> throwing.newInstance("extra")).getMessage());
		ReflectionException failure = assertThrows(ReflectionException.class, () -> throwing.newInstance());
		assertEquals("Exception occurred in constructor for class: " + Throws.class.getName(), failure.getMessage());
		// The constructor's exception is wrapped once by the reflective call and again by
		// ReflectionException, hence the two getCause steps.
		assertSame(Throws.FAILURE, failure.getCause().getCause());
		// An abstract class has a constructor but cannot be instantiated.
		assertEquals("Could not instantiate instance of class: " + Abstract.class.getName(), assertThrows(ReflectionException.class,
				() -> new ReflectConstructor(Abstract.class.getDeclaredConstructor()).newInstance()).getMessage());
	}
}
