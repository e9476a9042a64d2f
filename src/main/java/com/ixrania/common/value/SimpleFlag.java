/*
 * Mutable Flag backed by one boolean field, which is false unless the constructor is given another
 * value; toString prints true or false.
 */
package com.ixrania.common.value;

public class SimpleFlag implements Flag
{
	private boolean value;

	public SimpleFlag()
	{
		this(false);
	}

	public SimpleFlag(boolean value)
	{
		this.value = value;
	}

	@Override
	public boolean getValue()
	{
		return value;
	}

	@Override
	public void setValue(boolean value)
	{
		this.value = value;
	}

	@Override
	public String toString()
	{
		return Boolean.toString(value);
	}
}
