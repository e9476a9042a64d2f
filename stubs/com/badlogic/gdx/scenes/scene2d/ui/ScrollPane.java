// Stand-in for the libGDX engine: scroll pane under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

public class ScrollPane extends com.badlogic.gdx.f.a.a.h {
	public static class ScrollPaneStyle extends com.badlogic.gdx.f.a.a.h.a {
	}

	public ScrollPane(com.badlogic.gdx.f.a.b_2 widget, ScrollPaneStyle style) {
		super(widget, style);
	}
}
