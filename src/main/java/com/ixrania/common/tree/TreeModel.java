/*
 * Untyped tree source that TreeView queries for the root, each level's children, row icons and
 * texts, and the delete and create operations, which it offers only where the matching can method
 * allows.
 */
package com.ixrania.common.tree;

import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.f.a.b.f;

import java.util.List;

public interface TreeModel {

	public abstract Object getRoot();

	public abstract boolean hasChildren(Object node);

	public abstract List getChildren(Object node);

	public abstract f getItemIcon(i skin, Object item);

	public abstract String getItemTitle(Object item);

	public abstract String getItemName(Object item);

	public abstract String getItemDescription(Object item);

	public abstract boolean canDeleteNode(Object node);

	public abstract void deleteNode(Object item);

	public abstract boolean canCreateChild(Object node);

	public abstract void createNode(Object parent, String name);

}
