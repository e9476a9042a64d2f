// Stand-in for the libGDX engine: table cell: an actor's place in a table's rows and columns. Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class c {
	final Actor actor;
	final int row;
	int column;
	int colspan = 1;
	float width = -1, height = -1;
	float padTop, padLeft, padBottom, padRight;
	float spaceTop, spaceLeft, spaceBottom, spaceRight;
	boolean expandX, expandY, fill, fillX;
	float cellMinHeight;

	c(Actor actor, int row) {
		this.actor = actor;
		this.row = row;
	}

	float prefWidth() {
		return width >= 0 ? width : actor instanceof Layout ? ((Layout) actor).H() : actor.k();
	}

	float prefHeight() {
		return height >= 0 ? height : actor instanceof Layout ? ((Layout) actor).I() : actor.l();
	}

	float minWidth() {
		return width >= 0 ? width : actor instanceof Layout ? ((Layout) actor).getMinWidth() : actor.k();
	}

	float minHeight() {
		return height >= 0 ? height : actor instanceof Layout ? ((Layout) actor).getMinHeight() : actor.l();
	}

	float left() {
		return padLeft + spaceLeft;
	}

	float right() {
		return padRight + spaceRight;
	}

	float top() {
		return padTop + spaceTop;
	}

	float bottom() {
		return padBottom + spaceBottom;
	}

	/** fill */
	public c a() {
		fill = true;
		return this;
	}

	/** colspan */
	public c a(int colspan) {
		this.colspan = colspan;
		return this;
	}

	/** size */
	public c a(float size) {
		return a(size, size);
	}

	/** size */
	public c a(float width, float height) {
		this.width = width;
		this.height = height;
		return this;
	}

	/** pad top, left, bottom, right */
	public c a(float top, float left, float bottom, float right) {
		padTop = top;
		padLeft = left;
		padBottom = bottom;
		padRight = right;
		return this;
	}

	/** width */
	public c b(float width) {
		this.width = width;
		return this;
	}

	/** size */
	public c b(float width, float height) {
		return a(width, height);
	}

	/** space top, left, bottom, right */
	public c b(float top, float left, float bottom, float right) {
		spaceTop = top;
		spaceLeft = left;
		spaceBottom = bottom;
		spaceRight = right;
		return this;
	}

	/** min height of the cell; the actor keeps its own height inside it */
	public c c(float height) {
		cellMinHeight = height;
		return this;
	}

	/** align */
	public c c(int align) {
		// The alignment is dropped here, while libGDX's cell honours it; this layout always
		// centres.
		return this;
	}

	/** height */
	public c d(float height) {
		this.height = height;
		return this;
	}

	/** space */
	public c e(float space) {
		spaceTop = spaceLeft = spaceBottom = spaceRight = space;
		return this;
	}

	/** pad */
	public c f(float pad) {
		return a(pad, pad, pad, pad);
	}

	/** pad */
	public c g(float pad) {
		return a(pad, pad, pad, pad);
	}

	/** pad left */
	public c h(float pad) {
		padLeft = pad;
		return this;
	}

	/** pad bottom */
	public c i(float pad) {
		padBottom = pad;
		return this;
	}

	/** pad right */
	public c j(float pad) {
		padRight = pad;
		return this;
	}

	/** expand */
	public c h() {
		expandX = expandY = true;
		return this;
	}

	/** expand x */
	public c i() {
		expandX = true;
		return this;
	}

	/** expand y */
	public c j() {
		expandY = true;
		return this;
	}

	/** fill x */
	public c c() {
		fillX = true;
		return this;
	}

	/** alignment: the plain layout centres actors in their cells */
	public c d() {
		return this;
	}

	public c e() {
		return this;
	}

	public c f() {
		return this;
	}

	public c g() {
		return this;
	}
}
