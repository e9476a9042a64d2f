package com.ixrania.common.drawable;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.ixrania.common.value.Flag;
import com.ixrania.common.value.SimpleFlag;

/**
 * Drawable carrying three state flags; passing shared Flag objects lets several drawables follow
 * one state.
 */
public abstract class StateDrawableBase implements Drawable {
	protected Flag upState;
	protected Flag downState;
	protected Flag checkedState;
	
	/**
	 * Each flag is its own new SimpleFlag, so this instance's state is not shared.
	 */
	public StateDrawableBase() {
		this(new SimpleFlag(), new SimpleFlag(), new SimpleFlag());
	}
	
	public StateDrawableBase(Flag upState, Flag downState, Flag checkedState) {
		this.upState = upState;
		this.downState = downState;
		this.checkedState = checkedState;
	}

	public boolean isUp() {
		return upState.getValue();
	}
	
	public boolean isDown() {
		return downState.getValue();
	}
	
	public boolean isChecked() {
		return checkedState.getValue();
	}

	/**
	 * @param value the up state to set
	 */
	public void setUp(boolean value) {
		upState.setValue(value);
	}

	/**
	 * @param value the down state to set
	 */
	public void setDown(boolean value) {
		downState.setValue(value);
	}

	/**
	 * @param value the checked state to set
	 */
	public void setChecked(boolean value) {
		checkedState.setValue(value);
	}
}
