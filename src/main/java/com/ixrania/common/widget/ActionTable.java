/*
 * Abstract table-based widget whose look follows the subclass's isChecked answer, and which runs
 * an Action from a listener added by setOnClick. The name is applied and the i.enabled value is
 * passed to a(...) at construction.
 */
package com.ixrania.common.widget;

public abstract class ActionTable extends com.badlogic.gdx.f.a.a.k {
	
	private com.badlogic.gdx.f.a.a.a.a_2 style;

	public ActionTable(String name, com.badlogic.gdx.f.a.a.a.a_2 style) {
		a(name);
		this.style = style;
		a(com.badlogic.gdx.f.a.i.enabled);
	}
	
	@Override
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha, float x, float y) {
        // Chooses style.d when checked and style.a otherwise, then draws it at the given x and y
        // with k() and l() as the size.
        com.badlogic.gdx.f.a.b.f imageDrawable = isChecked() ? style.d : style.a;
        imageDrawable.a(batch, x, y, k(), l());
	}
	
	public void setOnClick(final Action action) {
		a(new com.badlogic.gdx.f.a.b.d() {
			@Override
			public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
				action.run();
			}
		});
	}
	
	public abstract boolean isChecked();
}
