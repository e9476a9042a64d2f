// Stand-in for the libGDX engine: input settings and the processor that receives input. Not the engine itself.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);

	void setCatchBackKey(boolean catchBack);

	void setCatchMenuKey(boolean catchMenu);

	void setOnscreenKeyboardVisible(boolean visible);
}
