/*
 * A no-argument callback; EMPTY is a shared instance whose run does nothing, usable where an
 * action is required but none is wanted.
 */
package com.ixrania.common.widget;

public interface Action {
	public void run();
	
	public static Action EMPTY = new Action() {
		
		@Override
		public void run() {
			
		}
	};
}
