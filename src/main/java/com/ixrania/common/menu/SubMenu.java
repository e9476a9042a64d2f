/*
 * Popup grid of buttons, one per row because columns stays 1, drawn on the style background with a
 * pointer icon. placeNear puts it to the left or right of a target, then shifts it vertically to
 * stay within target.e().k() with a 20 margin, and moves the pointer by the same shift so it stays
 * level with the target. Its g listener closes it through the screen, and its a override reports
 * the submenu itself for any point where the superclass finds nothing.
 */
package com.ixrania.common.menu;

import com.badlogic.gdx.f.a.a.e;
import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.g;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.util.MathUtil;

public class SubMenu extends k {

	private int columns = 1;
	private int itemCount;
	private float itemWidth;
	private float itemHeight;
	private e pointer;
	private i skin;
	private MenuStyle style;

	public SubMenu(final BaseScreen screen, float width, float height, i skin, MenuStyle style) {
		super();
		this.itemWidth = width;
		this.itemHeight = height;
		this.skin = skin;
		this.style = style;
		a("subMenu");

		a(style.background);

		pointer = new e(style.icon);
		b(pointer);

		a(new g() {
			@Override
			public boolean a(f event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void b(f event, float x, float y, int pointer, int button) {
				screen.closeDialog(SubMenu.this);
			}
		});
	}

	public SubMenu add(b_2 button) {
		addItem(button);
		return this;
	}

	private void addItem(b_2 button) {
		if (itemCount % columns == 0) {
			b_();
		}
		d(button).a(itemWidth, itemHeight).g(5);
		itemCount++;
	}

	public void showRightOf(b_2 target) {
		placeNear(target, false);
	}

	public void showLeftOf(b_2 target) {
		placeNear(target, true);
	}

	private void placeNear(b_2 target, boolean left) {
		com.badlogic.gdx.math.k anchor = target.b(new com.badlogic.gdx.math.k(left ? 0 : target.k(), target.l() / 2));

		// The pointer width is added so the pointer icon sits between the target and the menu body.
		float menuX = anchor.d + (left ? -H() - pointer.k() : pointer.k());
		// Example: I() 200, anchor.e 680 and target.e().k() 720 give menuY 580; its top at 780 is
		// above 700, so dy is 80 and the menu sits at 500. When menuY is below 20, the second
		// check sets a negative dy instead and overrides the first.
		float menuY = anchor.e - I() / 2;
		// keep the menu inside the stage with a 20px margin
		float dy = 0;
		if (menuY + I() > target.e().k() - 20) {
			dy = menuY + I() - target.e().k() + 20;
		}
		if (menuY < 20) {
			dy = menuY - 20;
		}
		a(menuX, menuY - dy, H(), I());

		if (!left) {
			pointer.f(-1);
		}

		int padding = style.padding;
		// move the pointer by the same shift so it still points at the target
		float dyPointer = MathUtil.clamp(dy, -(I() / 2 - pointer.l() / 2 - N().d()),
				I() / 2 - pointer.l() / 2 - N().c());
		// Left menus put the pointer padding units in from their right side, right menus padding
		// units in from their left side.
		pointer.a(left ? H() - padding : padding, I() / 2 - pointer.l() / 2 + dyPointer);
	}

	@Override
	public b_2 a(float x, float y, boolean touchable) {
		b_2 result = super.a(x, y, touchable);
		return result != null ? result : this;
	}
}
