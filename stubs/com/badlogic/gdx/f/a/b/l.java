// Stand-in for the libGDX engine: texture region drawable. Not the engine itself.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class l implements Drawable {
	private final n region;

	public l(n region) {
		this.region = region;
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {
		batch.a(region, x, y, width, height);
	}

	@Override
	public float a() {
		return 0;
	}

	@Override
	public float b() {
		return 0;
	}

	@Override
	public float c() {
		return 0;
	}

	@Override
	public float d() {
		return 0;
	}

	@Override
	public float e() {
		return region.r();
	}

	@Override
	public float f() {
		return region.s();
	}
}
