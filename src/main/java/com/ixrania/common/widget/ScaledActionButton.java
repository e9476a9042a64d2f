/*
 * ActionButton that, after the normal draw, draws an extra icon drawable. The icon is scaled to
 * fit with its ratio kept, shrunk by the N() insets, centred, and offset by the style's icon
 * offsets while active. A drawable that is not a StateDrawableBase is wrapped in a StateDrawable,
 * so the active, down and checked flags can be set on it each frame.
 */
package com.ixrania.common.widget;

import com.ixrania.common.drawable.StateDrawable;
import com.ixrania.common.drawable.StateDrawableBase;

public class ScaledActionButton extends ActionButton {
	
	private StateDrawableBase drawable;
	private ActionButtonStyle style;
	
	public ScaledActionButton(String name, ActionButtonStyle style, com.badlogic.gdx.f.a.b.f drawable) {
		super(name, style);
		this.style = style;
		if (drawable instanceof StateDrawableBase)
			this.drawable = (StateDrawableBase)drawable;
		else
			this.drawable = new StateDrawable(drawable);
	}
	
	public ScaledActionButton(String name, com.badlogic.gdx.f.a.a.i skin, com.badlogic.gdx.f.a.b.f drawable) {
		this(name, skin.a(ActionButtonStyle.class), drawable);
	}

	@Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// The superclass draw runs first, so the icon is painted over the button's own drawing.
		super.a(batch, parentAlpha);
    	
    	float x = i();
    	float y = j();
    	float width = k();
    	float height = l();
    	
    	float offX;
    	float offY;
    	
    	if (isActive()) {
    		offX = style.iconOffsetX;
    		offY = style.iconOffsetY;
    	}
    	else {
    		offX = offY = 0;
    	}
    	
    	// fit the icon into the button, keeping its aspect ratio
    	float aspect = drawable.f() / drawable.e();
    	float imgWidth;
    	float imgHeight;
    	// aspect is drawable.f()/drawable.e(), compared with height/width. With a 100 by 50 button
    	// and aspect 2, 2 > 0.5, so the icon is 25 by 50. With aspect 0.25, the icon is 100 by 25.
    	if (aspect > height / width) {
    		imgWidth = height / aspect;
    		imgHeight = height;
    	}
    	else {
    		imgWidth = width;
    		imgHeight = aspect * width;
    	}
		
		// The sums of the four N() values are then subtracted. For example, 25 by 50 with sums 4
		// and 6 becomes 21 by 44.
		imgWidth -= (N().a() + N().b());
		imgHeight -= (N().c() + N().d());
		
		// Centring uses the shrunk size; a 21-wide icon in a 100-wide button shifts x by 39.5.
		x += (width - imgWidth) / 2;
		y += (height - imgHeight) / 2;
		
        this.drawable.setUp(isActive());
        this.drawable.setDown(C());
        this.drawable.setChecked(this.F());

		this.drawable.a(batch,
                x + offX,
                y + offY,
                imgWidth,
                imgHeight);
    }
}
