/*
 * Watches an Android activity's window layout and, after every global layout pass, tells the
 * ChangeNotifier listeners the visible display frame and whether the soft keyboard seems shown.
 * Nothing is reported until attachTo runs, and each pass notifies even when nothing changed.
 */
package com.ixrania.common.events.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.badlogic.gdx.math.Rectangle;
import com.ixrania.common.events.ChangeNotifier;

public class KeyboardVisibilityNotifier extends ChangeNotifier
{
	private Rectangle visibleFrame = new Rectangle();
	private boolean keyboardVisible;
	private Activity activity;

	public void attachTo(Activity activity)
	{
		this.activity = activity;

		final View rootView = activity.getWindow().getDecorView().getRootView();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{

			@Override
			public void onGlobalLayout()
			{
				Rect r = new Rect();

				rootView.getWindowVisibleDisplayFrame(r);
				// visibleFrame is reused and overwritten on every pass, so listeners receive the
				// same Rectangle instance each time.
				visibleFrame.set(r.left, r.top, r.width(), r.height());

				// the keyboard is taken as shown when it hides more than 100 pixels of the window
				int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
				// Example: a root height of 1920 and a visible frame from top 0 to bottom 1200
				// give a difference of 720, so the keyboard counts as visible.
				keyboardVisible = heightDiff > 100;

				notifyListeners(visibleFrame, keyboardVisible);
			}
		});
	}
}
