/*
 * A read-only numeric value, with unit as a shared constant of 1.
 */
package com.ixrania.common.value;

public interface Amount
{
	double getValue();

	Amount unit = new SimpleAmount(1) { };
}
