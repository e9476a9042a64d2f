/*
 * Drawables, padding and label style shared by a Menu and its submenus.
 */
package com.ixrania.common.menu;

import com.badlogic.gdx.f.a.b.f;

public class MenuStyle {

	public f background;
	public f icon;

	public f arrowIcon;

	public int padding;

	public f highlight;

	public com.badlogic.gdx.f.a.a.f.a labelStyle;
}
