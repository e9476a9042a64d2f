/*
 * Button style holding a StateDrawableBase plus padding and icon offsets. The constructor also
 * stores the drawable in the inherited field a, so the superclass and this class see the same
 * object.
 */
package com.ixrania.common.widget;

import com.badlogic.gdx.f.a.a.a;
import com.ixrania.common.drawable.StateDrawableBase;

public class ActionButtonStyle extends a.a_2 {
		
	public StateDrawableBase stateDrawable;
	/**
	 * LabeledActionButton uses padding around its label, and both labeled and scaled buttons apply
	 * iconOffsetX/Y only while active.
	 */
	public float padding = 0;
	public float iconOffsetX = 0;
	public float iconOffsetY = 0;
	
	public ActionButtonStyle(StateDrawableBase stateDrawable) {
		a = this.stateDrawable = stateDrawable;
	}
}
