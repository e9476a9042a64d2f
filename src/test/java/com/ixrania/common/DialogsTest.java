/*
 * Tests the dialogs through the running app. Each test starts a fresh App, prepares files in the
 * app's sequences folder, then only taps, types and presses back, checking the stage by actor name
 * and label text. The pattern string from MatrixModel serves as a probe: an unchanged string shows
 * that a touch did not reach the grid. The save test also compares that string with the written
 * file.
 */
package com.ixrania.common;

import static org.junit.Assert.*;

import android.view.KeyEvent;

import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixrania.common.dialog.MessageDialog;
import com.ixrania.common.tree.TreeDialog;
import com.ixrania.common.tree.TreeListener;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Message;
import com.ixrania.common.widget.ConfirmDialog;
import com.ixrania.common.widget.SaveDialog;
import com.ixrania.common.widget.TruncatingLabel;
import com.ixrania.sequence.assets.Keys;
import com.ixrania.sequence.b.FileExistenceChecker;
import com.ixrania.sequence.b.FileTree;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dialogs, the file tree, the io menu and the back key, driven through the started app. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	static File folder(App app, String... dirs) {
		// The same folder MatrixModel.openFolder uses; mkdirs also makes nested names such as
		// "full/sub".
		File dir = new File(app.activity.getFilesDir(), "sequences");
		for (String d : dirs) new File(dir, d).mkdirs();
		return dir;
	}

	static void menu(App app, String item) {
		app.tap("ioMenu");
		app.tap(item);
	}

	static String pattern(App app) {
		// The encoded pattern changes whenever a grid cell does.
		return ((SequenceScreen) app.screen()).getMatrixModel().getPattern();
	}

	/** Taps column 15, row 17 of the grid: a cell above where the dialogs show. */
	static void tapCell(App app) {
		b_2 grid = app.need("matrix");
		// 27 is MatrixModel's row count and row 0 is drawn at the bottom, so 17.5 twenty-sevenths
		// up aims at the middle of row 17.
		app.tap(grid, grid.k() - 10, 17.5f * (grid.l() + 7) / 27);
	}

	static List<String> names(b_2 actor, List<String> out) {
		// Collects every TruncatingLabel's text depth first, hidden ones included; the test reads
		// the tree's entry names from it in the order they are shown.
		if (actor instanceof TruncatingLabel) out.add(((Label) actor).y().toString());
		if (actor instanceof e) for (b_2 child : ((e) actor).getChildren()) names(child, out);
		return out;
	}

	@Test
	public void saveDialogNamesTheChosenFileAndOverwritesOnlyOnConfirm() throws Exception {
		App app = new App();
		File old = new File(folder(app, "d"), "old");
		old.createNewFile();
		menu(app, "save");
		// The folder d is listed before the file old.
		assertEquals(List.of("d", "old"), names(app.need("treeScrollPane"), new ArrayList<>()));
		assertTrue(((Label) app.text("old")).H() > 0);
		app.tap("ok");
		// OK with an empty name shows a message instead of saving; the next ok closes that
		// message.
		assertNotNull(app.text("Name is empty"));
		app.tap("ok");
		// Tapping a file copies its name into the name field.
		app.tap(app.text("old"));
		assertEquals("old", ((com.badlogic.gdx.f.a.a.m) app.need("fileName")).G());
		app.tap("ok");
		// An existing name needs a confirmation first.
		assertNotNull(app.text("A file with this name already exists. Replace it?"));
		app.tap("cancel");
		// Cancel left the empty file untouched.
		assertEquals(0, old.length());
		app.tap("ok");
		// The first ok asks again; this ok confirms, and MatrixModel's saver writes the pattern,
		// as the file's contents show.
		app.tap("ok");
		assertEquals(pattern(app), Files.readString(old.toPath()));
		assertNull(app.find("saveDialog"));
	}

	@Test
	public void aSaveDialogBuiltWithSaverExtensionAndListenerUsesThem() throws Exception {
		App app = new App();
		File dir = folder(app), file = new File(dir, "f");
		file.createNewFile();
		List<Object> calls = new ArrayList<>();
		// Built without the app's saver: the selection listener and the saver both append to
		// calls, so the list shows which ran and in what order.
		app.screen().showDialog(SaveDialog.builder(app.screen(), File.class, Keys.SAVE_SEQUENCE).setItemSource(new FileTree(dir))
				.setExistenceChecker(new FileExistenceChecker()).setExtension(".seq", false).setSelectionListener(calls::add)
				.setSaver((key, name) -> calls.add(name)).build());
		app.frames(50);
		app.tap(app.text("f"));
		app.tap("delete");
		app.tap("ok");
		app.tap("ok");
		// The listener got the tapped File; the saver got the typed name with ".seq" added.
		assertEquals(List.of(file, "f.seq"), calls);
		assertNull(app.find("saveDialog"));
	}

	@Test
	public void nameFieldRefusesCharactersAFileNameCannotHold() {
		App app = new App();
		menu(app, "save");
		app.tap("fileName");
		app.type("a/b:c*d?");
		// FileNameFilter drops '/', ':', '*' and '?' as they are typed, leaving only the letters.
		assertEquals("abcd", ((com.badlogic.gdx.f.a.a.m) app.need("fileName")).G());
	}

	@Test
	public void loadDialogOpensFoldersReturnsToTheScrollAndTellsTheListener() {
		App app = new App();
		File dir = folder(app);
		// Twelve folders, so the list is long enough to scroll.
		for (int i = 0; i < 12; i++) new File(dir, "d" + i).mkdir();
		menu(app, "load");
		h pane = (h) app.need("treeScrollPane");
		pane.i(200);
		app.tap(app.text("d5"));
		// Tapping a folder opens it and titles the dialog with its path. The pane reads 0 inside
		// the folder and 200 again after back.
		assertNotNull(app.text("sequences/d5"));
		assertEquals(0, pane.M(), 0);
		app.tap("ok");
		app.tap("back");
		assertNotNull(app.text("sequences"));
		assertEquals(200, pane.M(), 0);

		List<String> calls = new ArrayList<>();
		app.tap("cancel");
		// A TreeDialog with a listener that records which callback ran.
		app.screen().showDialog(new TreeDialog(app.screen(), new FileTree(dir), false, new TreeListener() {
			public void onSelect(Object item) {
				calls.add("select");
			}

			public void onCancel() {
				calls.add("cancel");
			}
		}, Keys.LOAD_SEQUENCE));
		app.frames(50);
		app.tap("ok");
		app.tap("cancel");
		// Only cancel reached the listener, and it closed the dialog; the ok before it did not
		// call onSelect.
		assertEquals(List.of("cancel"), calls);
		assertNull(app.find("treeDialog"));
	}

	@Test
	public void toolbarRefusesBadNamesAndDeletesAfterConfirming() throws Exception {
		App app = new App();
		File dir = folder(app, "full/sub", "empty");
		File file = new File(dir, "f");
		file.createNewFile();
		menu(app, "save");
		// With nothing selected, neither delete button is shown.
		assertNull(app.find("delete"));
		assertNull(app.find("deleteFolder"));
		app.tap("newFolder");
		app.tap("ok");
		assertNotNull(app.text("Name is empty"));
		app.tap("ok");
		// The dialog's second child is tapped, so the typing below goes into it.
		app.tap(((e) app.need("newFolderDialog")).getChildren().get(1));
		app.type("full");
		app.tap("ok");
		// full already exists, so the name is refused. After the message closes, typing 2 makes
		// the name full2, and that folder is created.
		assertNotNull(app.text("File exists"));
		app.tap("ok");
		app.type("2");
		app.tap("ok");
		assertNull(app.find("newFolderDialog"));
		assertTrue(new File(dir, "full2").isDirectory());

		app.tap(app.text("f"));
		app.tap("delete");
		assertTrue(file.exists());
		app.tap("ok");
		// The file is deleted only after ok confirms.
		assertFalse(file.exists());
		app.tap(app.text("full"));
		// As with d5 in the load test, tapping full opens it. No deleteFolder button shows there,
		// since full holds sub, while the empty folder gets one.
		assertNull(app.find("deleteFolder"));
		app.tap("back");
		app.tap(app.text("empty"));
		app.tap("deleteFolder");
		assertTrue(new File(dir, "empty").exists());
		app.tap("ok");
		assertFalse(new File(dir, "empty").exists());
		// Deleting the open folder returns the dialog to the sequences root.
		assertNotNull(app.text("sequences"));
	}

	@Test
	public void clearDialogKeepsTouchesAndCancelClosesItThroughTheScreen() {
		App app = new App();
		String before = pattern(app);
		menu(app, "clean");
		// While the clear confirmation is up, a grid tap changes nothing, and cancel closes it
		// without clearing.
		tapCell(app);
		assertEquals(before, pattern(app));
		app.tap("cancel");
		assertNull(app.find("confirmDialog"));
		assertEquals(before, pattern(app));
		tapCell(app);
		// With no dialog open, the same tap toggles the cell.
		assertNotEquals(before, pattern(app));
		app.key(KeyEvent.KEYCODE_BACK);
		// Back with no dialog open finishes the activity.
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void longMessageSplitsAtTheSpaceNearestItsMiddle() {
		App app = new App();
		// The message is 90 characters long. The dialog gets it without its first seven, "Error:
		// ", yet the label is still expected to hold the full text.
		String message = "Error: " + "word ".repeat(16) + "end";
		app.screen().showDialog(ConfirmDialog.builder(app.screen(), Message.EXCEPTION_MESSAGE, "message", message.substring(7)).build());
		app.frames(50);
		String[] lines = ((Label) ((e) app.need("confirmDialog")).getChildren().get(0)).y().toString().split("\n");
		assertEquals(2, lines.length);
		assertEquals(message, lines[0] + " " + lines[1]);
		// The two lines, joined by a space, rebuild the message, and their lengths differ by at
		// most 5; for 90 characters, a break near position 45 gives that.
		assertEquals(lines[0].length(), lines[1].length(), 5);
	}

	@Test
	public void ioMenuOpensBesideItsButtonAndAnOutsideTouchClosesIt() {
		App app = new App();
		String before = pattern(app);
		b_2 button = app.need("ioMenu");
		app.tap(button);
		b_2 menu = app.need("subMenu");
		k at = button.b(new k(0, button.l() / 2));
		// The menu's edge must lie at the button's point at half its height, or up to 100 to its
		// left, and its span must cover that point.
		assertTrue(menu.i() + menu.k() <= at.d && menu.i() + menu.k() > at.d - 100);
		assertTrue(menu.j() <= at.e && at.e <= menu.j() + menu.l());
		// The menu must also stay on the stage, at least 20 from the bottom and the top.
		assertTrue(menu.i() >= 0 && menu.j() >= 20 && menu.j() + menu.l() <= app.stage().k() - 20);
		// A touch outside closes the menu and does not reach the grid.
		tapCell(app);
		assertNull(app.find("subMenu"));
		assertEquals(before, pattern(app));
	}

	@Test
	public void backClosesTheTopDialogThenTheApp() {
		App app = new App();
		menu(app, "save");
		app.tap("newFolder");
		app.key(KeyEvent.KEYCODE_BACK);
		// Each back closes only the top dialog; the app finishes once none is left.
		assertNull(app.find("newFolderDialog"));
		assertNotNull(app.find("saveDialog"));
		app.key(KeyEvent.KEYCODE_BACK);
		assertNull(app.find("saveDialog"));
		assertFalse(app.activity.isFinishing());
		app.key(KeyEvent.KEYCODE_BACK);
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void backLeavesADialogThatCannotBeCancelledShownAndOnTheStack() {
		App app = new App();
		BaseScreen screen = app.screen();
		screen.showDialog(new MessageDialog(screen, MessageDialog.Severity.INFO, Message.DIALOG_INFO_TITLE) {
			@Override
			public boolean canCancel() {
				return false;
			}
		});
		app.frames(50);
		// Neither press closes the dialog or reaches the activity.
		app.key(KeyEvent.KEYCODE_BACK);
		app.key(KeyEvent.KEYCODE_BACK);
		assertNotNull(app.text("Information"));
		assertFalse(app.activity.isFinishing());
	}
}
