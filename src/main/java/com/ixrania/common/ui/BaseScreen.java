/*
 * Base for the app's screens. It gives each screen a stage on a ScrollableViewport whose world is
 * 800 units high, hands that stage the layout from createLayout, clears to clearColor in a(float),
 * and keeps a stack of dialogs. The constructor registers the screen on the context registry, so
 * onChanged hears of keyboard changes and shifts the viewport to keep a focused m above the
 * keyboard. showDialog and closeDialog keep dialogStack in step with the stage and log the name of
 * whatever ends up on top; back or delete closes the top dialog or calls game.goBack.
 */
package com.ixrania.common.ui;

import com.badlogic.gdx.f.a.a.m;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.h;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.i;
import com.badlogic.gdx.j;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.o;
import com.ixrania.common.AppContext;
import com.ixrania.common.GameApp;
import com.ixrania.common.events.ChangeNotifier;
import com.ixrania.common.i18n.LocalizedException;
import com.ixrania.common.i18n.MessageKey;
import com.ixrania.common.log.Logger;
import com.ixrania.common.reporting.Named;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.dialog.MessageDialog;
import com.ixrania.common.util.ColorUtils;

import java.io.InputStream;
import java.util.Stack;

public abstract class BaseScreen extends i implements o, ChangeNotifier.ChangeListener, Named {
    private Logger log = Logger.getLogger(getClass().getName());
    /**
     * Passes c()/2 and d()/2 + offsetY to b().a.a both on resize and on each setOffsetY, so an
     * offset set for the keyboard is kept across a resize.
     */
    private class ScrollableViewport extends com.badlogic.gdx.utils.c.c {
        private float offsetY;

        public ScrollableViewport(float width, float height) {
            a(width, height);
            a(new com.badlogic.gdx.graphics.j());
        }

        @Override
        public void a(int screenWidth, int screenHeight, boolean centerCamera) {
            a(0, 0, screenWidth, screenHeight);
            a();
            b().a.a(c()/2, d()/2 + offsetY, 0);
            b().a();
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
            b().a.a(c()/2, d()/2 + offsetY, 0);
            b().a();
        }
    }
    /**
     * Raw stack of shown dialogs with the newest last; pushed in showDialog, removed in
     * closeDialog and in the key handler.
     */
    private Stack dialogStack = new Stack();
    private int clearColor = -8355712;
    protected GameApp game;
    protected h stage;
    private com.badlogic.gdx.f.a.a.i skin;
    private float worldWidth;
    private float worldHeight;
    private AppContext context;
    private ScrollableViewport viewport;

    public BaseScreen(GameApp game, com.badlogic.gdx.f.a.a.i skin) {
        this.game = game;
        this.skin = skin;
        this.context = game.getContext();
        // beforeLayout and createLayout are both called here, before any subclass field
        // initializers run, so overrides cannot rely on those fields.
        beforeLayout();
        this.worldHeight = 800;
        // Height is fixed at 800 world units and width follows the display aspect ratio, e.g. a
        // 1280x720 display gives 800*1280/720 ≈ 1422.
        this.worldWidth = worldHeight * f_2.b.a() / f_2.b.b();
        viewport = new ScrollableViewport(worldWidth, worldHeight);
        stage = new h(viewport);
        b_2 layout = createLayout();
        // Derives the layout name from the class, e.g. MainScreen gives mainScreenLayout; an
        // anonymous subclass has an empty simple name, so substring(0, 1) would throw.
        String name = getClass().getSimpleName();
        name = name.substring(0, 1).toLowerCase() + name.substring(1) + "Layout";
        layout.a(name);
        stage.b(layout);
        getContext().getRegistry().addListener(this);
    }


    public AppContext getContext() {
        return context;
    }

    public com.badlogic.gdx.f.a.a.i getSkin() {
        return skin;
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public h getStage() {
        return stage;
    }

    protected abstract b_2 createLayout();

    public float getWorldHeight() {
        return worldHeight;
    }

    public float getWorldWidth() {
        return worldWidth;
    }

    public void setClearColor(int color) {
        clearColor = color;

    }

    @Override
    public void a(float delta) {
        // The clear comes before the stage calls so each frame starts from clearColor; a
        // setClearColor call takes effect on the next frame.
        ColorUtils.setClearColor(f_2.h, clearColor);
        // color buffer bit
        f_2.g.glClear(16384);
        stage.a(delta);
        // source alpha, one minus source alpha
        stage.h().a(770, 771);
        stage.a();
    }

    @Override
    public void a() {
        f_2.d.setInputProcessor(new j(stage, this));
    }

    @Override
    public void onChanged(final com.badlogic.gdx.math.Rectangle area, boolean softKeyboardShowing) {
        log.debug("viewAreaChanged area %s isSoftKeyboardShowing %b", area, Boolean.valueOf(softKeyboardShowing));
        // With the keyboard up, only a stage.g() result that is an m is handled; anything else
        // leaves the offset as it is.
        if (softKeyboardShowing) {
            final b_2 focused = stage.g();
            if (focused instanceof m) {
                // The shift is computed inside a Runnable passed to f_2.a.a, so area and the field
                // position are read when it runs rather than now.
                f_2.a.a(new Runnable() {

                    @Override
                    public void run() {
                        m field = (m) focused;
                        int screenHeight = f_2.b.b();
                        // lowest visible position above the keyboard, in world units
                        float visibleBottom = (screenHeight - area.f - 1.0F) * worldHeight / screenHeight;
                        float fieldY = field.b(new k(0.0F, 0.0F)).e;
                        // A field already at or above visibleBottom keeps the current offset,
                        // which may still hold an earlier shift.
                        if (fieldY < visibleBottom) {
                            // Moves the camera by the whole overlap, so a field 100 units below
                            // the keyboard edge gets an offset of -100.
                            viewport.setOffsetY(fieldY - visibleBottom);
                        }
                    }
                });
            }
        } else {
            f_2.a.a(new Runnable() {

                @Override
                public void run() {
                    viewport.setOffsetY(0.0F);
                }
            });
        }
    }

    /**
     * Runs from the constructor before the world sizes, viewport and stage exist, so an override
     * sees 0 for both sizes and a null stage.
     */
    protected void beforeLayout() {
    }

    /**
     * Defaults for a screen that keeps no state: an empty string, a no-op restore and a null
     * stream.
     */
    public String getState() {
        return "";
    }

    public void restoreState(String state) {
    }

    public InputStream openDefaultState() {
        return null;
    }

    public void warning(MessageKey title, MessageKey messageKey, Object ... messageArgs) {
        showDialog(new MessageDialog(this, MessageDialog.Severity.WARNING, title, messageKey, messageArgs));
    }

    public void error(MessageKey title, MessageKey messageKey, Object ... messageArgs) {
        showDialog(new MessageDialog(this, MessageDialog.Severity.ERROR, title, messageKey, messageArgs));
    }

    public void showError(MessageKey messageKey) {
        error(Message.DIALOG_ERROR_TITLE, messageKey);
    }

    /**
     * Reports to analytics and prints the trace before showing anything. Only one level of cause
     * is inspected: a LocalizedException wrapped once shows its own key and args, one wrapped
     * twice falls back to EXCEPTION_MESSAGE, and a LocalizedException that has a cause is judged
     * by that cause.
     */
    public void handleException(MessageKey titleKey, Throwable ex) {
        getContext().getAnalytics().reportException(ex);
        ex.printStackTrace();
        Throwable cause = ex.getCause();
        if (cause == null) {
            cause = ex;
        }
        if (cause instanceof LocalizedException) {
            LocalizedException localizedException = (LocalizedException) cause;
            error(titleKey, localizedException.getKey(), localizedException.getArgs());
        } else {
            // The args pass the name message with the cause's localized message, which may be
            // null.
            error(titleKey, Message.EXCEPTION_MESSAGE, "message", cause.getLocalizedMessage());
        }
    }

    @Override
    public void a_(int width, int height) {
    }

    @Override
    public void d() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    /**
     * All work happens later in the Runnable given to f_2.a.a, so dialogStack and the stage only
     * gain the dialog after this returns.
     */
    public void showDialog(final b_2 dialog) {
        f_2.a.a(new Runnable() {

            @Override
            public void run() {
                if (dialog instanceof Named) {
                    getContext().getAnalytics().logMessage(((Named) dialog).getScreenName());
                }
                stage.b(dialog);
                dialogStack.push(dialog);
                f_2.d.setOnscreenKeyboardVisible(false);
            }
        });
    }

    public void closeDialog(b_2 dialog) {
        e parent = dialog.f();
        if (parent == null) {
            return;
        }
        // Logs the name now on top: the nearest Named entry below dialog in the stack, or this
        // screen if there is none. With stack [A named, B unnamed, C named], closing C skips B and
        // logs A; a dialog missing from the stack leaves the index at -1 and logs this screen.
        if (dialog instanceof Named) {
            Named foundActor = this;
            int startIdx = dialogStack.size()-1;
            while (startIdx >= 0 && dialogStack.get(startIdx) != dialog) {
                startIdx--;
            }
            startIdx = startIdx-1;
            while (startIdx >= 0) {
                if (dialogStack.get(startIdx) instanceof Named) {
                    foundActor = (Named) dialogStack.get(startIdx);
                    break;
                }
                startIdx--;
            }
            getContext().getAnalytics().logMessage(foundActor.getScreenName());
        }
        parent.c(dialog);
		dialogStack.remove(dialog);
        f_2.d.setOnscreenKeyboardVisible(false);
    }

    @Override
    public boolean a(int keyCode) {
        // back or delete key
        if (keyCode == 4 || keyCode == 67) {
            if (!dialogStack.isEmpty()) {
                log.debug("Closing dialog");
                // A dialog that cannot be cancelled stays on screen and on the stack; one that closes
                // leaves the stack after closeDialog, which looks below it.
                b_2 dialog = (b_2) dialogStack.peek();
                boolean close = true;
                if (dialog instanceof BaseDialog) {
                    close = ((BaseDialog) dialog).canCancel();
                }
                if (close) {
                    closeDialog(dialog);
                    // closeDialog returns early when dialog.f() is null without touching
                    // dialogStack, so this removal still takes such a dialog off the stack.
                    dialogStack.remove(dialog);
                }
            } else {
                game.goBack();
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getName();
    }


}
