/*
 * Starts SequenceActivity under Robolectric and drives it from outside, as a user would. Screen,
 * stage and actors are reached through the activity's game, and actors are found by name or by
 * label text. Input goes in as Android touch and key events dispatched to the activity's views.
 * Each public input helper ends by idling the main looper, so frames run and the stage has handled
 * the event before the next call. Every helper reads the current screen afresh, so they keep
 * working after the screen changes.
 */
package com.ixrania.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.math.Vector3;
import com.ixrania.sequence.SequenceActivity;
import com.ixrania.common.ui.BaseScreen;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: starts SequenceActivity in Robolectric and drives it as a user would, through its view. */
public class App {
	public final ActivityController<SequenceActivity> controller;
	public final SequenceActivity activity;

	/**
	 * A non-null link starts the activity with ACTION_VIEW on that URI, as opening a shared link
	 * would; otherwise it starts with ACTION_MAIN.
	 */
	public App(String link) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (link != null) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(SequenceActivity.class, intent).setup();
		activity = controller.get();
		// 500 ms of frames, so the first screen is built before any test looks for actors.
		frames(500);
	}

	public App() {
		this(null);
	}

	/** Lets the looper run frames for the given time. */
	public void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public GameApp game() {
		return activity.getGame();
	}

	public BaseScreen screen() {
		return (BaseScreen) game().f();
	}

	public h stage() {
		return screen().getStage();
	}

	/** The last visible actor of this name on the stage, searched depth first. */
	public b_2 find(String name) {
		return find(stage().getRoot(), name);
	}

	private b_2 find(b_2 actor, String name) {
		// Later matches overwrite earlier ones, so the last match in depth-first order wins. A
		// child is still checked when its parent is hidden.
		b_2 found = name.equals(actor.getName()) && actor.isVisible() ? actor : null;
		if (actor instanceof e) {
			for (b_2 child : ((e) actor).getChildren()) {
				b_2 inner = find(child, name);
				if (inner != null) found = inner;
			}
		}
		return found;
	}

	public b_2 need(String name) {
		b_2 actor = find(name);
		// The failure message carries the whole dump, so a missing actor can be diagnosed from the
		// test report alone.
		if (actor == null) throw new AssertionError("no actor " + name + " in\n" + dump());
		return actor;
	}

	/** Screen pixel of a point in an actor's coordinates. */
	private float[] toScreen(b_2 actor, float x, float y) {
		com.badlogic.gdx.math.k p = actor.b(new com.badlogic.gdx.math.k(x, y));
		com.badlogic.gdx.utils.c.c viewport = stage().i();
		Vector3 v = stage().l().a(new Vector3(p.d, p.e, 0), viewport.getScreenX(), viewport.getScreenY(),
				viewport.getScreenWidth(), viewport.getScreenHeight());
		return new float[] {v.a, Gdx.b.b() - 1 - v.b};
	}

	private void touch(int action, float[] at) {
		long now = SystemClock.uptimeMillis();
		// The events go to the first child of the content frame, not to the decor view.
		View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		view = ((android.view.ViewGroup) view).getChildAt(0);
		// Down time and event time are both now; the last argument is a meta state of none.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
		view.dispatchTouchEvent(event);
		// dispatchTouchEvent handles the event before it returns, so the event can go back to the
		// pool right away.
		event.recycle();
	}

	/** Touches down and up at a point of the actor, then lets a frame run. */
	public void tap(b_2 actor, float x, float y) {
		float[] at = toScreen(actor, x, y);
		touch(MotionEvent.ACTION_DOWN, at);
		// Down and up land on the same point, with no frames run between them.
		touch(MotionEvent.ACTION_UP, at);
		frames(50);
	}

	public void tap(b_2 actor) {
		tap(actor, actor.k() / 2, actor.l() / 2);
	}

	public void tap(String name) {
		tap(need(name));
	}

	/** Drags from one point of the actor to another. */
	public void drag(b_2 actor, float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, toScreen(actor, x1, y1));
		// Besides the end point, one move is sent at the midpoint.
		touch(MotionEvent.ACTION_MOVE, toScreen(actor, (x1 + x2) / 2, (y1 + y2) / 2));
		touch(MotionEvent.ACTION_MOVE, toScreen(actor, x2, y2));
		touch(MotionEvent.ACTION_UP, toScreen(actor, x2, y2));
		frames(50);
	}

	public void key(int keyCode) {
		// Down then up through the activity, the way a hardware key press arrives.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(50);
	}

	/** The actors on the stage, one per line with their names and texts, indented by depth. */
	public String dump() {
		StringBuilder out = new StringBuilder();
		dump(stage().getRoot(), 0, out);
		return out.toString();
	}

	private void dump(b_2 actor, int depth, StringBuilder out) {
		// A hidden actor is skipped together with its whole subtree.
		if (!actor.isVisible()) return;
		// The root itself is not printed, so its children start with no indent.
		if (depth > 0) {
			out.append("  ".repeat(depth - 1)).append(actor.getClass().getSimpleName());
			if (actor.getName() != null) out.append(" name=").append(actor.getName());
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label)
				out.append(" text='").append(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).y()).append("'");
			if (actor instanceof com.badlogic.gdx.f.a.a.m) out.append(" text='").append(((com.badlogic.gdx.f.a.a.m) actor).G()).append("'");
			// Position and size are printed with no decimals.
			out.append(String.format(" [%.0f,%.0f %.0fx%.0f]%n", actor.i(), actor.j(), actor.k(), actor.l()));
		}
		if (actor instanceof e) for (b_2 child : ((e) actor).getChildren()) dump(child, depth + 1, out);
	}

	/** The last visible label showing this text. */
	public b_2 text(String text) {
		return text(stage().getRoot(), text);
	}

	private b_2 text(b_2 actor, String text) {
		b_2 found = actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Label && actor.isVisible()
				&& text.equals(((com.badlogic.gdx.scenes.scene2d.ui.Label) actor).y().toString()) ? actor : null;
		// Unlike find, this search does not look inside hidden groups.
		if (actor instanceof e && actor.isVisible())
			for (b_2 child : ((e) actor).getChildren()) {
				b_2 inner = text(child, text);
				if (inner != null) found = inner;
			}
		return found;
	}

	/** Types the text through key events, as the soft keyboard would. */
	public void type(String text) {
		// The virtual keyboard map turns each character into its key events, including shift for
		// capitals.
		for (KeyEvent event : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()))
			activity.dispatchKeyEvent(event);
		frames(50);
	}
}
