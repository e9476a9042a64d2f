package com.ixrania.common.widget;

import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.dialog.MessageSkin;

public class ConfirmDialog extends BaseDialog {
	
	private Action onConfirm;
	private MessageSkin config;
	
	private ConfirmDialog(BaseScreen screen, MessageSkin config, 
			MessageKey message, 
			Object... params) {
		super(screen, config.skin, true, false, true, message, params);
		this.config = config;
	}
	
	public void setOnConfirm(Action onConfirm) {
		this.onConfirm = onConfirm;
	}
	
	/**
	 * Runs the confirm action on every confirm attempt, before the base check decides whether the
	 * dialog closes.
	 */
	@Override
	protected boolean canConfirm() {
		onConfirm.run();
		return super.canConfirm();
	}
	
	private static com.badlogic.gdx.f.a.b_2 buildTitle(MessageSkin config, MessageKey title, Object... params) {
		
		com.badlogic.gdx.f.a.a.f label = new LocalizedLabel(config.skin.labelStyle, title, params);
		label.c(true);
		
		com.badlogic.gdx.f.a.a.k stack = new com.badlogic.gdx.f.a.a.k();
		stack.d(new com.badlogic.gdx.f.a.a.e(config.defaultIcon)).j(20).a(108);
		stack.d(label).h().a();
		return stack;
	}
	
	/**
	 * Collects the message, title, action and skin, then builds and sizes the dialog in one go.
	 */
	public static class ConfirmDialogBuilder {
		
		private MessageKey messageKey;
		private Object[] args;
		private BaseScreen screen;
		private Action onConfirm;
		private MessageKey titleKey;
		private Object[] titleArgs;
		private MessageSkin config;

		private ConfirmDialogBuilder(BaseScreen screen, MessageKey messageKey, Object... args) {
			this.screen = screen;
			this.messageKey = messageKey;
			this.args = args;
		}
		
		public ConfirmDialogBuilder setTitle(MessageKey title, Object... args) {
			this.titleKey = title;
			this.titleArgs = args;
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

			ConfirmDialog dialog = new ConfirmDialog(screen, config, messageKey, args);
			dialog.setOnConfirm(onConfirm);
			// The title replaces the dialog content only when a title key was set; otherwise the
			// base content stays.
			if (titleKey != null)
				dialog.setContent(buildTitle(config, titleKey, titleArgs));
			// Sizes and centres the dialog within a 600 by 450 area.
			dialog.fitAndCenter(600, 450);
			return dialog;
		}
	}
	
	public static ConfirmDialogBuilder builder(BaseScreen screen, MessageKey msg, Object... args) {
		return new ConfirmDialogBuilder(screen, msg, args);
	}
}
