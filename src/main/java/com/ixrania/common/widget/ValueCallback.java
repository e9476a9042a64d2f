/*
 * One-argument callback; EMPTY is a shared instance that ignores the value, for callers that need
 * a listener but have none.
 */
package com.ixrania.common.widget;

public interface ValueCallback {
	public void accept(Object value);
	
	public static ValueCallback EMPTY = new ValueCallback() {
		
		@Override
		public void accept(Object value) {
			
		}
	};
}
