/*
 * Lists the app's message keys. Each constant carries one dotted key string, fixed at construction
 * and returned unchanged by getKey, which is what MessageKey lookups use to find the text for that
 * constant.
 */
package com.ixrania.sequence.assets;

import com.ixrania.common.i18n.MessageKey;

/**
 * App message keys.
 * 
 */
public enum Keys implements MessageKey {

	SAVE_SEQUENCE("save.sequence"),

	LOAD_SEQUENCE("load.sequence"),

	ERROR_SAVING("error.saving"),

	ERROR_LOADING("error.loading"),

	DIALOG_CLEAR_TITLE("dialog.clear.title"),

	DIALOG_CLEAR_MESSAGE("dialog.clear.message"),

	ERROR_CREATING_DIRECTORY_TITLE("error.creating.directory.title"),

	ERROR_CREATING_DIRECTORY_MESSAGE("error.creating.directory.message"),

	SHARE_SUBJECT("share.subject"),

	SHARE_BODY("share.body"),

	DIALOG_LOAD_LINK_TITLE("dialog.load.link.title"),

	DIALOG_LOAD_LINK_MESSAGE("dialog.load.link.message"),

	ERROR_INVALID_LINK("error.invalid.link");

	private final String key;

	private Keys(String key) {
		this.key = key;
	}

	@Override
	public String getKey() {
		return key;
	}
}
