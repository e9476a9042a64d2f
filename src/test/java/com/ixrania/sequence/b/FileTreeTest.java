/*
 * Builds a small folder tree in a temporary directory, then checks FileTree's child order, its
 * item titles and which nodes it lets be deleted.
 */
package com.ixrania.sequence.b;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTreeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void foldersFirstIgnoringCaseTitlesFromTheRootsFolderAndOnlyFilesOrEmptyFoldersDeletable() throws Exception {
		File root = tmp.newFolder("songs");
		File sub = new File(root, "B/x");
		sub.mkdirs();
		new File(root, "a").mkdir();
		for (String name : new String[] {"C.mid", "b.mid", "A.mid"}) new File(root, name).createNewFile();
		FileTree tree = new FileTree(root);
		List<String> names = new ArrayList<>();
		for (Object child : tree.getChildren(root)) names.add(tree.getItemName(child));
		// Folders come before files, and each group is sorted ignoring case: a before B, and
		// A.mid, b.mid, C.mid despite their capitals.
		assertEquals(List.of("a", "B", "A.mid", "b.mid", "C.mid"), names);
		assertEquals("songs", tree.getItemTitle(root));
		// Titles are paths that begin with the root folder's own name.
		assertEquals("songs/B/x", tree.getItemTitle(sub));
		assertTrue(tree.canDeleteNode(new File(root, "C.mid")));
		assertTrue(tree.canDeleteNode(sub));
		// B still holds x, so B cannot be deleted, while the empty x and the file can.
		assertFalse(tree.canDeleteNode(new File(root, "B")));
	}
}
