// Stand-in for the libGDX engine: the application: log level, render-thread runnables, exit, preferences. Not the engine itself.
package com.badlogic.gdx;

public interface Application {
	/** Sets the log level. */
	void a(int logLevel);

	/** Posts a runnable to run on the render thread before the next frame. */
	void a(Runnable runnable);

	void postRunnable(Runnable runnable);

	/** Exits the application. */
	void e();

	/** The preferences stored under this name. */
	Preferences a(String name);
}
