/*
 * A named button built from an ActionButtonStyle. onClick attaches a listener that runs the given
 * Action and returns the button for chaining. Before each draw, the button's active, down and
 * checked flags are copied into the style's stateDrawable.
 */
package com.ixrania.common.widget;

@SuppressWarnings("all")
public class ActionButton extends com.badlogic.gdx.f.a.a.a {
	
	public ActionButton(String name, ActionButtonStyle style) {
		super(style);
		a(name);
	}
	
	@Override
    public com.badlogic.gdx.f.a.a.a.a_2 G() {
		return getStyle();
    }
	
	public ActionButton onClick(final Action action) {
		a(new com.badlogic.gdx.f.a.b.d() {
			@Override
			public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
				action.run();
			}
		});
		return this;
	}

	public ActionButtonStyle getStyle() {
		return (ActionButtonStyle) super.G();
	}
	
	/**
	 * Which check decides "active" depends on the style's d field: C() is used when d is set, and
	 * D() when d is null.
	 */
	public boolean isActive() {
		return (G().d != null && C()) ||
        	   (G().d == null && D());
	}
	
	@Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        ActionButtonStyle style = getStyle();

        // The flags are written into the style's drawable just before the superclass draw, so
        // every button built with the same style object shares that drawable and overwrites its
        // flags for its own draw.
        style.stateDrawable.setUp(isActive());
        style.stateDrawable.setDown(C());
        style.stateDrawable.setChecked(this.F());

        super.a(batch, parentAlpha);
    }
}
