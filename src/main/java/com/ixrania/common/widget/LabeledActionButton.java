/*
 * ActionButton whose content is a LocalizedLabel padded by the style's padding. While active, the
 * content is drawn shifted by the style's icon offsets. Constructors take either a MessageKey,
 * which is resolved through LocalizedLabel's message constructor, or plain text. The skin variants
 * look up the ActionButtonStyle and label style by type or by name.
 */
package com.ixrania.common.widget;

import com.ixrania.common.i18n.MessageKey;

public class LabeledActionButton extends ActionButton {
		
	private final ActionButtonStyle style;
	private LocalizedLabel label;

	public LabeledActionButton(String name, MessageKey message, ActionButtonStyle style, com.badlogic.gdx.f.a.a.f.a labelStyle) {
		super(name, style);
		
		this.style = style;
		
		label = new LocalizedLabel(labelStyle, message);
		this.d(label).g(style.padding);
	}
	
	public LabeledActionButton(String name, CharSequence message, ActionButtonStyle style, com.badlogic.gdx.f.a.a.f.a labelStyle) {
		super(name, style);
		
		this.style = style;
		
		label = new LocalizedLabel(message, labelStyle);
		this.d(label).g(style.padding);
	}
	
	public LabeledActionButton(String name, CharSequence message, com.badlogic.gdx.f.a.a.i skin) {
		this(name, message, skin.a(ActionButtonStyle.class), skin.a(com.badlogic.gdx.f.a.a.f.a.class));
	}
	
	public LabeledActionButton(String name, CharSequence message, com.badlogic.gdx.f.a.a.i skin, 
			String labelStyleName, String buttonStyleName) {
		this(name, message, skin.a(buttonStyleName, ActionButtonStyle.class),
				skin.a(labelStyleName, com.badlogic.gdx.f.a.a.f.a.class));
	}
	
	/**
	 * Text passed here goes straight to the label without any message lookup.
	 */
	public void setText(CharSequence text) {
		label.a(text);
	}
	
	@Override
	protected void b(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// The original position is kept so it can be restored after drawing. Without the restore,
		// the offset would add up on every frame while the button is active. For example, with
		// iconOffsetY -2 at y 100, the content draws at 98 and the widget is back at 100
		// afterwards.
		float x = i();
		float y = j();
		
		// shift the content while the button is active, then restore the position
		if (isActive()) {
			b(x + style.iconOffsetX);
			c(y + style.iconOffsetY);
		}

		super.b(batch, parentAlpha);

		b(x);
		c(y);
	}
}
