/*
 * Lays buttons out in a grid with a fixed column count and spreads its rows over its own height.
 * Each add goes through addCell, which starts a new row every `columns` items, counts the rows and
 * adds up the 5-unit gaps above rows in topPadding. The first c_ call turns the height that is
 * left into a per-row itemGap and applies it to every item on that call and each later one.
 * Submenu entries are MenuItem buttons whose click places a SubMenu beside them and shows it as a
 * dialog on the screen.
 */
package com.ixrania.common.menu;

import com.badlogic.gdx.f.a.a.c;
import com.badlogic.gdx.f.a.a.k;
import com.badlogic.gdx.f.a.b.f;
import com.badlogic.gdx.f.a.b_2;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ActionButtonStyle;
import com.ixrania.common.widget.ScaledActionButton;

import java.util.ArrayList;
import java.util.List;

public class Menu extends k {

	private BaseScreen screen;
	private boolean layoutEnabled;
	private int columns;
	private float cellWidth;
	private List items;
	private List rowItems;
	private List headers;
	private int rowCount;
	private float topPadding;
	private float bottomPadding;
	private float itemGap;
	private MenuStyle style;
	private boolean mirrored;
	/**
	 * Set after the first c_ call, so itemGap is computed only once and rows added later reuse the
	 * earlier value.
	 */
	private boolean layoutDone;

	public Menu(BaseScreen screen, MenuStyle style, int columns, float cellWidth) {
		super();
		items = new ArrayList();
		rowItems = new ArrayList();
		headers = new ArrayList();
		topPadding = 0;
		bottomPadding = 0;
		layoutEnabled = true;
		this.screen = screen;
		this.style = style;
		this.columns = columns;
		this.cellWidth = cellWidth;
	}

	public Menu(BaseScreen screen, int columns) {
		this(screen, columns, 100);
	}

	public Menu(BaseScreen screen, int columns, float cellWidth) {
		// Uses the MenuStyle registered in the screen's skin.
		this(screen, screen.getSkin().a(MenuStyle.class), columns, cellWidth);
	}

	public void setLayoutEnabled(boolean enabled) {
		this.layoutEnabled = enabled;
	}

	public c add(b_2 button) {
		return addCell(button);
	}

	public SubMenu addLabeledSubMenu(String caption, String iconName, float itemWidth,
			float itemHeight) {
		f icon = screen.getSkin().d(iconName);
		return addSubMenu(caption, icon, itemWidth, itemHeight);
	}

	public SubMenu addSubMenu(String caption, f icon, float itemWidth,
			float itemHeight) {
		// The submenu shares this menu's style, so its pointer, background and padding come from
		// the same MenuStyle; the caller fills it through the returned reference.
		SubMenu subMenu = new SubMenu(screen, itemWidth, itemHeight,
				screen.getSkin(), style);

		MenuItem item = new MenuItem(caption, icon, subMenu);
		addCell(item);

		return subMenu;
	}

	@Override
	public void c_() {
		if (layoutEnabled) {
			if (!layoutDone) {
				float availableDY = 0;
				float totalHeight = l();
				f bg = N();
				if (bg != null) {
					float minHeight = bg.c() + bg.d();
					availableDY = totalHeight - minHeight;
				} else {
					availableDY = totalHeight;
				}

				// Example: height 400 with no background, three rows (topPadding 10) and no
				// headers gives itemGap (400 - 10 - 0 - 0) / 3 = 130.
				itemGap = (availableDY - topPadding - 28 * headers.size() - bottomPadding)
						/ rowCount;
				layoutDone = true;
			}

			for (Object item : items) {
				e((b_2) item).c(itemGap);
			}
		}

		super.c_();
	}

	private c addCell(b_2 button) {
		// With columns 3, sizes 0, 3 and 6 start a row and 2, 5 and 8 end one; insideRow is true
		// from the second row on.
		boolean startRow = rowItems.size() % columns == 0;
		boolean endRow = rowItems.size() % columns == columns - 1;
		boolean insideRow = rowItems.size() >= columns;
		if (startRow) {
			b_();
			rowCount++;
		}

		float topGap = insideRow ? 5 : 0;
		float rightGap = endRow ? 0 : 5;

		// Rows after the first get 5 above them and every column but the last gets 5 to its right;
		// only a row's first item adds its top gap, so three rows give topPadding 10.
		topPadding += startRow ? topGap : 0;

		items.add(button);
		rowItems.add(button);

		return d(button).a(cellWidth, 70).b(topGap, 0, 0, rightGap);
	}

	private class MenuItem extends ScaledActionButton implements Action {

		private SubMenu subMenu;

		public MenuItem(String caption, f image, SubMenu subMenu) {
			super(caption, screen.getSkin(), image);
			this.subMenu = subMenu;
			onClick(this);
		}

		@Override
		protected void a(com.badlogic.gdx.graphics.g2d.a batch,
				float parentAlpha, float x, float y) {
			super.a(batch, parentAlpha, x, y);
			// The arrow is drawn after the button itself and moves by the style's icon offsets
			// while the button is active.
			f arrowIcon = style.arrowIcon;
			if (arrowIcon != null) {
				if (super.isActive()) {
					ActionButtonStyle buttonStyle = super.getStyle();
					x += buttonStyle.iconOffsetX;
					y += buttonStyle.iconOffsetY;
				}
				if (mirrored) {
					arrowIcon
							.a(batch, x + (k()
									- N().b()), y + N().d(),
									-arrowIcon.e(), arrowIcon.f());
				} else {
					arrowIcon.a(batch, x + N().a(), y
							+ N().d(), arrowIcon.e(), arrowIcon.f());
				}
			}
		}

		@Override
		public void run() {
			if (mirrored) {
				subMenu.showRightOf(this);
			} else {
				subMenu.showLeftOf(this);
			}
			screen.showDialog(subMenu);
		}
	}
}
