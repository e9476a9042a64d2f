package com.badlogic.gdx.utils.async;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureHandle {
	private final Future future;
	
	FutureHandle(Future future) {
		this.future = future;
	}
	
	public boolean isDone() {
		return future.isDone();
	}
	
	/**
	 * Blocks until the task is done. An interrupted wait returns null with the thread's interrupt
	 * flag set again, and a task failure is rethrown unchecked with the task's own cause.
	 */
	public Object get() {
    try {
      return future.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    } catch (ExecutionException e) {
      throw new GdxRuntimeException(e.getCause());
    }
	}
}
