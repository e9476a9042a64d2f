/*
 * Chooses one of two colour sets each time its a method runs, based on
 * Assets.INSTANCE.getRenderMode(): the normal set for NORMAL and the light set otherwise. Within a
 * set, a non-null state colour whose state test passes wins over the normal colour. The chosen
 * value is passed to the batch around the inherited a call, and the batch's earlier value is
 * passed back afterwards. Assets builds many skin drawables this way, so changing the render mode
 * needs no skin rebuild.
 */
package com.ixrania.sequence.assets;

import com.badlogic.gdx.f.a.b.f;
import com.ixrania.common.drawable.StateDrawable;

/**
 * Drawable that changes color depending on the app's render mode (normal or lights).
 */
public class RenderModeDrawable extends StateDrawable {

    /**
     * Allocated once per instance and reused by every call of a, so that method creates no objects
     * per call.
     */
    private com.badlogic.gdx.graphics.b tempColor = new com.badlogic.gdx.graphics.b();
    /**
     * Any of these colour fields may be null; a null state colour sends the choice on to the next
     * test.
     */
    private com.badlogic.gdx.graphics.b normalColor;
    private com.badlogic.gdx.graphics.b normalLightColor;
    private com.badlogic.gdx.graphics.b downColor;
    private com.badlogic.gdx.graphics.b downLightColor;
    private com.badlogic.gdx.graphics.b overColor;
    private com.badlogic.gdx.graphics.b overLightColor;
    private com.badlogic.gdx.graphics.b checkedColor;
    private com.badlogic.gdx.graphics.b checkedLightColor;

    public RenderModeDrawable(f normalDrawable, com.badlogic.gdx.graphics.b normalColor, com.badlogic.gdx.graphics.b normalLightColor, com.badlogic.gdx.graphics.b downColor,
                              com.badlogic.gdx.graphics.b downLightColor, com.badlogic.gdx.graphics.b overColor, com.badlogic.gdx.graphics.b overLightColor,
                              com.badlogic.gdx.graphics.b checkedColor, com.badlogic.gdx.graphics.b checkedLightColor) {

        super(normalDrawable);
        this.normalColor = normalColor;
        this.normalLightColor = normalLightColor;
        this.downColor = downColor;
        this.downLightColor = downLightColor;
        this.overColor = overColor;
        this.overLightColor = overLightColor;
        this.checkedColor = checkedColor;
        this.checkedLightColor= checkedLightColor;
    }

    public RenderModeDrawable(f drawable, com.badlogic.gdx.graphics.b normalColor, com.badlogic.gdx.graphics.b normalLightColor) {

        // Only the two normal colours are set, so state has no effect on colour until setDownState
        // adds down colours.
        this(drawable, normalColor, normalLightColor, null, null, null, null, null, null);
    }

    /**
     * Sets the inherited downDrawable and both down colours, then returns this so the call can be
     * chained onto the constructor, as Assets does.
     */
    public RenderModeDrawable setDownState(f downDrawable, com.badlogic.gdx.graphics.b downColor, com.badlogic.gdx.graphics.b downLightColor) {

        this.downDrawable = downDrawable;
        this.downColor = downColor;
        this.downLightColor = downLightColor;
        return this;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float x, float y, float width, float height) {

        // tempColor keeps the value read from batch.d() so it can be handed back through batch.a
        // once the inherited call is done.
        tempColor.a(batch.d());

        com.badlogic.gdx.graphics.b newColor;
        if(Assets.INSTANCE.getRenderMode() == Assets.RenderMode.NORMAL) {
            // Checked is tested first, then isDown with the down color, then isUp with the over
            // color, and finally the normal color. The first non-null match wins.
            newColor = checkedColor != null && isChecked() ? checkedColor: downColor != null && isDown() ? downColor :
                    overColor != null && isUp() ? overColor : normalColor;
        } else {
            // Any mode other than NORMAL, including null, lands here. For example, treeFolderIcon
            // while isDown() in LIGHTS: checkedLightColor is null and downLightColor is
            // LIGHT_ACCENT_COLOR, so that is chosen.
            newColor = checkedLightColor != null && isChecked() ? checkedLightColor: downLightColor != null && isDown() ? downLightColor :
                    overLightColor != null && isUp() ? overLightColor : normalLightColor;
        }
        batch.a(newColor);
        super.a(batch, x, y, width, height);
        // Passes the saved value back, so later calls on the same batch do not start from this
        // drawable's newColor.
        batch.a(tempColor);
    }
}
