/*
 * Amount holding a double fixed at construction; toString prints that number.
 */
package com.ixrania.common.value;

public class SimpleAmount implements Amount
{
	private double value;

	public SimpleAmount(double value)
	{
		this.value = value;
	}

	@Override
	public double getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return Double.toString(value);
	}
}
