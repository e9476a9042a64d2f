/*
 * Checks that a launch lands on SequenceScreen, that each of the nine named controls can be found,
 * and that a "view: SequenceScreen" line is logged.
 */
package com.ixrania.sequence;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixrania.common.App;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as its launcher does (with -Dlink=... as the intent's link) and prints the stage. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheMatrixScreen() {
		// System.getProperty gives null when -Dlink is not set, so a plain run passes no link.
		App app = new App(System.getProperty("link"));
		assertTrue(app.screen() instanceof SequenceScreen);
		for (String name : new String[] {"play", "scaleButton", "instrumentButton", "percussionsButton", "shareButton",
				"scrollUpButton", "scrollDownButton", "ioMenu", "matrix"}) {
			assertNotNull(name, app.find(name));
		}
		// The log line must match the message text exactly.
		assertTrue(ShadowLog.getLogsForTag("GAStandIn").stream().anyMatch(l -> l.msg.equals("view: SequenceScreen")));
		System.out.println(app.dump());
	}
}
