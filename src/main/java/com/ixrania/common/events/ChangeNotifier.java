/*
 * Keeps a list of listeners and passes each one a rectangle and a boolean; subclasses call
 * notifyListeners, which reaches listeners in the order they were added, calling a listener added
 * twice twice.
 */
package com.ixrania.common.events;

import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Notifies registered listeners of a rectangle and a boolean state.
 */
public abstract class ChangeNotifier
{
	private Collection listeners = new ArrayList();

	public void addListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	protected void notifyListeners(Rectangle position, boolean active)
	{
		for (Object listener : listeners)
		{
			((ChangeListener) listener).onChanged(position, active);
		}
	}

	public interface ChangeListener
	{
		void onChanged(Rectangle position, boolean active);
	}
}
