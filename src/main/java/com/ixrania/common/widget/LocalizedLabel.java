/*
 * Label built either from plain text or from a MessageKey with params, which Messages.getMessage
 * resolves once at construction. toString appends the value of y() in single quotes.
 */
package com.ixrania.common.widget;

import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.i18n.Messages;

public class LocalizedLabel extends com.badlogic.gdx.f.a.a.f {
	
	public LocalizedLabel(CharSequence text, com.badlogic.gdx.f.a.a.i skin) {
		super(text, skin);
	}

	public LocalizedLabel(CharSequence text, com.badlogic.gdx.f.a.a.f.a style) {
		super(text, style);
	}
	
	public LocalizedLabel(com.badlogic.gdx.f.a.a.f.a style, MessageKey message, Object... params) {
		this(Messages.getMessage(message, params), style);
	}
	
	@Override
	public String toString() {
		return super.toString() + " '" + y() + "'";
	}
}
