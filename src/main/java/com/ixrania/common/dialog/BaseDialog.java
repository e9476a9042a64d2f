/*
 * Builds a dialog as a table that shows a localized message above content supplied by a subclass
 * and a nested row of up to three buttons: OK, close and cancel. Each button calls its subclass
 * hook and, when that returns true, calls j_(), which asks the screen to close the dialog. The
 * constructors store the screen, style and button flags and create the message label first.
 * Subclasses then call setContent to add their content and the buttons, and may use fitAndCenter
 * to size and centre the dialog within the screen's world size.
 */
package com.ixrania.common.dialog;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.ui.Message;
import com.ixrania.common.util.StringUtils;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ActionButton;
import com.ixrania.common.widget.LabeledActionButton;
import com.ixrania.common.widget.LocalizedLabel;

public abstract class BaseDialog extends Table {
	/**
	 * The caption keys are read only when setContent builds the buttons, so a subclass that
	 * changes them must do so before that call.
	 */
	protected MessageKey okKey = Message.BUTTON_OK;
	protected MessageKey cancelKey = Message.BUTTON_CANCEL;
	protected MessageKey closeKey = Message.BUTTON_CLOSE;

	protected BaseScreen screen;
	private DialogSkin skin;
	private boolean hasOkButton;
	private boolean hasCloseButton;
	private boolean hasCancelButton;
	protected Label messageLabel;

	public BaseDialog(
			BaseScreen screen, 
			boolean hasOkButton, boolean hasCloseButton, boolean hasCancelButton, 
			MessageKey messageKey, Object... params) {
		// Fetches the DialogSkin from the screen's skin by its class and delegates, so screen must
		// not be null here.
		this(screen, screen.getSkin().a(DialogSkin.class), hasOkButton, hasCloseButton, hasCancelButton, messageKey, params);
	}
	
	public BaseDialog(
			BaseScreen screen, DialogSkin skin, 
			boolean hasOkButton, boolean hasCloseButton, boolean hasCancelButton, 
			MessageKey messageKey, Object... params) {
		// Passes the class's simple name with only its first letter lowered, so each subclass gets
		// its own name.
		a(StringUtils.decapitalize(this.getClass().getSimpleName()));
		
		this.screen = screen;
		this.skin = skin;
		this.hasOkButton = hasOkButton;
		this.hasCloseButton = hasCloseButton;
		this.hasCancelButton = hasCancelButton;
		
		a(skin.background);
		// skin must be assigned before this call because createMessageLabel reads
		// skin.messageLabelStyle, and the label then exists before any subclass constructor body
		// or setContent runs.
		messageLabel = createMessageLabel(messageKey, params);
	}
	
	/**
	 * The buttons take their captions from okKey, closeKey and cancelKey as they stand at this
	 * call, and only the buttons whose flags were set are built.
	 */
	protected void setContent(Actor content) {
		b_();
		d(content).g(20f).h().a().e().d();
		
		Table container = new Table();
		b_();
		d(container).i().c().f();
		
		if (hasOkButton) {
			ActionButton okButton = new LabeledActionButton(
					"ok", okKey, skin.buttonStyle, skin.buttonLabelStyle);
			// The dialog closes only when canConfirm returns true; the close and cancel buttons
			// follow the same pattern with canClose and canCancel.
			okButton.onClick(new Action() {
				@Override
				public void run() {
					if (canConfirm()) {
						j_();
					}
				}
			});
				container
					.d(okButton)
					.i()
					.b(200f, 96f)
					.e()
					.h(20f);				
		}
		
		if (hasCloseButton) {
			ActionButton closeButton = new LabeledActionButton(
					"close", closeKey, skin.buttonStyle, skin.buttonLabelStyle);
			closeButton.onClick(new Action() {
				@Override
				public void run() {
					if (canClose()) {
						j_();
					}
				}
			});
			
			container
				.d(closeButton)
				.i()
				.b(200f, 96f)
				.j(20f);
		}
		
		if (hasCancelButton) {
			ActionButton cancelButton = new LabeledActionButton(
					"cancel", cancelKey, skin.buttonStyle, skin.buttonLabelStyle);
			cancelButton.onClick(new Action() {
				@Override
				public void run() {
					if (canCancel()) {
						j_();
					}
				}
			});
			
			container
				.d(cancelButton)
				.i()
				.b(200f, 96f)
				.g()
				.j(20f);
		}
	}
	
	/**
	 * Width starts at the larger of idealWidth and the label's A().a plus 10 and is capped at the
	 * screen width minus 10; height is idealHeight capped at the screen height minus 10. For
	 * example, an 800x480 world with an ideal 700x450 and a narrower message gives 700x450 at (50,
	 * 15).
	 */
	public void fitAndCenter(float idealWidth, float idealHeight) {
		float screenWidth = screen.getWorldWidth();
		float screenHeight = screen.getWorldHeight();
		
		float width = Math.max(idealWidth, messageLabel.A().a + 10f);
		float height = Math.min(idealHeight, screenHeight - 10f);
		width = Math.min(width, screenWidth - 10f);
		
		a((screenWidth - width) / 2f, (screenHeight - height) / 2f, width, height);
	}

	/**
	 * Uses H() and I() as the ideal size, so the same caps and centring apply.
	 */
	public void fitToPreferredSize() {
		fitAndCenter(H(), I());
	}

	@Override
	public void c_() {
		super.c_();
		
		// Split a message wider than the dialog into two lines at the space nearest its middle
		if (messageLabel.k() > k()) {
			String text = messageLabel.y().toString();
			// pos starts at half the length; left is the first space at or after it and right the
			// last at or before it, and the nearer one wins, with ties going to right. For "one
			// two three" (13 chars), pos is 6, left is 7 and right is 3, so the text becomes "one
			// two" and "three".
			int pos = text.length() / 2;
			int left = text.indexOf(' ', pos);
			int right = text.lastIndexOf(' ', pos);
			if (left == -1 && right != -1) {
				pos = right;
			} else if (left != -1 && right == -1) {
				pos = left;
			} else if (left != -1 && right != -1) {
				pos = (left - pos < pos - right) ? left : right;
			}
			messageLabel.a((CharSequence) (text.substring(0, pos) + "\n" + text.substring(pos + 1)));
		}
	}
	
	/**
	 * Called from the constructor, so an override runs before any subclass field is assigned.
	 */
	protected Label createMessageLabel(MessageKey messageKey, Object... params) {
		Label messageLabel = new LocalizedLabel(skin.messageLabelStyle, messageKey, params);
		b_();
		d(messageLabel);
		return messageLabel;
	}
	
	/**
	 * Hooks for the button handlers; returning false keeps the dialog open.
	 */
	protected boolean canConfirm() {
		return true;
	}
	
	protected boolean canClose() {
		return true;
	}
	
	public boolean canCancel() {
		return true;
	}

	@Override
	public boolean j_() {
		screen.closeDialog(this);
		return true;
	}
	
	@Override
	public b_2 a(float x, float y, boolean touchable) {
		b_2 child = super.a(x, y, touchable);
		return (child != null) ? child : this;
	}
}
