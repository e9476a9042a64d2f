/*
 * Builds a libGDX Skin from a texture atlas and three TrueType fonts, holding fonts and label,
 * button, text field, check box, scroll pane, dialog, message, tree, spinner and menu styles. init
 * queues the atlas in a fresh AssetManager. load is then polled and returns what assets.a()
 * reports; the first time that is true it runs buildSkin, and the loaded flag keeps it from
 * running again. Styles are registered by name and type, many under "default". Later styles hold
 * references to earlier ones such as the dialog skin and button style, so their build order
 * matters.
 */
package com.ixrania.common.skin;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.f.a.b.l;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ixrania.common.ui.Loadable;
import com.ixrania.common.dialog.DialogSkin;
import com.ixrania.common.dialog.MessageSkin;
import com.ixrania.common.dialog.SpinnerDialog;
import com.ixrania.common.drawable.StateDrawable;
import com.ixrania.common.widget.ActionButtonStyle;
import com.ixrania.common.menu.MenuStyle;
import com.ixrania.common.tree.TreeStyle;
import com.ixrania.common.util.ColorUtils;

public class UiSkin extends Skin implements Loadable
{
	/**
	 * Public shared color, used here for the dialog message text; a Color is mutable, so changing
	 * it affects every holder.
	 */
	public static final Color darkBlue = new Color(0.076f, 0.076f, 0.456f, 1);

	private AssetManager assets;
	/**
	 * Set once buildSkin has run, so polling load after completion does not register the styles
	 * again; init resets it.
	 */
	private boolean loaded;

	/**
	 * Must run before load, which otherwise dereferences a null assets field; a second call
	 * discards the old manager and resets loaded, so the skin is rebuilt on the next completed
	 * load.
	 */
	@Override
	public void init()
	{
		this.loaded = false;
		this.assets = new AssetManager();
		TextureAtlasLoader.TextureAtlasParameter params = new TextureAtlasLoader.TextureAtlasParameter();
		// This file name must match the one getAtlas uses to fetch the atlas back.
		assets.load("common-skin-graphics.atlas", TextureAtlas.class, params);
	}

	@Override
	public boolean load()
	{
		// The same done value is returned even after the skin is built, so callers can keep
		// polling safely past completion.
		boolean done = assets.a();
		if (done && !loaded)
		{
			buildSkin();
			loaded = true;
		}
		return done;
	}

	private void buildSkin()
	{
		// Atlas regions are copied into the skin before any style is added, so they can also be
		// found by name.
		addRegions(getAtlas());

		FreeTypeFontGenerator sansGenerator = new FreeTypeFontGenerator(Gdx.e.b("common-skin-fonts/DroidSans.ttf"));
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.e.b("common-skin-fonts/DroidSans-Bold.ttf"));
		FreeTypeFontGenerator italicGenerator = new FreeTypeFontGenerator(Gdx.e.b("common-skin-fonts/DroidSerif-Italic.ttf"));

		// One parameter object is shared by every generateFont call and changed between them, so
		// each font takes the a_3 value set last above it; moving a call across an assignment
		// changes which group it joins.
		FreeTypeFontGenerator.FreeTypeFontParameter fontParams = new FreeTypeFontGenerator.FreeTypeFontParameter();
		fontParams.n = Texture.TextureFilter.Linear;
		fontParams.o = Texture.TextureFilter.Linear;
		fontParams.i = " ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzÀàÂâÄäÆæŒœÇçÈèÉéÊêËëÎîÏïÔôÙùÛûÜüÿ\n1234567890\"!`?'.,;:()[]{}<>|/@\\^$-%+=#_&~*µ\u007F";

		sansGenerator.generateFont(fontParams);

		// Example: veryLargeFont and veryLargeBoldFont both take a_3 = 50, while italicFont is
		// only generated in the group with 24.
		fontParams.a_3 = 50;
		BitmapFont veryLargeFont = sansGenerator.generateFont(fontParams);
		BitmapFont veryLargeBoldFont = boldGenerator.generateFont(fontParams);

		fontParams.a_3 = 36;
		BitmapFont largeFont = sansGenerator.generateFont(fontParams);
		BitmapFont largeBoldFont = boldGenerator.generateFont(fontParams);

		fontParams.a_3 = 24;
		BitmapFont mediumFont = sansGenerator.generateFont(fontParams);
		BitmapFont mediumBoldFont = boldGenerator.generateFont(fontParams);
		BitmapFont italicFont = italicGenerator.generateFont(fontParams);

		fontParams.a_3 = 18;
		BitmapFont smallFont = sansGenerator.generateFont(fontParams);

		// Label styles
		Label.LabelStyle veryLargeLabel = new Label.LabelStyle(veryLargeFont, Color.b);
		Label.LabelStyle veryLargeBoldLabel = new Label.LabelStyle(veryLargeBoldFont, Color.b);

		Label.LabelStyle largeLabel = new Label.LabelStyle(largeFont, Color.b);
		Label.LabelStyle largeBoldLabel = new Label.LabelStyle(largeBoldFont, Color.b);
		Label.LabelStyle largeBlackLabel = new Label.LabelStyle(largeFont, Color.c);
		Label.LabelStyle mediumLabel = new Label.LabelStyle(mediumFont, Color.b);
		Label.LabelStyle mediumBoldLabel = new Label.LabelStyle(mediumBoldFont, Color.b);
		Label.LabelStyle smallLabel = new Label.LabelStyle(smallFont, Color.b);

		add("common-skin-veryLargeLabel", veryLargeLabel);
		add("common-skin-veryLargeBoldLabel", veryLargeBoldLabel);
		add("common-skin-largeLabel", largeLabel);
		add("common-skin-largeBoldLabel", largeBoldLabel);
		add("common-skin-largeBlackLabel", largeBlackLabel);
		add("common-skin-mediumLabel", mediumLabel);
		add("common-skin-mediumBoldLabel", mediumBoldLabel);
		add("common-skin-smallLabel", smallLabel);

		// The large label style is also the default LabelStyle, so a "default" lookup returns the
		// same instance as common-skin-largeLabel.
		add("default", largeLabel);

		// Buttons
		NinePatch buttonUpRegion = getPatch("button_up");
		NinePatch buttonDownRegion = getPatch("button_down");
		// These two drawables are shared by the default, toggle and text button styles rather than
		// copied.
		NinePatchDrawable upDrawable = new NinePatchDrawable(buttonUpRegion);
		NinePatchDrawable downDrawable = new NinePatchDrawable(buttonDownRegion);
		ActionButtonStyle buttonStyle = new ActionButtonStyle(new StateDrawable(upDrawable, downDrawable, null, null));
		buttonStyle.iconOffsetX = 1f;
		buttonStyle.iconOffsetY = -1f;
		buttonStyle.padding = 10f;
		add("default", buttonStyle);
		// Registering under an explicit class as well makes the same style instance resolvable
		// under the name default for both types.
		add("default", buttonStyle, com.badlogic.gdx.f.a.a.a.a_2.class);

		// Differs from the default button only in putting downDrawable in the third StateDrawable
		// argument instead of the second.
		ActionButtonStyle toggleButtonStyle = new ActionButtonStyle(new StateDrawable(upDrawable, null, downDrawable, null));
		toggleButtonStyle.iconOffsetX = 1f;
		toggleButtonStyle.iconOffsetY = -1f;
		toggleButtonStyle.padding = 10f;
		add("common-skin-toggleButton", toggleButtonStyle);

		// Text button
		com.badlogic.gdx.f.a.a.l.a textButtonStyle = new com.badlogic.gdx.f.a.a.l.a();
		textButtonStyle.p = largeFont;
		textButtonStyle.a = upDrawable;
		textButtonStyle.b = downDrawable;
		add("default", textButtonStyle);

		// Text field
		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle();
		textFieldStyle.a = largeBoldFont;
		textFieldStyle.b = Color.b;
		textFieldStyle.e = new NinePatchDrawable(getPatch("insert"));
		textFieldStyle.h = new NinePatchDrawable(getPatch("caret"));
		textFieldStyle.i = new NinePatchDrawable(getPatch("text_selection"));
		add("default", textFieldStyle);

		CheckBox.CheckBoxStyle checkBoxStyle = new CheckBox.CheckBoxStyle();
		checkBoxStyle.p = mediumFont;
		checkBoxStyle.q = Color.b;
		checkBoxStyle.k = new l(getSprite("checkbox_on"));
		checkBoxStyle.l = new l(getSprite("checkbox_off"));
		add("default", checkBoxStyle);

		ScrollPane.ScrollPaneStyle scrollPaneStyle = new ScrollPane.ScrollPaneStyle();
		scrollPaneStyle.e = new NinePatchDrawable(getPatch("scroll_bar_big"));
		scrollPaneStyle.f = new NinePatchDrawable(getPatch("scroll_knob_big"));
		add("default", scrollPaneStyle);

		// Dialogs
		DialogSkin dialogSkin = new DialogSkin();
		dialogSkin.background = new NinePatchDrawable(getPatch("dialog_border"));
		dialogSkin.border = new NinePatchDrawable(getPatch("inside_border"));
		dialogSkin.buttonStyle = buttonStyle;
		dialogSkin.buttonLabelStyle = veryLargeBoldLabel;
		// The message label gets its own style with darkBlue instead of the shared large or very
		// large label colors.
		dialogSkin.messageLabelStyle = new Label.LabelStyle(veryLargeFont, darkBlue);
		dialogSkin.labelStyle = largeLabel;
		add("default", dialogSkin);

		// Messages
		MessageSkin messageSkin = new MessageSkin();
		messageSkin.skin = dialogSkin;
		messageSkin.infoColor = new Color(0.1f, 0.5f, 1f, 1f);
		messageSkin.warningColor = new Color(1f, 0.6f, 0.1f, 1f);
		messageSkin.errorColor = new Color(0.9f, 0.3f, 0.1f, 1f);

		messageSkin.infoIcon = new l(getSprite("icon_info"));
		messageSkin.warningIcon = new l(getSprite("icon_warning"));
		messageSkin.errorIcon = new l(getSprite("icon_error"));
		messageSkin.defaultIcon = new l(getSprite("icon_question"));

		add("default", messageSkin);

		// Tree dialog
		TreeStyle treeStyle = new TreeStyle();
		treeStyle.skin = dialogSkin;
		treeStyle.dialogStyle = messageSkin;
		// Uses the same dialog_border region as the dialog background, but getPatch gives it a
		// separate NinePatch object.
		treeStyle.selectionHighlight = new NinePatchDrawable(getPatch("dialog_border"));
		treeStyle.scrollStyle = scrollPaneStyle;
		treeStyle.toolbarBackground = new l(getSprite("ico_folder"));
		treeStyle.buttonStyle = buttonStyle;

		treeStyle.backIcon = new StateDrawable(new l(getSprite("back")));
		treeStyle.newFolderIcon = new StateDrawable(new l(getSprite("ico_folder_new")));
		treeStyle.deleteFolderIcon = new StateDrawable(new l(getSprite("ico_folder_delete")));
		treeStyle.deleteIcon = new StateDrawable(new l(getSprite("button_trash")));

		treeStyle.titleStyle = largeLabel;
		treeStyle.nameStyle = largeLabel;
		treeStyle.selectedNameStyle = new Label.LabelStyle(largeFont, new Color(0.8f, 0.8f, 0f, 1f));
		treeStyle.descStyle = new Label.LabelStyle(italicFont, ColorUtils.toColor(0xFFDDDDDD));
		treeStyle.selectedDescStyle = new Label.LabelStyle(italicFont, ColorUtils.toColor(0xFFDDDDDD));
		treeStyle.textFieldStyle = textFieldStyle;

		add("default", treeStyle);

		SpinnerDialog.Style spinnerStyle = new SpinnerDialog.Style();
		spinnerStyle.skin = dialogSkin;
		spinnerStyle.spinnerImage = new l(getSprite("loader"));

		add("default", spinnerStyle);

		MenuStyle menuStyle = new MenuStyle();
		menuStyle.background = new NinePatchDrawable(getPatch("popupmenu_border"));
		menuStyle.icon = new l(getSprite("popupmenu_corner"));
		menuStyle.arrowIcon = new l(getSprite("popupmenu_indicator"));
		menuStyle.padding = 5;
		menuStyle.labelStyle = mediumBoldLabel;
		menuStyle.highlight = new NinePatchDrawable(getPatch("title_background"));
		add("default", menuStyle);
	}

	/**
	 * Fetches the atlas through getAtlas on each call and passes the name to its a method; callers
	 * wrap the result in l or StateDrawable.
	 */
	private com.badlogic.gdx.graphics.g2d.n getSprite(String name)
	{
		return getAtlas().a(name);
	}

	/**
	 * Each call builds a new NinePatch from the named atlas region, so asking twice for the same
	 * name gives two separate objects.
	 */
	private NinePatch getPatch(String name)
	{
		return getAtlas().createPatch(name);
	}

	/**
	 * Reads the atlas that init queued from the AssetManager, using the same file name; every
	 * sprite and patch lookup in buildSkin goes through here.
	 */
	private TextureAtlas getAtlas()
	{
		return assets.get("common-skin-graphics.atlas", TextureAtlas.class);
	}
}
