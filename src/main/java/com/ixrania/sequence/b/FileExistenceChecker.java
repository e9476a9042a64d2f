/*
 * Answers a save dialog's overwrite check by joining the chosen folder and name into a File and
 * testing whether it exists.
 */
package com.ixrania.sequence.b;

import com.ixrania.common.widget.SaveDialog;

import java.io.File;

/**
 * Checks whether a file already exists
 */
public class FileExistenceChecker implements SaveDialog.ExistenceChecker {


	@Override
	public boolean exists(Object root, String name) {
		// Any root that is not a File throws ClassCastException.
		return exists((File) root, name);
	}

	public boolean exists(File root, String name) {
		File file = new File(root, name);
		return file.exists();
	}
}
