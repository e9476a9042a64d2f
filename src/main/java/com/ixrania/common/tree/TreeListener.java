/*
 * Receives the item chosen in a TreeDialog, or a notice that it was cancelled.
 */
package com.ixrania.common.tree;

public interface TreeListener {

	public abstract void onSelect(Object item);

	public abstract void onCancel();

}
