// Stand-in for the libGDX engine: a listener that delegates to its current screen. Not the engine itself.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
	protected o screen;

	@Override
	public void a(int width, int height) {
		if (screen != null) screen.a_(width, height);
	}

	@Override
	public void b() {
		if (screen != null) screen.a(Gdx.b.c());
	}

	@Override
	public void c() {
		if (screen != null) screen.b();
	}

	@Override
	public void d() {
		if (screen != null) screen.c();
	}

	@Override
	public void e() {
		if (screen != null) screen.d();
	}

	/** Hides the current screen, then shows and sizes the new one. */
	public void a(o screen) {
		if (this.screen != null) this.screen.d();
		this.screen = screen;
		if (screen != null) {
			screen.a();
			screen.a_(Gdx.b.a(), Gdx.b.b());
		}
	}

	public o f() {
		return screen;
	}
}
