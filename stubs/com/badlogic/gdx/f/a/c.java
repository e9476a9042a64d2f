// Stand-in for the libGDX engine: event passed to listeners from its target up through its ancestors. Not the engine itself.
package com.badlogic.gdx.f.a;

public class c {
	private com.badlogic.gdx.f.a.b_2 target;
	private com.badlogic.gdx.f.a.b_2 listenerActor;
	private h stage;
	private boolean handled;
	private boolean stopped;

	public com.badlogic.gdx.f.a.b_2 getTarget() {
		return target;
	}

	public void setTarget(com.badlogic.gdx.f.a.b_2 target) {
		this.target = target;
	}

	public com.badlogic.gdx.f.a.b_2 getListenerActor() {
		return listenerActor;
	}

	public void setListenerActor(com.badlogic.gdx.f.a.b_2 listenerActor) {
		this.listenerActor = listenerActor;
	}

	public h getStage() {
		return stage;
	}

	public void setStage(h stage) {
		this.stage = stage;
	}

	public void handle() {
		handled = true;
	}

	public boolean isHandled() {
		return handled;
	}

	public void stop() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}
}
