package com.ixrania.common.ui.widget.tree;

import com.badlogic.gdx.f.a.a.m;

/**
 * Filter of a text field where a file or folder name is typed: refuses the characters a file name
 * cannot hold.
 */
public class FileNameFilter implements m.f {

	private static final String ILLEGAL = "/\\:*?\"<>|";

	@Override
	public boolean a(m textField, char c) {
		// Control characters below a space, such as Tab and newline, are refused as well as the
		// listed ones.
		return c >= ' ' && ILLEGAL.indexOf(c) < 0;
	}
}
