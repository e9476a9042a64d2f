/*
 * Checks that FutureHandle.get rethrows a task's failure as a GdxRuntimeException whose cause is
 * the task's own exception. It also checks that get returns null when the waiting thread is
 * interrupted.
 */
package com.badlogic.gdx.utils.async;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.concurrent.FutureTask;

import org.junit.Test;

public class FutureHandleTest {
	@Test
	public void failureIsUnwrappedAndAnInterruptedWaitGivesNull() {
		IllegalStateException cause = new IllegalStateException();
		FutureTask<Object> failed = new FutureTask<>(() -> {
			throw cause;
		});
		failed.run();
		assertSame(cause, assertThrows(GdxRuntimeException.class, () -> new FutureHandle(failed).get()).getCause());
		Thread.currentThread().interrupt();
		// This task is never run, so get can only return because the interrupt flag set above
		// makes FutureTask.get throw at once.
		assertNull(new FutureHandle(new FutureTask<>(() -> 1)).get());
		// Clears the flag so later code on this thread does not see an interrupt.
		Thread.interrupted();
	}
}
