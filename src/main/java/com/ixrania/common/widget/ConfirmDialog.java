/*
 * Confirmation dialog that runs a caller-supplied Action when confirmation is attempted. Instances
 * come only through ConfirmDialogBuilder: build resolves a MessageSkin, creates the dialog, wires
 * the action, replaces the content with an icon-and-label message when a message key was set, and
 * calls fitAndCenter with 600 and 450. buildMessage places the skin's defaultIcon beside a
 * LocalizedLabel resolved from the message key.
 */
package com.ixrania.common.widget;

import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.dialog.MessageSkin;

public class ConfirmDialog extends BaseDialog {
	
	private Action onConfirm;
	private MessageSkin config;
	
	private ConfirmDialog(BaseScreen screen, MessageSkin config, 
			MessageKey title, 
			Object... params) {
		super(screen, config.skin, true, false, true, title, params);
		this.config = config;
	}
	
	public void setOnConfirm(Action onConfirm) {
		this.onConfirm = onConfirm;
	}
	
	@Override
	protected boolean canConfirm() {
		onConfirm.run();
		return super.canConfirm();
	}
	
	private static com.badlogic.gdx.f.a.b_2 buildMessage(MessageSkin config, MessageKey message, Object... params) {
		
		// The label text is resolved once here from the key and params; c(true) is applied to the
		// label before it is added to the table.
		com.badlogic.gdx.f.a.a.f label = new LocalizedLabel(config.skin.labelStyle, message, params);
		label.c(true);
		
		com.badlogic.gdx.f.a.a.k stack = new com.badlogic.gdx.f.a.a.k();
		stack.d(new com.badlogic.gdx.f.a.a.e(config.defaultIcon)).j(20).a(108);
		stack.d(label).h().a();
		return stack;
	}
	
	public static class ConfirmDialogBuilder {
		
		private MessageKey titleKey;
		private Object[] args;
		private BaseScreen screen;
		private Action onConfirm;
		private MessageKey messageKey;
		private Object[] messageArgs;
		private MessageSkin config;

		/**
		 * The constructor is private, so builder(...) is the only way to obtain one; the title key
		 * and args are passed on to the base dialog.
		 */
		private ConfirmDialogBuilder(BaseScreen screen, MessageKey titleKey, Object... args) {
			this.screen = screen;
			this.titleKey = titleKey;
			this.args = args;
		}
		
		public ConfirmDialogBuilder setMessage(MessageKey message, Object... args) {
			this.messageKey = message;
			this.messageArgs = args;
			return this;
		}
		
		public ConfirmDialogBuilder setOnConfirm(Action onConfirm) {
			this.onConfirm = onConfirm;
			return this;
		}
		
		public ConfirmDialogBuilder setConfig(MessageSkin config) {
			this.config = config;
			return this;
		}
		
		/**
		 * Falls back to the MessageSkin registered on the screen's skin when none was given.
		 */
		public ConfirmDialog build() {
			if (this.config == null)
				this.config = screen.getSkin().a(MessageSkin.class);

			// The title key and args go to the base dialog; messageKey and messageArgs are used
			// only for the optional content.
			ConfirmDialog dialog = new ConfirmDialog(screen, config, titleKey, args);
			dialog.setOnConfirm(onConfirm);
			// The message becomes the dialog content only when a message key was set; otherwise the
			// base content stays.
			if (messageKey != null)
				dialog.setContent(buildMessage(config, messageKey, messageArgs));
			// Sizing happens after the content is set, so it applies to whichever content the
			// dialog ends up with.
			dialog.fitAndCenter(600, 450);
			return dialog;
		}
	}
	
	public static ConfirmDialogBuilder builder(BaseScreen screen, MessageKey title, Object... args) {
		return new ConfirmDialogBuilder(screen, title, args);
	}
}
