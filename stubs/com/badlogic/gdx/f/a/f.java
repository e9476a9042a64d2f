// Stand-in for the libGDX engine: input event: a touch at a stage position. Not the engine itself.
package com.badlogic.gdx.f.a;

public class f extends c {
	public enum Type {
		touchDown, touchUp, touchDragged
	}

	public final Type type;
	public final float stageX;
	public final float stageY;
	public final int pointer;
	public final int button;

	public f(Type type, float stageX, float stageY, int pointer, int button) {
		this.type = type;
		this.stageX = stageX;
		this.stageY = stageY;
		this.pointer = pointer;
		this.button = button;
	}
}
