/*
 * Draws the superclass drawable first, then region on top after passing alpha to the batch, sized
 * by a ScaleMode, centred in the box and inset 4 units per side plus the fixed offsets.
 */
package com.ixrania.common.ui;

import com.badlogic.gdx.f.a.b.i;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.graphics.g2d.n;

public class ScaledImage extends i {
    private n region;
    private float offsetX;
    private float offsetY;
    private float alpha;
    private ScaleMode stretchMode;


    public enum ScaleMode {
        NONE, STRETCH, STRETCH_KEEP_ASPECT_RATIO
    }

    public ScaledImage(d drawable, n region, float offsetX, float offsetY, float alpha, ScaleMode stretchMode) {
        super(drawable);
        this.region = region;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.alpha = alpha;
        this.stretchMode = stretchMode;
    }

    @Override
    public void a(a batch, float x, float y, float width, float height) {
        super.a(batch, x, y, width, height);
        batch.a(alpha);
        float h = height;
        float w = width;
        // Example: with region.r() 100, region.s() 50 and a 200x200 box, 0.5 is not above 1, so h
        // becomes 100 and w stays 200; yOffset is 50 and the region is drawn 192x92 at
        // y+54+offsetY.
        if (stretchMode == ScaleMode.STRETCH_KEEP_ASPECT_RATIO) {
            float scaleRatio = region.s()/(float)region.r();
            float targetRatio = height/width;
            if (scaleRatio > targetRatio) {
                w = (region.r() * h) / region.s();

            } else {
                h = (region.s()*w)/region.r();
            }
        } else if (stretchMode != ScaleMode.STRETCH) {
            w = region.r();
            h = region.s();
        }
        float xOffset = (width-w)/2;
        float yOffset = (height - h)/2;
        batch.a(region, x + xOffset + offsetX + 4, y + yOffset + offsetY + 4, w - 8, h - 8);
        batch.a(1, 1, 1, 1);
    }
}
