/*
 * Holds the app's one shared set of graphics. init queues a single atlas on assetManager, and load
 * is polled until it reports done. finishLoading then builds button, dialog, slider, menu,
 * message, tree, text box and scroll styles from that atlas and places them in the given skin.
 * Many of these are RenderModeDrawable wrappers that read renderMode from INSTANCE on each call.
 * The three font colour objects are stored by reference in several styles, so setRenderMode
 * changes them in place and every style holding them follows. Region and nine-patch lookups fall
 * back to what createDummyTexture builds from the name when the atlas lacks it.
 */
package com.ixrania.sequence.assets;

import com.badlogic.gdx.a.a.n;
import com.badlogic.gdx.a.e;
import com.badlogic.gdx.f.a.a.f;
import com.badlogic.gdx.f.a.a.h;
import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.f.a.a.j;
import com.badlogic.gdx.f.a.a.l;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;
import com.ixrania.common.ui.Loadable;
import com.ixrania.common.ui.ScaledImage;
import com.ixrania.common.ui.UiStyles;
import com.ixrania.common.dialog.DialogSkin;
import com.ixrania.common.dialog.MessageSkin;
import com.ixrania.common.widget.ActionButtonStyle;
import com.ixrania.common.menu.MenuStyle;
import com.ixrania.common.tree.TreeStyle;

import java.io.File;

/**
 * App assets.
 * 
 */
public enum Assets implements Loadable {

	/**
	 * Sole enum constant; every piece of state lives here and is reached as Assets.INSTANCE,
	 * including from RenderModeDrawable and RenderModeFont.
	 */
	INSTANCE;

	public static final String CHECKABLE_BUTTON_STYLE = "checkableButton";
	public static final String PLAY_BUTTON_STYLE = "playButtonStyle";
	public static final com.badlogic.gdx.graphics.b ACCENT_COLOR = new com.badlogic.gdx.graphics.b(1, 0.2f, 0, 1);
	public static final com.badlogic.gdx.graphics.b LIGHT_ACCENT_COLOR = new com.badlogic.gdx.graphics.b(1, 0.8f, 0.6f, 0.5f);
	public static final com.badlogic.gdx.graphics.b BUTTON_COLOR = new com.badlogic.gdx.graphics.b(1, 0.2f, 0, 0.6f);
	/**
	 * Refers to the very same object as BUTTON_COLOR, so wherever both are passed the normal and
	 * light choices are identical, and mutating one mutates the other.
	 */
	public static final com.badlogic.gdx.graphics.b BUTTON_LIGHT_COLOR = BUTTON_COLOR;

	private e assetManager;
	private boolean finished;
	/**
	 * Starts in NORMAL; RenderModeDrawable and RenderModeFont read it through getRenderMode on
	 * every call rather than caching it here.
	 */
	private RenderMode renderMode = RenderMode.NORMAL;
	/**
	 * These three objects are handed by reference to skin styles in finishLoading and then mutated
	 * by setRenderMode; assigning new objects to these fields instead would leave the styles
	 * holding the old ones.
	 */
	private com.badlogic.gdx.graphics.b fontColor = new com.badlogic.gdx.graphics.b(1, 1, 1, 1);
	private com.badlogic.gdx.graphics.b fontColorGrey = new com.badlogic.gdx.graphics.b(0.86f, 0.86f, 0.86f, 1);
	private com.badlogic.gdx.graphics.b fontColorRed = new com.badlogic.gdx.graphics.b(1, 0.2f, 0, 1);

	// Atlas files paths.
	public static String GRAPHICS_ATLAS;

	/**
	 * One entry per possible byte value, 256 in all, each 16 hex digits read by createDummyTexture
	 * as 8 rows of two digits.
	 */
	private static final String[] font = new String[256];

	static {
		// Check if we're running on desktop or on Android.
		if (System.getProperty("java.vm.name").contains("HotSpot")) {
			// The absolute path depends on the process working directory, and backslashes become
			// forward slashes so the stored string uses one separator on any host; init and
			// getGraphicsAtlas both use this string as the key.
			Assets.GRAPHICS_ATLAS = new File("../assets/graphics.atlas").getAbsolutePath().replace("\\", "/");
		} else {
			// Any VM name without HotSpot in it gets the bare file name.
			Assets.GRAPHICS_ATLAS = "graphics.atlas";
		}

		// Load simple dummy font.
		int index = -1;
		// index starts at -1 so this first pre-increment writes slot 0; the following lines fill
		// slots 1 to 255 in order, and one line more would run past the array's 256 slots.
		font[++index] = "0000000000000000";
		font[++index] = "7E81A581BD99817E";
		font[++index] = "7EFFDBFFC3E7FF7E";
		font[++index] = "6CFEFEFE7C381000";
		font[++index] = "10387CFE7C381000";
		font[++index] = "387C38FEFE7C387C";
		font[++index] = "1010387CFE7C387C";
		font[++index] = "0000183C3C180000";
		font[++index] = "FFFFE7C3C3E7FFFF";
		font[++index] = "003C664242663C00";
		font[++index] = "FFC399BDBD99C3FF";
		font[++index] = "0F070F7DCCCCCC78";
		font[++index] = "3C6666663C187E18";
		font[++index] = "3F333F303070F0E0";
		font[++index] = "7F637F636367E6C0";
		font[++index] = "995A3CE7E73C5A99";
		font[++index] = "80E0F8FEF8E08000";
		font[++index] = "020E3EFE3E0E0200";
		font[++index] = "183C7E18187E3C18";
		font[++index] = "6666666666006600";
		font[++index] = "7FDBDB7B1B1B1B00";
		font[++index] = "3E63386C6C38CC78";
		font[++index] = "000000007E7E7E00";
		font[++index] = "183C7E187E3C18FF";
		font[++index] = "183C7E1818181800";
		font[++index] = "181818187E3C1800";
		font[++index] = "00180CFE0C180000";
		font[++index] = "003060FE60300000";
		font[++index] = "0000C0C0C0FE0000";
		font[++index] = "002466FF66240000";
		font[++index] = "00183C7EFFFF0000";
		font[++index] = "00FFFF7E3C180000";
		font[++index] = "0000000000000000";
		font[++index] = "3078787830003000";
		font[++index] = "6C6C6C0000000000";
		font[++index] = "6C6CFE6CFE6C6C00";
		font[++index] = "307CC0780CF83000";
		font[++index] = "00C6CC183066C600";
		font[++index] = "386C3876DCCC7600";
		font[++index] = "6060C00000000000";
		font[++index] = "1830606060301800";
		font[++index] = "6030181818306000";
		font[++index] = "00663CFF3C660000";
		font[++index] = "003030FC30300000";
		font[++index] = "0000000000303060";
		font[++index] = "000000FC00000000";
		font[++index] = "0000000000303000";
		font[++index] = "060C183060C08000";
		font[++index] = "7CC6CEDEF6E67C00";
		font[++index] = "307030303030FC00";
		font[++index] = "78CC0C3860CCFC00";
		font[++index] = "78CC0C380CCC7800";
		font[++index] = "1C3C6CCCFE0C1E00";
		font[++index] = "FCC0F80C0CCC7800";
		font[++index] = "3860C0F8CCCC7800";
		font[++index] = "FCCC0C1830303000";
		font[++index] = "78CCCC78CCCC7800";
		font[++index] = "78CCCC7C0C187000";
		font[++index] = "0030300000303000";
		font[++index] = "0030300000303060";
		font[++index] = "183060C060301800";
		font[++index] = "0000FC0000FC0000";
		font[++index] = "6030180C18306000";
		font[++index] = "78CC0C1830003000";
		font[++index] = "7CC6DEDEDEC07800";
		font[++index] = "3078CCCCFCCCCC00";
		font[++index] = "FC66667C6666FC00";
		font[++index] = "3C66C0C0C0663C00";
		font[++index] = "F86C6666666CF800";
		font[++index] = "7E60607860607E00";
		font[++index] = "7E60607860606000";
		font[++index] = "3C66C0C0CE663E00";
		font[++index] = "CCCCCCFCCCCCCC00";
		font[++index] = "7830303030307800";
		font[++index] = "1E0C0C0CCCCC7800";
		font[++index] = "E6666C786C66E600";
		font[++index] = "6060606060607E00";
		font[++index] = "C6EEFEFED6C6C600";
		font[++index] = "C6E6F6DECEC6C600";
		font[++index] = "386CC6C6C66C3800";
		font[++index] = "FC66667C6060F000";
		font[++index] = "78CCCCCCDC781C00";
		font[++index] = "FC66667C6C66E600";
		font[++index] = "78CCE0701CCC7800";
		font[++index] = "FC30303030303000";
		font[++index] = "CCCCCCCCCCCCFC00";
		font[++index] = "CCCCCCCCCC783000";
		font[++index] = "C6C6C6D6FEEEC600";
		font[++index] = "C6C66C38386CC600";
		font[++index] = "CCCCCC7830307800";
		font[++index] = "FE060C183060FE00";
		font[++index] = "7860606060607800";
		font[++index] = "C06030180C060200";
		font[++index] = "7818181818187800";
		font[++index] = "10386CC600000000";
		font[++index] = "00000000000000FF";
		font[++index] = "3030180000000000";
		font[++index] = "0000780C7CCC7600";
		font[++index] = "E060607C6666DC00";
		font[++index] = "000078CCC0CC7800";
		font[++index] = "1C0C0C7CCCCC7600";
		font[++index] = "000078CCFCC07800";
		font[++index] = "386C60F06060F000";
		font[++index] = "000076CCCC7C0CF8";
		font[++index] = "E0606C766666E600";
		font[++index] = "3000703030307800";
		font[++index] = "0C000C0C0CCCCC78";
		font[++index] = "E060666C786CE600";
		font[++index] = "7030303030307800";
		font[++index] = "0000CCFEFED6C600";
		font[++index] = "0000F8CCCCCCCC00";
		font[++index] = "000078CCCCCC7800";
		font[++index] = "0000DC66667C60F0";
		font[++index] = "000076CCCC7C0C1E";
		font[++index] = "0000DC766660F000";
		font[++index] = "00007CC0780CF800";
		font[++index] = "10307C3030341800";
		font[++index] = "0000CCCCCCCC7600";
		font[++index] = "0000CCCCCC783000";
		font[++index] = "0000C6D6FEFE6C00";
		font[++index] = "0000C66C386CC600";
		font[++index] = "0000CCCCCC7C0CF8";
		font[++index] = "0000FC983064FC00";
		font[++index] = "1C3030E030301C00";
		font[++index] = "1818180018181800";
		font[++index] = "E030301C3030E000";
		font[++index] = "76DC000000000000";
		font[++index] = "0010386CC6C6FE00";
		font[++index] = "E9CFBE0000000000";
		font[++index] = "0000000005000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000BB30BD0000AA";
		font[++index] = "80ADAA18BD000000";
		font[++index] = "00000000000000E9";
		font[++index] = "74C000100000B994";
		font[++index] = "02E464EB00EB00FB";
		font[++index] = "24213C2174225153";
		font[++index] = "B9010033DBE8A2EE";
		font[++index] = "5B59E2E580262600";
		font[++index] = "F88CD88EC0FC8D3E";
		font[++index] = "280033C0ABABABAB";
		font[++index] = "C3C8000FAA16E816";
		font[++index] = "E816E816E816E854";
		font[++index] = "FFE86E16E8A5FE87";
		font[++index] = "E96FEF6FEF6FEF6F";
		font[++index] = "EF57EF6FEF65F04D";
		font[++index] = "F841F859EC39E759";
		font[++index] = "F82EE8D2EFA4E7F2";
		font[++index] = "E66EFE53FF53FFA4";
		font[++index] = "F0C7EF000070BFF3";
		font[++index] = "EC6FEF6FEF6FEFFC";
		font[++index] = "F06FEF6FEF6E00C8";
		font[++index] = "0000000000000000";
		font[++index] = "0000000000FFFF00";
		font[++index] = "0000003030303030";
		font[++index] = "3030303030CF601E";
		font[++index] = "B84000501FB00186";
		font[++index] = "0600013C01746FFB";
		font[++index] = "B3FFB40233D2CD17";
		font[++index] = "80E4A0795C7A5AB4";
		font[++index] = "0FCD108ADCB403CD";
		font[++index] = "108BFA33C932F6B0";
		font[++index] = "0DE82E00B00AE829";
		font[++index] = "003A368400760432";
		font[++index] = "DBEB3032D23AD372";
		font[++index] = "04FEC6EBE2B402CD";
		font[++index] = "10B408CD100AC075";
		font[++index] = "02B020E80400FEC2";
		font[++index] = "EBE332E487CACD17";
		font[++index] = "87CAF6C4297501C3";
		font[++index] = "5AB3FF8BD7B402CD";
		font[++index] = "10FA881E00011F61";
		font[++index] = "CF00005043492F49";
		font[++index] = "53410060033CE745";
		font[++index] = "840100058000C001";
		font[++index] = "F407EA5BE000F030";
		font[++index] = "352F31312F303600";
		font[++index] = "FCF810000001011C";
		font[++index] = "0000000000000008";
		font[++index] = "7DFF000000000000";
		font[++index] = "0000010000000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000000000000001";
		font[++index] = "0501000000000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000000000000000";
		font[++index] = "0000000400040080";
		font[++index] = "0080000400040080";
		font[++index] = "0080000400040080";
		font[++index] = "0080000400040080";
		font[++index] = "0080000400040080";
		font[++index] = "0080005000000E21";
		font[++index] = "00002F2108002F21";
		font[++index] = "2A002F030000020D";
		font[++index] = "42F84000FD010000";
		font[++index] = "000000000042A100";
		font[++index] = "0000002203080003";
		font[++index] = "0D42F84000FD0100";
		font[++index] = "00000000000042A1";
		font[++index] = "0000000022030000";
		font[++index] = "040D42F84000FD01";
		font[++index] = "0000000000000042";
		font[++index] = "A100000000220308";
		font[++index] = "00050D42F84000FD";
		font[++index] = "0100000000000000";
		font[++index] = "42A1000000002203";
		font[++index] = "0000060D42F84000";
		font[++index] = "FD01000000000000";
		font[++index] = "0042001400000102";
		font[++index] = "00E00307909ECB7F";
		font[++index] = "0000000033014177";
		font[++index] = "61726420536F6674";
		font[++index] = "7761726520496E74";
		font[++index] = "65726E6174696F6E";
		font[++index] = "616C2C20496E632E";
		font[++index] = "0046390030352F31";
		font[++index] = "312F323030360000";
		font[++index] = "0119010001020304";
		font[++index] = "FFFFFFFFFFFFFFFF";
		font[++index] = "FFFFFFFFFFFFFFFF";
		font[++index] = "0620002000200020";
		font[++index] = "0000020802000102";
		font[++index] = "0304476967616279";
		font[++index] = "746520546563686E";
		font[++index] = "6F6C6F677920436F";
		font[++index] = "2E2C204C74642E00";
		font[++index] = "47412D4B384E2D53";
		font[++index] = "4C69202F2047412D";
		font[++index] = "4B384E2D534C692D";
		font[++index] = "5248002000000311";
		font[++index] = "0300010302030402";
		font[++index] = "0202020000000020";
		font[++index] = "0020002000200000";
		font[++index] = "0423040001031D02";
		font[++index] = "F20F0200FFFB8B07";
		font[++index] = "038EC800B80B9808";
		font[++index] = "41120A000C00FFFF";
		font[++index] = "040506536F636B65";
		font[++index] = "742039333900414D";
		font[++index] = "4400414D44204174";
		font[++index] = "686C6F6E28746D29";
		font[++index] = "2036342050726F63";
		font[++index] = "6573736F72203335";
		font[++index] = "30302B0020002000";
		font[++index] = "2000000518050006";
		font[++index] = "0403030C1C000401";
		font[++index] = "0404060007000800";
		font[++index] = "090004200000060C";
		font[++index] = "0600011F06120089";
		font[++index] = "890041300000060C";
		font[++index] = "0700012F06120089";
		font[++index] = "890041310000060C";
		font[++index] = "0800013F06120089";
		font[++index] = "890041320000060C";
	};

	@Override
	public void init() {

		// Resetting the flag makes the next load poll the new assetManager instead of returning an
		// earlier true.
		finished = false;
		assetManager = new e();

		com.badlogic.gdx.a.a.c.a textureParams = new com.badlogic.gdx.a.a.c.a();
		textureParams.e = m.a.Linear;
		textureParams.d = m.a.Linear;

		n.a atlasParams = new n.a();

		// Queue main atlases for loading.
		assetManager.a(Assets.GRAPHICS_ATLAS, com.badlogic.gdx.graphics.g2d.m.class, atlasParams);
	}

	@Override
	public boolean load() {

		// After load has once returned true it keeps returning true without calling assetManager
		// again, until init resets the flag.
		if (finished) {
			return true;
		}

		// finished takes whatever assetManager.a() returns on this call, so a caller keeps calling
		// load until it gets true.
		finished = assetManager.a();

		return finished;
	}

	/**
	 * Reads the atlas through assetManager, so init must have run first; the atlas used is the one
	 * init queued under GRAPHICS_ATLAS.
	 */
	public void finishLoading(i skin) {

		f.a labelStyle = skin.a(f.a.class);
		// The fontColor object itself is stored, not a copy, so later setRenderMode changes reach
		// this label style.
		labelStyle.b = fontColor;

		l.a textFieldStyle = skin.a(l.a.class);
		textFieldStyle.q = fontColor;

		// Up state uses BUTTON_COLOR in NORMAL and b.c in LIGHTS; the down state added by
		// setDownState uses BUTTON_COLOR in both modes, because BUTTON_LIGHT_COLOR is that same
		// object.
		RenderModeDrawable buttonBackground = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(createNinePatch("button_back_up")), Assets.BUTTON_COLOR, com.badlogic.gdx.graphics.b.c).setDownState(
				new com.badlogic.gdx.f.a.b.i(createNinePatch("button_back_down")), Assets.BUTTON_COLOR, Assets.BUTTON_LIGHT_COLOR);
		ActionButtonStyle buttonStyle = new ActionButtonStyle(buttonBackground);
		skin.a("default", buttonStyle);
		// The same buttonBackground instance is passed for the regular style and, below, as the
		// checked drawable, so checked and unchecked buttons get identical backgrounds.
		ActionButtonStyle checkedButtonStyle = new ActionButtonStyle(buttonBackground);
		checkedButtonStyle.checked = buttonBackground;
		skin.a(Assets.CHECKABLE_BUTTON_STYLE, checkedButtonStyle);

		RenderModeDrawable dialogBackground = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(createNinePatch("border")), com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		DialogSkin dialogSkin = skin.a(DialogSkin.class);
		dialogSkin.background = dialogBackground;
		dialogSkin.border = null;
		dialogSkin.buttonStyle = buttonStyle;
		dialogSkin.buttonLabelStyle = labelStyle;

		// The message label shares fontColor too, so it follows setRenderMode like the labels
		// above.
		dialogSkin.messageLabelStyle.b = fontColor;
		skin.a("default", dialogSkin);

		// Set slider.
		j.a sliderStyle = new j.a();
		d sliderBack = createNinePatch("slider_back");
		sliderBack.a(0);
		sliderBack.b(0);
		// The track is wrapped and switches between BUTTON_COLOR and b.c with the mode.
		sliderStyle.a = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(sliderBack), Assets.BUTTON_COLOR, com.badlogic.gdx.graphics.b.c);
		// The knob is built with BUTTON_COLOR directly and is not a RenderModeDrawable, so it gets
		// no per-mode colour choice.
		sliderStyle.c = new com.badlogic.gdx.f.a.b.i(new d(createNinePatch("slider_knob"), Assets.BUTTON_COLOR));
		skin.a("default-vertical", sliderStyle);

		MenuStyle menuSkin = new MenuStyle();
		// The menu reuses the dialogBackground instance, which the tree style below also takes as
		// selectionHighlight.
		menuSkin.background = dialogBackground;
		menuSkin.icon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("menu_corner")), com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		menuSkin.padding = 6;
		skin.a("default", menuSkin);

		final MessageSkin messageSkin = skin.a(MessageSkin.class);
		// Each icon wraps the drawable already in messageSkin, so running finishLoading twice on
		// the same skin would wrap the earlier wrappers again.
		messageSkin.defaultIcon = new RenderModeDrawable(messageSkin.defaultIcon, com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		messageSkin.infoIcon = new RenderModeDrawable(messageSkin.infoIcon, com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		messageSkin.warningIcon = new RenderModeDrawable(messageSkin.warningIcon, com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		messageSkin.errorIcon = new RenderModeDrawable(messageSkin.errorIcon, com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);

		// Create tree icons with given colors.
		RenderModeDrawable treeFolderIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("icon_folder")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR,
				Assets.LIGHT_ACCENT_COLOR, Assets.LIGHT_ACCENT_COLOR, null, null, null, null);
		// Both tree icons use BUTTON_COLOR when not down and LIGHT_ACCENT_COLOR while down, in
		// either mode; with over and checked colours null, those states fall through to the down
		// or normal choice.
		RenderModeDrawable treeItemIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("icon_file")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR, Assets.LIGHT_ACCENT_COLOR,
				Assets.LIGHT_ACCENT_COLOR, null, null, null, null);

		f.a titleFont = skin.a("common-skin-mediumBoldLabel", f.a.class);

		TreeStyle fileBrowserSkin = skin.a(TreeStyle.class);
		fileBrowserSkin.skin = dialogSkin;
		fileBrowserSkin.selectionHighlight = dialogBackground;
		fileBrowserSkin.toolbarBackground = treeFolderIcon;
		fileBrowserSkin.buttonStyle = buttonStyle;
		// This is the only icon here with checked colours, BUTTON_COLOR in NORMAL and b.c in
		// LIGHTS, which win over the down colours while checked. Its region comes from the skin by
		// name rather than from findRegion, so it gets no dummy fallback.
		fileBrowserSkin.backIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(skin.a("back")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR, Assets.LIGHT_ACCENT_COLOR,
				Assets.LIGHT_ACCENT_COLOR, null, null, Assets.BUTTON_COLOR, com.badlogic.gdx.graphics.b.c);
		fileBrowserSkin.newFolderIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("icon_folder_create")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR,
				Assets.LIGHT_ACCENT_COLOR, Assets.LIGHT_ACCENT_COLOR, null, null, null, null);
		fileBrowserSkin.deleteFolderIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("icon_folder_delete")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR,
				Assets.LIGHT_ACCENT_COLOR, Assets.LIGHT_ACCENT_COLOR, null, null, null, null);
		fileBrowserSkin.deleteIcon = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.l(findRegion("icon_item_delete")), Assets.BUTTON_COLOR, Assets.BUTTON_COLOR, Assets.LIGHT_ACCENT_COLOR,
				Assets.LIGHT_ACCENT_COLOR, null, null, null, null);

		// Set fonts.
		fileBrowserSkin.titleStyle.b = fontColor;
		fileBrowserSkin.nameStyle.b = fontColor;
		// Selected names take fontColorRed and descriptions fontColorGrey; all three are the
		// objects setRenderMode adjusts.
		fileBrowserSkin.selectedNameStyle.b = fontColorRed;
		fileBrowserSkin.descStyle.b = fontColorGrey;
		fileBrowserSkin.selectedDescStyle.b = fontColorGrey;

		// Set text box dialog skin.
		com.badlogic.gdx.f.a.a.m.g textboxSkin = fileBrowserSkin.textFieldStyle;
		textboxSkin.b = fontColor;
		// Both colour sets are BUTTON_COLOR, so this and the next wrapper get the same colour in
		// either render mode.
		textboxSkin.h = new RenderModeDrawable(textboxSkin.h, Assets.BUTTON_COLOR, Assets.BUTTON_COLOR);
		textboxSkin.i = new RenderModeDrawable(textboxSkin.i, Assets.BUTTON_COLOR, Assets.BUTTON_COLOR);
		// Replaces e with the text_box nine-patch, taking b.b in NORMAL and b.c in LIGHTS.
		textboxSkin.e = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(createNinePatch("text_box")), com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);

		// Set scroll dialog skin.
		h.a scrollSkin = fileBrowserSkin.scrollStyle;
		scrollSkin.e = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(createNinePatch("scroll_bar")), com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);
		scrollSkin.f = new RenderModeDrawable(new com.badlogic.gdx.f.a.b.i(createNinePatch("scroll_knob")), com.badlogic.gdx.graphics.b.b, com.badlogic.gdx.graphics.b.c);

		// The atlas goes to the skin first; the two tree icons are then added under the same names
		// as their atlas regions, icon_folder and icon_file, with class f.
		skin.a(getGraphicsAtlas());
		skin.a("icon_folder", treeFolderIcon, com.badlogic.gdx.f.a.b.f.class);
		skin.a("icon_file", treeItemIcon, com.badlogic.gdx.f.a.b.f.class);
	}

	public RenderMode getRenderMode() {
		return renderMode;
	}

	/**
	 * Stores the mode, then sets x on the three font colour objects to 1 for NORMAL or 0.3 for
	 * LIGHTS. A null mode is stored but leaves the colours as they were. Wrapped drawables need no
	 * call from here, since they read getRenderMode each time.
	 */
	public void setRenderMode(RenderMode renderMode) {
		this.renderMode = renderMode;

		if (renderMode == RenderMode.NORMAL) {
			fontColor.x = 1;
			fontColorGrey.x = 1;
			fontColorRed.x = 1;
		} else if (renderMode == RenderMode.LIGHTS) {
			fontColor.x = 0.3f;
			fontColorGrey.x = 0.3f;
			fontColorRed.x = 0.3f;
		}
	}

	/**
	 * Returns correct color from RGB hex.
	 * 
	 * @param hexColor
	 *            Hex color.
	 * @return Color.
	 */
	public static com.badlogic.gdx.graphics.b rgbHexColor(int hexColor) {

		// Each 8-bit channel is masked out, shifted down and divided by 255, with the fourth
		// argument fixed at 1. For example, 0xFF8000 gives 1, 128/255 ≈ 0.502, 0 and 1; any bits
		// above the low 24 are dropped by the masks.
		return new com.badlogic.gdx.graphics.b(((hexColor & 0XFF0000) >>> 16) / 255f, ((hexColor & 0XFF00) >>> 8) / 255f, (hexColor & 0XFF) / 255f, 1f);
	}

	public m getTexture(String name) {
		return assetManager.a(name, m.class);
	}

	public com.badlogic.gdx.b.a getMusic(String name) {
		return assetManager.a(name, com.badlogic.gdx.b.a.class);
	}

	public com.badlogic.gdx.graphics.g2d.n findRegion(String name) {
		// A name the atlas lacks returns null and gets a region built over
		// createDummyTexture(name) instead, so the caller never receives null; each miss builds a
		// new one.
		com.badlogic.gdx.graphics.g2d.n region = getGraphicsAtlas().a(name);
		if (region == null) {
			region = new com.badlogic.gdx.graphics.g2d.n(createDummyTexture(name));
		}
		return region;
	}

	public d createNinePatch(String name) {
		d ninePatch = null;
		try {
			// An IllegalArgumentException from this lookup is swallowed and handled exactly like a
			// null result, falling through to the dummy below.
			ninePatch = getGraphicsAtlas().c(name);
		} catch (IllegalArgumentException ex) {
		}
		if (ninePatch == null) {
			ninePatch = new d(createDummyTexture(name));
		}
		return ninePatch;
	}

	private com.badlogic.gdx.graphics.g2d.m getGraphicsAtlas() {
		// Uses the same key string that init queued, so GRAPHICS_ATLAS must not change between
		// init and this call.
		return assetManager.a(Assets.GRAPHICS_ATLAS, com.badlogic.gdx.graphics.g2d.m.class);
	}

	private m createDummyTexture(String name) {
		// Very ugly solution to load dummy texture.
		k pixmap = new k(64, 64, k.b.RGB565);
		pixmap.a(com.badlogic.gdx.graphics.b.d);
		// The 8-byte prefix fills exactly one row of 8 cells, so the name's bytes start on the
		// second row.
		byte[] arr = ("UNKNOWN:" + name).getBytes();
		int x = 0;
		int y = 0;
		for (byte b : arr) {
			// Each byte value is used directly as the index into font, picking one of its 256
			// entries.
			String str = font[b];
			for (int i = 0; i < 8; i++) {
				// Hex pair i is pixel row i of the cell. For example, "7E" parses to 126, binary
				// 01111110, which sets columns 1 to 6.
				String ch = str.substring(i * 2, i * 2 + 2);
				int f = Integer.parseInt(ch, 16);
				for (int l = 0; l < 8; l++) {
					// 128 >> l tests the bits from the most significant down, so column 0 is the
					// leftmost pixel.
					if ((f & (128 >> l)) != 0) {
						// Cell (x, y) spans pixels x*8 to x*8+7 across and y*8 to y*8+7 down.
						pixmap.a(x * 8 + l, y * 8 + i);
					}
				}
			}
			x++;
			// Wraps after 8 cells; 8 rows of 8 cells fill the 64 by 64 area, so 64 bytes in all
			// fit inside it.
			if (x == 8) {
				x = 0;
				y++;
			}
		}
		return new m(pixmap);
	}

	/**
	 * Uses the same back-up and back-down names and colours as the button background in
	 * finishLoading, but fetches them with skin.b and wraps them in DualSprite. They are then
	 * passed to UiStyles.createStyle with the three icon names, scale mode
	 * STRETCH_KEEP_ASPECT_RATIO and 0.
	 */
	public static com.badlogic.gdx.f.a.a.a.a_2 makeButtonStyle(i skin, String upIcon, String downIcon, String disabledIcon) {

		return UiStyles.createStyle(skin, new DualSprite(skin.b("button_back_up"), Assets.BUTTON_COLOR, com.badlogic.gdx.graphics.b.c), new DualSprite(skin.b("button_back_down"), Assets.BUTTON_COLOR,
				Assets.BUTTON_LIGHT_COLOR), upIcon, downIcon, disabledIcon, Assets.BUTTON_COLOR.b(), Assets.LIGHT_ACCENT_COLOR.b(), 0, ScaledImage.ScaleMode.STRETCH_KEEP_ASPECT_RATIO);
	}

	/**
	 * setRenderMode and RenderModeFont act on NORMAL and LIGHTS explicitly, while
	 * RenderModeDrawable treats every value other than NORMAL as LIGHTS.
	 */
	public enum RenderMode {
		NORMAL, LIGHTS
	};
}
