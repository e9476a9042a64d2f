/*
 * Adapts the local file system to the generic tree model. Each Object-typed interface method casts
 * to File and forwards to a typed overload. Children list directories first, then paths ignoring
 * case. Titles are paths relative to the root's parent, descriptions give a file's modification
 * time or "Folder", and creating a node makes a directory.
 */
package com.ixrania.sequence.b;

import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.f.a.b.f;
import com.ixrania.common.tree.TreeModel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The model of a file system
 */
public class FileTree implements TreeModel {

	protected File root;

	/**
	 * Each Object overload casts, so items from another model throw ClassCastException.
	 */
	@Override
	public boolean canCreateChild(Object parent) {
		return canCreateChild((File) parent);
	}

	@Override
	public boolean canDeleteNode(Object item) {
		return canDeleteNode((File) item);
	}

	@Override
	public void createNode(Object parent, String name) {
		createNode((File) parent, name);
	}

	@Override
	public void deleteNode(Object item) {
		deleteNode((File) item);
	}

	@Override
	public List getChildren(Object parent) {
		return getChildren((File) parent);
	}

	@Override
	public String getItemDescription(Object item) {
		return getItemDescription((File) item);
	}

	@Override
	public f getItemIcon(i skin, Object item) {
		return getItemIcon(skin, (File) item);
	}

	@Override
	public String getItemName(Object item) {
		return getItemName((File) item);
	}

	@Override
	public String getItemTitle(Object item) {
		return getItemTitle((File) item);
	}

	@Override
	public boolean hasChildren(Object item) {
		return hasChildren((File) item);
	}

	public FileTree(File root) {
		this.root = root;
	}

	@Override
	public File getRoot() {
		return root;
	}

	public boolean hasChildren(File item) {
		return item.isDirectory();
	}

	public List getChildren(File parent) {
		File[] children = parent.listFiles();
		// listFiles returns null for a plain file or an unreadable folder, which yields an empty
		// list.
		if (children == null) {
			children = new File[0];
		} else {
			Arrays.sort(children, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					return compare((File)o1, (File)o2);
				}

				// Directories first, then by path ignoring case
				public int compare(File o1, File o2) {
					if (o1.isDirectory() != o2.isDirectory()) return o1.isDirectory() ? -1 : 1;
					return o1.getPath().compareToIgnoreCase(o2.getPath());
				}
			});
		}
		// Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
		return Arrays.asList(children);
	}

	public void createNode(File parent, String name) {
		File file = new File(parent, name);
		// mkdirs also creates missing parents, so "x/y" makes two folders.
		file.mkdirs();
	}

	public String getItemTitle(File item) {
		return getRelativePath(item);
	}

	public void deleteNode(File item) {
		item.delete();
	}

	public boolean canDeleteNode(File item) {
		// A folder qualifies only with no listed children; an unreadable folder counts as empty.
		return item.isFile() || getChildren(item).isEmpty() ;
	}

	public boolean canCreateChild(File parent) {
		return parent.isDirectory();
	}

	/**
	 * Shared by every instance, and SimpleDateFormat is not thread-safe, so format from one thread
	 * at a time.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	public f getItemIcon(i skin, File item) {
		return item.isDirectory() ? skin.d("icon_folder") : skin.d("icon_file");
	}

	public String getItemName(File item) {
		// A file-system root such as "/" has an empty name, so its relative path is shown instead.
		return item.getName().length() == 0 ? getRelativePath(item) : item.getName();
	}

	private String getRelativePath(File item) {
		// Strips the root's parent path plus one separator, e.g. root "/home/u/songs" and item
		// "/home/u/songs/a.mid" give "songs/a.mid". The item must lie under the root; a root that
		// has no parent shows the whole path.
		File parent = root.getParentFile();
		return parent == null ? item.getPath() : item.getPath().substring(parent.getPath().length() + 1);
	}

	public String getItemDescription(File item) {
		return item.isFile() ? dateFormat.format(new Date(item.lastModified())) : "Folder";
	}
}
