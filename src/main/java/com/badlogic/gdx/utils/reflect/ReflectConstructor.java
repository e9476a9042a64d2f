/*
 * Wraps a java.lang.reflect.Constructor, exposing its declaring class and accessibility flag, and
 * turns each failure of creating an instance into a ReflectionException whose message names the
 * declaring class.
 */
package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectConstructor {
	private final Constructor constructor;

	ReflectConstructor (Constructor constructor) {
		this.constructor = constructor;
	}

	public Class getDeclaringClass() {
		return constructor.getDeclaringClass();
	}

	public void setAccessible (boolean flag) {
		constructor.setAccessible(flag);
	}

	/**
	 * args become the constructor's parameter list. An InvocationTargetException means the
	 * constructor body itself threw, and each caught exception is kept as the cause of the
	 * ReflectionException.
	 */
	public Object newInstance (Object... args) throws ReflectionException {
		try {
			return constructor.newInstance(args);
		} catch (IllegalArgumentException ex) {
			throw new ReflectionException("Illegal argument(s) supplied to constructor for class: " + getDeclaringClass().getName(), ex);
		} catch (InstantiationException ex) {
			throw new ReflectionException("Could not instantiate instance of class: " + getDeclaringClass().getName(), ex);
		} catch (IllegalAccessException ex) {
			throw new ReflectionException("Could not instantiate instance of class: " + getDeclaringClass().getName(), ex);
		} catch (InvocationTargetException ex) {
			throw new ReflectionException("Exception occurred in constructor for class: " + getDeclaringClass().getName(), ex);
		}
	}
}
