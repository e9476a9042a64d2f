/*
 * A boolean value that holders can both read and overwrite.
 */
package com.ixrania.common.value;

public interface Flag
{
	void setValue(boolean value);

	boolean getValue();
}
