// Stand-in for the libGDX engine: table under its long name. Not the engine itself.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.f.a.a.k {
}
