/*
 * Checks the placeholder syntax that MessageBundle.format accepts, with names and values given as
 * alternating arguments, and the fallback of the static Messages registry to English. The second
 * test changes the global language, so it resets it to en in finally.
 */
package com.ixrania.common.i18n;

import static org.junit.Assert.assertEquals;

import com.ixrania.common.ui.Message;

import org.junit.Test;

public class MessageBundleTest {
	@Test
	public void substitutesNamesFormatsAndPlurals() {
		MessageBundle bundle = new MessageBundle();
		// ${n} inserts the value, ${p%.2f} applies a format, and ${n|none|one|many} picks a form
		// by count. The checks below show 0 picks the first form, 1 the second and 7 the third.
		String text = "${n} at ${p%.2f}: ${n|none|one|many}";
		assertEquals("0 at 1.50: none", bundle.format(text, "n", 0, "p", 1.5));
		assertEquals("1 at 0.25: one", bundle.format(text, "n", 1, "p", 0.25));
		assertEquals("7 at 2.00: many", bundle.format(text, "n", 7, "p", 2.0));
		// An empty second form is not used: with n equal to 1 the text comes out as the first
		// form, no.
		assertEquals("no", bundle.format("${n|no||many}", "n", 1));
	}

	@Test
	public void aLanguageFallsBackToEnglishWithoutItsFileOrAKey() {
		Messages.register("/messages/common-%s.txt");
		Messages.setLanguage("de");
		try {
			// Under de the English text is returned.
			assertEquals("Cancel", Messages.getMessage(Message.BUTTON_CANCEL));
			// common-fr.txt, a test file, holds button.ok alone
			Messages.setLanguage("fr");
			assertEquals("Valider", Messages.getMessage(Message.BUTTON_OK));
			// The fr file lacks this key, so the English line is used, with ${message} filled by
			// x.
			assertEquals("Error: x", Messages.getMessage(Message.EXCEPTION_MESSAGE, "message", "x"));
		} finally {
			Messages.setLanguage("en");
		}
	}
}
