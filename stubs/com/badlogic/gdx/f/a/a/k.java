// Stand-in for the libGDX engine: table: lays out its cells in rows and columns (a plain layout, not the engine's). Not the engine itself.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

import java.util.ArrayList;
import java.util.List;

public class k extends com.badlogic.gdx.f.a.e implements Layout {
	private final List<c> cells = new ArrayList<>();
	private int row;
	private com.badlogic.gdx.f.a.b.f background;
	private boolean fillParent;
	private float pad;
	private int columns;
	private int rows;
	/** Sizes are measured again only after the table changes, as in the engine. */
	private boolean sizeInvalid = true;
	private float prefWidth, prefHeight, minWidth, minHeight;

	public k() {
		a(i.childrenOnly);
	}

	/** row: later cells go in a new row */
	public c b_() {
		if (!cells.isEmpty() && cells.get(cells.size() - 1).row == row) row++;
		a_();
		// The returned cell is never added to the table, so settings made on it reach no later
		// cell. In libGDX those settings become defaults for the row.
		return new c(null, row);
	}

	/** add */
	public c d(Actor actor) {
		c cell = new c(actor, row);
		cells.add(cell);
		b(actor);
		a_();
		return cell;
	}

	/** cell of */
	public c e(Actor actor) {
		for (c cell : cells) if (cell.actor == actor) return cell;
		return null;
	}

	/** background */
	public void a(com.badlogic.gdx.f.a.b.f background) {
		this.background = background;
		a_();
	}

	/** background */
	public com.badlogic.gdx.f.a.b.f N() {
		return background;
	}

	/** clear */
	@Override
	public void d() {
		super.d();
		cells.clear();
		row = 0;
		a_();
	}

	/** fill parent */
	public void f(boolean fillParent) {
		this.fillParent = fillParent;
	}

	/** pad */
	public k h(float pad) {
		this.pad = pad;
		a_();
		return this;
	}

	/** invalidate */
	public void a_() {
		sizeInvalid = true;
	}

	public void pack() {
		d(H());
		e(I());
		c_();
	}

	private float insetLeft() {
		return pad + (background != null ? background.a() : 0);
	}

	private float insetRight() {
		return pad + (background != null ? background.b() : 0);
	}

	private float insetTop() {
		return pad + (background != null ? background.c() : 0);
	}

	private float insetBottom() {
		return pad + (background != null ? background.d() : 0);
	}

	private void countCells() {
		columns = 0;
		rows = 0;
		int col = 0, r = -1;
		for (c cell : cells) {
			if (cell.row != r) {
				r = cell.row;
				col = 0;
			}
			cell.column = col;
			col += cell.colspan;
			columns = Math.max(columns, col);
			rows = Math.max(rows, cell.row + 1);
		}
	}

	private float[] widths(boolean min) {
		float[] sizes = new float[columns];
		for (c cell : cells) {
			if (cell.colspan == 1) {
				float w = (min ? cell.minWidth() : cell.prefWidth()) + cell.left() + cell.right();
				sizes[cell.column] = Math.max(sizes[cell.column], w);
			}
		}
		for (c cell : cells) {
			if (cell.colspan > 1) {
				int last = Math.min(columns, cell.column + cell.colspan);
				float w = (min ? cell.minWidth() : cell.prefWidth()) + cell.left() + cell.right(), sum = 0;
				for (int n = cell.column; n < last; n++) sum += sizes[n];
				for (int n = cell.column; w > sum && n < last; n++) sizes[n] += (w - sum) / (last - cell.column);
			}
		}
		return sizes;
	}

	private float[] heights(boolean min) {
		float[] sizes = new float[rows];
		for (c cell : cells) {
			float h = Math.max(min ? cell.minHeight() : cell.prefHeight(), cell.cellMinHeight) + cell.top() + cell.bottom();
			sizes[cell.row] = Math.max(sizes[cell.row], h);
		}
		return sizes;
	}

	private static float sum(float[] sizes) {
		float total = 0;
		for (float s : sizes) total += s;
		return total;
	}

	private void computeSize() {
		if (!sizeInvalid) return;
		sizeInvalid = false;
		countCells();
		float bgWidth = background != null ? background.e() : 0, bgHeight = background != null ? background.f() : 0;
		prefWidth = Math.max(bgWidth, sum(widths(false)) + insetLeft() + insetRight());
		prefHeight = Math.max(bgHeight, sum(heights(false)) + insetTop() + insetBottom());
		minWidth = sum(widths(true)) + insetLeft() + insetRight();
		minHeight = sum(heights(true)) + insetTop() + insetBottom();
	}

	@Override
	public float H() {
		computeSize();
		return prefWidth;
	}

	@Override
	public float I() {
		computeSize();
		return prefHeight;
	}

	@Override
	public float getMinWidth() {
		computeSize();
		return minWidth;
	}

	@Override
	public float getMinHeight() {
		computeSize();
		return minHeight;
	}

	/**
	 * Sizes between min and preferred to fit the space; extra space goes to the expanding columns
	 * or rows, and without them the content is centred. Returns the offset of the content.
	 */
	private static float fit(float[] sizes, float[] min, boolean[] expand, float available) {
		float total = sum(sizes), totalMin = sum(min);
		if (available < total) {
			float ratio = available > totalMin ? (available - totalMin) / (total - totalMin) : 0;
			for (int n = 0; n < sizes.length; n++) sizes[n] = min[n] + (sizes[n] - min[n]) * ratio;
			return 0;
		}
		int expanding = 0;
		for (boolean e : expand) if (e) expanding++;
		if (expanding == 0) return (available - total) / 2;
		for (int n = 0; n < sizes.length; n++) if (expand[n]) sizes[n] += (available - total) / expanding;
		return 0;
	}

	/** layout */
	public void c_() {
		countCells();
		float[] widths = widths(false), heights = heights(false);
		boolean[] expandX = new boolean[columns], expandY = new boolean[rows];
		for (c cell : cells) {
			if (cell.expandX) expandX[Math.min(columns - 1, cell.column + cell.colspan - 1)] = true;
			if (cell.expandY) expandY[cell.row] = true;
		}
		float offsetX = fit(widths, widths(true), expandX, k() - insetLeft() - insetRight());
		float offsetY = fit(heights, heights(true), expandY, l() - insetTop() - insetBottom());
		for (c cell : cells) {
			float x = insetLeft() + offsetX, top = l() - insetTop() - offsetY, width = 0;
			for (int n = 0; n < cell.column; n++) x += widths[n];
			for (int n = cell.column; n < Math.min(columns, cell.column + cell.colspan); n++) width += widths[n];
			for (int n = 0; n < cell.row; n++) top -= heights[n];
			float innerWidth = width - cell.left() - cell.right();
			float innerHeight = heights[cell.row] - cell.top() - cell.bottom();
			float w = cell.fill || cell.fillX ? innerWidth : Math.min(cell.prefWidth(), innerWidth);
			float h = cell.fill ? innerHeight : Math.min(cell.prefHeight(), innerHeight);
			cell.actor.a(x + cell.left() + (innerWidth - w) / 2, top - heights[cell.row] + cell.bottom() + (innerHeight - h) / 2, w, h);
		}
	}

	@Override
	public void validate() {
		if (fillParent && f() != null) a(0, 0, f().k(), f().l());
		c_();
		super.validate();
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		a(batch, parentAlpha, i(), j());
		b(batch, parentAlpha);
	}

	/** draw background */
	protected void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha, float x, float y) {
		// The background is drawn without the table's colour or the parent alpha, unlike libGDX,
		// which tints the batch with both first.
		if (background != null) background.a(batch, x, y, k(), l());
	}
}
