/*
 * Wraps a java.lang.reflect.Field, forwarding name, type, modifier and accessibility queries,
 * resolving one generic type argument to a Class, and writing values with reflection errors
 * reported as ReflectionException.
 */
package com.badlogic.gdx.utils.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ReflectField {
	private final Field field;

	ReflectField (Field field) {
		this.field = field;
	}

	public String getName() {
		return field.getName();
	}

	public Class getType() {
		return field.getType();
	}

	public boolean isAccessible() {
		return field.isAccessible();
	}

	public void setAccessible (boolean flag) {
		field.setAccessible(flag);
	}

	public boolean isStatic () {
		return Modifier.isStatic(field.getModifiers());
	}

	public boolean isTransient () {
		return Modifier.isTransient(field.getModifiers());
	}

	public boolean isSynthetic () {
		return field.isSynthetic();
	}

	/**
	 * Returns null unless the declared type is parameterized and index is below the number of
	 * arguments. A class argument is returned as is, a parameterized one as its raw type, and a
	 * generic array of a class as the class of a zero-length array from ArrayReflection.a. For
	 * List<String>, index 0 gives String and index 1 gives null.
	 */
	public Class getTypeArgument(int index) {
		Type type = field.getGenericType();
		if (type instanceof ParameterizedType) {
			Type[] typeArguments = ((ParameterizedType) type).getActualTypeArguments();
			if ((typeArguments.length-1) >= index) {
				type = typeArguments[index];
				if (type instanceof Class) return (Class) type;
				if (type instanceof ParameterizedType) return (Class) ((ParameterizedType) type).getRawType();
				if (type instanceof GenericArrayType) {
					Type typeArg = ((GenericArrayType) type).getGenericComponentType();
					if (typeArg instanceof Class) return ArrayReflection.a((Class) typeArg, 0).getClass();
				}
			}
		}
		return null;
	}

	/**
	 * The outer catch sends every throwable, including the ReflectionException built just above,
	 * through rethrow, so it leaves unchanged although set declares nothing.
	 */
	public void set (Object object, Object value) {
		try {
			try {
				field.set(object, value);
			} catch (IllegalArgumentException ex) {
				throw new ReflectionException("Argument not valid for field: " + getName(), ex);
			} catch (IllegalAccessException ex) {
				throw new ReflectionException("Illegal access to field: " + getName(), ex);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/** Rethrows any throwable, checked or not, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow (Throwable thrown) throws T {
		throw (T) thrown;
	}
}
