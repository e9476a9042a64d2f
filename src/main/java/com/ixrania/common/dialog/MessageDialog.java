/*
 * Shows a dialog with only an OK button, where the title message is coloured and given an icon
 * according to its severity, and further localized lines are added under it. The short constructor
 * fetches a MessageSkin from the screen's skin. The main constructor sizes the dialog to 700x450,
 * builds the content and applies the colour. addMessage can be chained afterwards to add body
 * text.
 */
package com.ixrania.common.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.widget.LocalizedLabel;

public class MessageDialog extends BaseDialog {
	public enum Severity {
		INFO, WARNING, ERROR;
	}
	
	private MessageSkin style;
	private Table content;
	
	public MessageDialog(BaseScreen screen, Severity severity, MessageKey text) {
		// Looks the MessageSkin up from the screen's skin by class, as BaseDialog does for
		// DialogSkin.
		this(screen, screen.getSkin().a(MessageSkin.class), severity, text);
	}

	public MessageDialog(
			BaseScreen screen, MessageSkin style, Severity severity, MessageKey text) {
		// Only OK is enabled, and the title key becomes BaseDialog's message label.
		super(screen, style.skin, true, false ,false, text);
		// Must be set before buildContent, which reads the icons from it.
		this.style = style;
		
		fitAndCenter(700, 450);
		
		setContent(buildContent(severity));

		// The default branch keeps color definitely assigned for the compiler.
		Color color;
		switch (severity) {
		case INFO: color = style.infoColor; break;
		case WARNING: color = style.warningColor; break;
		case ERROR: color = style.errorColor; break;
		default: color = style.infoColor; 
		}
		
		messageLabel.a(color);
	}

	public MessageDialog(
			BaseScreen screen, 
			Severity severity, MessageKey title, MessageKey message, Object... params) {
		this(screen, severity, title);
		addMessage(message, params);
	}

	/**
	 * Returns this for chaining, and relies on the content table that buildContent assigned during
	 * construction.
	 */
	public MessageDialog addMessage(MessageKey message, Object... params) {
		// Body text takes the dialog's plain label style.
		Label text = new LocalizedLabel(style.skin.labelStyle, message, params);
		text.c(true);
		content.b_();
		content.d(text).i().a();
		return this;
	}

	/**
	 * Assigns the content field as a side effect, and returns a container that holds the severity
	 * icon with content beside it.
	 */
	private Actor buildContent(Severity severity) {
		content = new Table();
		Table container = new Table();
		
		
		Drawable icon;
		switch (severity) {
		case INFO: icon = style.infoIcon; break;
		case WARNING: icon = style.warningIcon; break;
		case ERROR: icon = style.errorIcon; break;
		default: icon = style.infoIcon; break;
		};

		container
			.d(new Image(icon))
			.j(20f)
			.a(108f);
		
		container
			.d(content)
			.h()
			.a();
		
		return container;
	}
}
