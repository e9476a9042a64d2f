/*
 * Holds four float constants made by b.b and builds a style whose images are ScaledImage instances
 * on the given backgrounds.
 */
package com.ixrania.common.ui;

import com.badlogic.gdx.f.a.a.a;
import com.badlogic.gdx.f.a.a.i;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.d;

public class UiStyles {
    public static final float DARK_RED = b.b(0.6f, 0.1f, 0.1f, 1f);
    public static final float RED = b.b(0.9f, 0.1f, 0.1f, 1f);
    public static final float TRANSLUCENT_GRAY = b.b(0.5f, 0.5f, 0.5f, 0.5f);
    public static final float WHITE = b.b(1f, 1f, 1f, 1f);

    /**
     * The up and checked images use the up background. Down and disabled use the down background
     * and share downAlpha.
     */
    public static a.a_2 createStyle(i skin, d upBackground, d downBackground, String upIcon, String downIcon, String disabledIcon, float upAlpha, float downAlpha, float checkedAlpha, ScaledImage.ScaleMode stretchMode) {
        a.a_2 buttonStyle = new a.a_2();
        buttonStyle.a = new ScaledImage(upBackground, skin.a(upIcon), 0, 0, upAlpha, stretchMode);
        // Only the first image uses offset 0,0; every other image built here is shifted +1 in x
        // and -1 in y.
        buttonStyle.f = new ScaledImage(upBackground, skin.a(upIcon), 1, -1, checkedAlpha, stretchMode);
        // A null downIcon or disabledIcon leaves that style field unset instead of creating an
        // image; upIcon has no such check and is looked up twice.
        if (downIcon != null) {
            buttonStyle.b = new ScaledImage(downBackground, skin.a(downIcon), 1, -1, downAlpha, stretchMode);
        }
        if (disabledIcon != null) {
            buttonStyle.d = new ScaledImage(downBackground, skin.a(disabledIcon), 1, -1, downAlpha, stretchMode);
        }

        return buttonStyle;
    }
}
