/*
 * Checks the start-up assets and message files. Every skin region must come from an atlas rather
 * than a placeholder texture, exactly the listed nine-patches must carry split data, each shader
 * field's b() must hold, and the English files must hold every key with the placeholders their
 * callers fill. Placeholder creation is observed by shadowing Assets.createDummyTexture, which is
 * why the config instruments the assets package.
 */
package com.ixrania.sequence.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.m.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixrania.common.App;
import com.ixrania.common.ui.Message;
import com.ixrania.sequence.ui.matrix.SequenceScreen;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ResourcesTest.NoPlaceholder.class, instrumentedPackages = "com.ixrania.sequence.assets")
public class ResourcesTest {
	/**
	 * Names passed to createDummyTexture, in call order. The list is static and outlives a single
	 * test, so the test that checks it clears it first.
	 */
	static final List<String> placeholders = new ArrayList<>();

	@Implements(Assets.class)
	public static class NoPlaceholder {
		@Implementation
		protected com.badlogic.gdx.graphics.m createDummyTexture(String name) {
			placeholders.add(name);
			// Still returns a real 64 by 64 texture, so loading goes on after a missing asset is
			// recorded.
			return new com.badlogic.gdx.graphics.m(64, 64);
		}
	}

	@Test
	public void startLoadsAtlasesFontsAndShaders() throws Exception {
		placeholders.clear();
		App app = new App();
		// An empty list means no texture fell back to a placeholder during start-up.
		assertEquals(List.of(), placeholders);
		String patches = "button_up button_down insert caret text_selection scroll_bar_big scroll_knob_big dialog_border inside_border "
				+ "popupmenu_border title_background border button_back_up button_back_down pad pad_selected_b scroll_bar scroll_knob "
				+ "slider_back slider_knob text_box";
		for (String name : (patches + " checkbox_on checkbox_off icon_info icon_warning icon_error icon_question ico_folder back "
				+ "ico_folder_new ico_folder_delete button_trash loader popupmenu_corner popupmenu_indicator icon_file icon_folder "
				+ "icon_folder_create icon_folder_delete icon_item_delete menu_corner button_play button_pause button_scroll_up "
				+ "button_scroll_down icon_share icon_save icon_load icon_new").split(" ")) {
			AtlasRegion region = (AtlasRegion) app.screen().getSkin().a(name);
			// Wrapping both strings in spaces makes this a whole-word match, so scroll_bar does
			// not match inside scroll_bar_big. Names in patches must have splits, and all other
			// names must have none.
			assertEquals(name, (" " + patches + " ").contains(" " + name + " "), region.splits != null);
		}
		for (String shader : new String[] {"blurXShader", "blurYShader", "bloomShader"}) {
			Field field = SequenceScreen.class.getDeclaredField(shader);
			field.setAccessible(true);
			assertTrue(shader, ((com.badlogic.gdx.graphics.glutils.m) field.get(app.screen())).b());
		}
	}

	@Test
	public void invalidLinkShowsErrorTextFromTheBundles() {
		// The !!! after pat/ is not base64, the same kind of input the codec refuses as ab*c in
		// PatternCodecTest.
		App app = new App("https://www.sequencer.example/sequence/pat/!!!");
		List<String> texts = new ArrayList<>();
		labels(app.need("messageDialog"), texts);
		// Labels are collected depth first in child order: title, then message, then button.
		assertEquals(List.of("Error", "This link does not hold a valid pattern.", "OK"), texts);
		app.tap("ok");
		// Tapping ok removes the dialog from the stage.
		assertNull(app.find("messageDialog"));
	}

	/**
	 * Records each Label's text depth first, descending only into actors of type e.
	 */
	private static void labels(b_2 actor, List<String> texts) {
		if (actor instanceof Label) texts.add(String.valueOf(((Label) actor).y()));
		if (actor instanceof com.badlogic.gdx.f.a.e) for (b_2 child : ((com.badlogic.gdx.f.a.e) actor).getChildren()) labels(child, texts);
	}

	@Test
	public void everyKeyHasALineWithItsCallersPlaceholders() throws Exception {
		// common-en holds the shared Message keys and en the app's Keys. Each enum constant must
		// have a line in its own file.
		Properties common = load("common-en"), app = load("en");
		for (Message key : Message.values()) assertNotNull(key.getKey(), common.getProperty(key.getKey()));
		for (Keys key : Keys.values()) assertNotNull(key.getKey(), app.getProperty(key.getKey()));
		// Merging lets the placeholder check look up keys from either file. On a key present in
		// both, the en value wins.
		common.putAll(app);
		// Pairs of a key and its space-separated placeholder names. Each name must appear as
		// ${name} in that key's text, e.g. share.body must contain ${link}.
		String[] args = {"exception.message", "message", "share.body", "link",
				"error.create.audiotrack", "sampleRate channelConfig audioFormat bufferSizeInBytes mode"};
		for (int i = 0; i < args.length; i += 2) {
			for (String name : args[i + 1].split(" ")) assertTrue(args[i], common.getProperty(args[i]).contains("${" + name + "}"));
		}
	}

	private static Properties load(String name) throws Exception {
		Properties properties = new Properties();
		properties.load(new InputStreamReader(ResourcesTest.class.getResourceAsStream("/messages/" + name + ".txt"), StandardCharsets.UTF_8));
		return properties;
	}
}
