/*
 * Copies an existing font's parts and applies the current render mode before each text call. Both
 * overridden a methods run applyRenderMode first. Only when the mode differs from the one last
 * applied does it call a with 1, 1, 1, 1 for NORMAL or 1, 1, 1, 0.3 for LIGHTS.
 */
package com.ixrania.sequence.assets;

/**
 * Font that changes color depending on the app's render mode (normal or lights).
 */
public class RenderModeFont extends com.badlogic.gdx.graphics.g2d.b {

    /**
     * Null until the first call, so the first call always applies the current mode.
     */
    private Assets.RenderMode renderMode;

    public RenderModeFont(com.badlogic.gdx.graphics.g2d.b font) {
        super(font.i(), font.d(), false);
    }

    private void applyRenderMode() {
        Assets.RenderMode newRenderMode = Assets.INSTANCE.getRenderMode();
        // Skipping when unchanged means a(...) runs only on a mode switch, not on every text call.
        // A null mode from Assets is cached but sets nothing.
        if(renderMode != newRenderMode) {
            renderMode = newRenderMode;
            if (renderMode == Assets.RenderMode.NORMAL) {
                a(1f, 1f, 1f, 1f);
            } else if (renderMode == Assets.RenderMode.LIGHTS) {
                a(1f, 1f, 1f, 0.3f);
            }
        }
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.b.d a(com.badlogic.gdx.graphics.g2d.a batch, CharSequence str, float x, float y) {
        applyRenderMode();
        return super.a(batch, str, x, y);
    }

    @Override
    public com.badlogic.gdx.graphics.g2d.b.d a(com.badlogic.gdx.graphics.g2d.a batch, CharSequence str, float x, float y, int targetWidth, int halign) {
        applyRenderMode();
        return super.a(batch, str, x, y, targetWidth, halign);
    }
}
