// Stand-in for the libGDX engine: the Android backend: an Activity that runs the listener's frames on the main looper. Not the engine itself.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
	private static final long FRAME_MILLIS = 16;

	private ApplicationListener listener;
	private View view;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Runnable> runnables = new ArrayList<>();
	private boolean running;
	private boolean paused;
	private long lastFrame;
	private float delta;
	private long fpsStart;
	private int frames;
	private int fps;
	private int logLevel;
	private InputProcessor processor;

	/**
	 * Frames run on the main looper about every 16 ms: posted runnables first, then the listener's
	 * render. libGDX instead renders on its own GL thread.
	 */
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			if (!running) return;
			long now = SystemClock.uptimeMillis();
			delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			frames++;
			if (now - fpsStart >= 1000) {
				fps = frames;
				frames = 0;
				fpsStart = now;
			}
			List<Runnable> posted;
			synchronized (runnables) {
				posted = new ArrayList<>(runnables);
				runnables.clear();
			}
			for (Runnable runnable : posted) runnable.run();
			listener.b();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};

	private final Graphics graphics = new Graphics() {
		@Override
		public int a() {
			return view != null && view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
		}

		@Override
		public int b() {
			return view != null && view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
		}

		@Override
		public float c() {
			return delta;
		}

		@Override
		public int d() {
			return fps;
		}
	};

	private final Input input = new Input() {
		@Override
		public void setInputProcessor(InputProcessor inputProcessor) {
			processor = inputProcessor;
		}

		// The back and menu key settings are ignored here. Unlike libGDX, every key goes to the
		// processor and is consumed once a processor is set.
		@Override
		public void setCatchBackKey(boolean catchBack) {
		}

		@Override
		public void setCatchMenuKey(boolean catchMenu) {
		}

		@Override
		public void setOnscreenKeyboardVisible(boolean visible) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (visible) manager.showSoftInput(view, 0);
			else manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	};

	private final Files files = new Files() {
		@Override
		public FileHandle a(String path) {
			return new FileHandle(path, p -> {
				// The packaged assets; where the host has none (a JVM test run), the copy on the class path.
				try {
					return getAssets().open(p);
				} catch (java.io.FileNotFoundException ex) {
					java.io.InputStream in = AndroidApplication.class.getResourceAsStream("/assets/" + p);
					if (in == null) throw ex;
					return in;
				}
			});
		}

		@Override
		public FileHandle b(String path) {
			return a(path);
		}
	};

	/** GL calls draw nothing here. */
	private final com.badlogic.gdx.graphics.f gl = new com.badlogic.gdx.graphics.f() {
		@Override
		public void glClearColor(float red, float green, float blue, float alpha) {
		}

		@Override
		public void glClear(int mask) {
		}

		@Override
		public void glActiveTexture(int texture) {
		}

		@Override
		public void glViewport(int x, int y, int width, int height) {
		}
	};

	/** Initialise: shows the game's view, sets up the services, creates and sizes the listener and starts the frames. */
	public void a(ApplicationListener listener) {
		this.listener = listener;
		view = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				touch(event);
				return true;
			}

			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				AndroidApplication.this.listener.a(w, h);
			}
		};
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		setContentView(view);
		Gdx.a = this;
		Gdx.app = this;
		Gdx.b = graphics;
		Gdx.d = input;
		Gdx.e = files;
		Gdx.g = gl;
		Gdx.h = gl;
		listener.a();
		listener.a(graphics.a(), graphics.b());
		startFrames();
	}

	private void startFrames() {
		running = true;
		lastFrame = fpsStart = SystemClock.uptimeMillis();
		handler.removeCallbacks(frame);
		handler.post(frame);
	}

	private void touch(MotionEvent event) {
		if (processor == null) return;
		int action = event.getActionMasked();
		int index = event.getActionIndex();
		int pointer = event.getPointerId(index);
		int x = (int) event.getX(index);
		int y = (int) event.getY(index);
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
			processor.a(x, y, pointer, 0);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
			processor.b(x, y, pointer, 0);
		} else if (action == MotionEvent.ACTION_MOVE) {
			for (int n = 0; n < event.getPointerCount(); n++) {
				processor.a((int) event.getX(n), (int) event.getY(n), event.getPointerId(n));
			}
		}
	}

	/** Keys go to the input processor: key down, the typed character (delete types a backspace), key up. */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (processor == null) return super.dispatchKeyEvent(event);
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			processor.a(event.getKeyCode());
			char c = event.getKeyCode() == KeyEvent.KEYCODE_DEL ? '\b' : (char) event.getUnicodeChar();
			if (c != 0) processor.a(c);
		} else if (event.getAction() == KeyEvent.ACTION_UP) {
			processor.b(event.getKeyCode());
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener != null) {
			running = false;
			handler.removeCallbacks(frame);
			paused = true;
			listener.c();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener != null && paused) {
			paused = false;
			listener.d();
			startFrames();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listener != null) {
			running = false;
			handler.removeCallbacks(frame);
			listener.e();
		}
	}

	@Override
	public void a(int logLevel) {
		// The level is only stored; no logging in this stub reads it.
		this.logLevel = logLevel;
	}

	@Override
	public void a(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
	}

	@Override
	public void postRunnable(Runnable runnable) {
		a(runnable);
	}

	/** exit */
	@Override
	public void e() {
		finish();
	}

	@Override
	public Preferences a(String name) {
		final SharedPreferences shared = getSharedPreferences(name, Context.MODE_PRIVATE);
		return new Preferences() {
			private SharedPreferences.Editor editor;

			private SharedPreferences.Editor edit() {
				if (editor == null) editor = shared.edit();
				return editor;
			}

			@Override
			public Preferences a(String key, String value) {
				edit().putString(key, value);
				return this;
			}

			@Override
			public String b(String key, String defValue) {
				return shared.getString(key, defValue);
			}

			@Override
			public String a(String key) {
				return shared.getString(key, "");
			}

			@Override
			public void b(String key) {
				edit().remove(key);
			}

			@Override
			public void a() {
				if (editor != null) editor.commit();
				editor = null;
			}
		};
	}
}
