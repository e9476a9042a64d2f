/*
 * Builds a step-sequencer screen around a MatrixModel: a scrollable 16 by 27 pad grid, a side menu
 * of play, tempo, step counter and scroll controls, and a footer of scale, instrument, percussion,
 * share and save/load/clear controls. Widgets hand user input to the model, and display updates
 * come in through the package-private setters. Those setters use widgets built in createLayout, so
 * they must not run before it. With bloom on, each frame renders the scene in NORMAL render mode
 * at full size and in LIGHTS mode at half size, blurs the lights in two passes and blends them
 * over the scene through LightsSpriteBatch.
 */
package com.ixrania.sequence.ui.matrix;

import com.badlogic.gdx.f.a.a.j;
import com.badlogic.gdx.f.a.a.o;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.g;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.glutils.m;
import com.badlogic.gdx.graphics.k;
import com.ixrania.common.GameApp;
import com.ixrania.common.ui.BaseScreen;
import com.ixrania.common.dialog.BaseDialog;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ActionButton;
import com.ixrania.common.widget.ConfirmDialog;
import com.ixrania.common.widget.LabeledActionButton;
import com.ixrania.common.widget.LocalizedLabel;
import com.ixrania.common.widget.SaveDialog;
import com.ixrania.common.widget.ScaledActionButton;
import com.ixrania.common.menu.Menu;
import com.ixrania.common.tree.TreeDialog;
import com.ixrania.common.util.ColorUtils;
import com.ixrania.common.util.ShaderUtils;
import com.ixrania.sequence.PlaybackControls;
import com.ixrania.sequence.SequencePresenter;
import com.ixrania.sequence.assets.Assets;
import com.ixrania.sequence.assets.DualSprite;
import com.ixrania.sequence.assets.Keys;
import com.ixrania.sequence.assets.RenderModeDrawable;
import com.ixrania.sequence.assets.RenderModeFont;
import com.ixrania.sequence.b.FileExistenceChecker;
import com.ixrania.sequence.b.FileTree;
import com.ixrania.sequence.midi.Instrument;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class SequenceScreen extends BaseScreen {
    /**
     * Created in createLayout, not the constructor; the widget callbacks read and change it.
     */
    private MatrixModel model;
    /**
     * Item source for both the save and load dialogs. It is read only when each dialog is first
     * built, so setting it later does not reach a dialog that already exists.
     */
    private FileTree sequenceSource;
    /**
     * Handed to the save dialog on every open, so a change here takes effect the next time the
     * dialog is shown.
     */
    private SaveDialog.Saver saveCallback;
    /**
     * Captured only when the clear dialog is first built; a later setClearCallback does not reach
     * that dialog.
     */
    private Action clearCallback;
    /**
     * share() runs it directly, so it has to be set before the share button is used.
     */
    private Action shareCallback;

    private j tempoSlider;
    private LocalizedLabel tempoLabel;
    private LocalizedLabel numberLabel;
    private PlaybackControls.PlayButton playButton;
    private MatrixGrid matrixGrid;
    private GridScroll scrollPane;
    private InstrumentPanel instrumentPanel;
    private SaveDialog saveDialog;
    private TreeDialog loadDialog;
    private ConfirmDialog clearDialog;

    /**
     * Chooses between the bloom path and the single plain pass in the render method.
     */
    private boolean bloomEnabled = true;
    private com.badlogic.gdx.graphics.g2d.b font = new com.badlogic.gdx.graphics.g2d.b();
    /**
     * Half of the screen size read in the constructor, rounded down by integer division. The light
     * and blur buffers and blurViewport use it, and each blur step is its reciprocal.
     */
    private int hWidth;
    private int hHeight;
    /**
     * Full-size target for the NORMAL pass. The three buffers below are half size and hold the
     * lights pass and its two blur results.
     */
    private com.badlogic.gdx.graphics.glutils.c sceneFbo;
    private com.badlogic.gdx.graphics.glutils.c lightsFbo;
    private com.badlogic.gdx.graphics.glutils.c blurXFbo;
    private com.badlogic.gdx.graphics.glutils.c blurYFbo;
    /**
     * Regions built from each buffer and drawn as the source of the following pass.
     * LightsSpriteBatch also uses blurYRegion whenever a shader is set.
     */
    private n sceneRegion;
    private n lightsRegion;
    private n blurXRegion;
    private n blurYRegion;
    private m blurYShader;
    private m blurXShader;
    private m bloomShader;

    /**
     * Sized to the half-size buffers and referenced only in the two blur passes.
     */
    private com.badlogic.gdx.utils.c.a blurViewport;

    /**
     * Sets up the FPS font, the buffers, the shaders and the replacement stage. The widgets are
     * made later, in createLayout.
     */
    public SequenceScreen(GameApp game, com.badlogic.gdx.f.a.a.i skin)
    {
        super(game, skin);

        font.a(com.badlogic.gdx.graphics.b.b);
        font.b(2.0f);

        // Background color
        setClearColor(1447446);

        // Buffer sizes are fixed from the size read here. For example, w 1280 and h 720 give a
        // 1280 by 720 scene buffer and 640 by 360 light and blur buffers.
        int w = f_2.b.a();
        int h = f_2.b.b();
        hWidth = w / 2;
        hHeight = h / 2;

        sceneFbo = new com.badlogic.gdx.graphics.glutils.c(k.b.RGBA8888, w, h, false);
        lightsFbo = new com.badlogic.gdx.graphics.glutils.c(k.b.RGBA8888, hWidth, hHeight, false);
        blurXFbo = new com.badlogic.gdx.graphics.glutils.c(k.b.RGBA8888, hWidth, hHeight, false);
        blurYFbo = new com.badlogic.gdx.graphics.glutils.c(k.b.RGBA8888, hWidth, hHeight, false);

        sceneRegion = new n(sceneFbo.e());
        lightsRegion = new n(lightsFbo.e());
        blurXRegion = new n(blurXFbo.e());
        blurYRegion = new n(blurYFbo.e());

        sceneRegion.a(false, true);
        lightsRegion.a(false, true);
        blurXRegion.a(false, true);
        blurYRegion.a(false, true);

        // All three passes share one vertex shader and differ only in their fragment shader.
        blurXShader = ShaderUtils.loadShader("shaders/shader.vert", "shaders/blurx.frag");
        blurYShader = ShaderUtils.loadShader("shaders/shader.vert", "shaders/blury.frag");
        bloomShader = ShaderUtils.loadShader("shaders/shader.vert", "shaders/bloom.frag");

        // Swaps the inherited stage for a new one built on LightsSpriteBatch, carrying settings
        // over from the old stage. Every later draw then goes through the batch that feeds the
        // blurred lights to the bloom shader.
        com.badlogic.gdx.f.a.h stage = new com.badlogic.gdx.f.a.h(this.stage.i(), new LightsSpriteBatch());
        stage.b(this.stage.d().c());
        this.stage = stage;

        blurViewport = new com.badlogic.gdx.utils.c.a(hWidth, hHeight);
    }

    /**
     * Each frame with bloom renders the stage twice and composites the result through four buffers
     * in a fixed order. Each pass reads the result of the pass before it, so the blocks below
     * cannot be reordered.
     */
    @Override
    public void a(float dt) {
        stage.a(dt);

        com.badlogic.gdx.graphics.g2d.a batch = this.getStage().h();

        // Render the scene
        if (bloomEnabled) {
            batch.a(770, 771);
            batch.g();
            // The scene pass comes first and goes into the full-size sceneFbo, which is read back
            // only at the final blend.
            sceneFbo.b();
            ColorUtils.setClearColor(f_2.h, 1447446);
            f_2.h.glClear(16384);
            // The render mode is global on Assets and MatrixGrid reads it while drawing, so it has
            // to be set before each stage pass.
            Assets.INSTANCE.setRenderMode(Assets.RenderMode.NORMAL);
            stage.a();
            com.badlogic.gdx.graphics.glutils.c.d();
            // Called here with the half size and again with the full size after the blurs, so the
            // lights pass and both blur passes are laid out for the half-size buffers.
            stage.i().a(hWidth, hHeight, true);

            // Render the lights
            lightsFbo.b();
            // Cleared with 0 instead of the background value, so only what the LIGHTS pass draws
            // reaches the blur.
            ColorUtils.setClearColor(f_2.h, 0);
            f_2.h.glClear(16384);
            Assets.INSTANCE.setRenderMode(Assets.RenderMode.LIGHTS);
            stage.a();
            com.badlogic.gdx.graphics.glutils.c.d();

            // Apply horizontal blur
            batch.f();
            blurViewport.a(hWidth, hHeight, true);
            batch.a(blurViewport.b().f);
            blurXFbo.b();
            ColorUtils.setClearColor(f_2.h, 0);
            f_2.h.glClear(16384);
            batch.a();
            batch.a(blurXShader);
            // blurStep is one pixel of the half-size buffer across its width; for a
            // 1280-pixel-wide screen that is 1 / 640. The vertical pass uses 1 / hHeight instead.
            blurXShader.a("blurStep", 1.0f / hWidth);
            // The source is the lights result. The vertical pass below reads blurXRegion, so the
            // two blurs chain.
            batch.a(lightsRegion, 0, 0, hWidth, hHeight);
            batch.b();
            com.badlogic.gdx.graphics.glutils.c.d();

            // Apply vertical blur
            blurYFbo.b();
            ColorUtils.setClearColor(f_2.h, 0);
            f_2.h.glClear(16384);
            batch.a();
            batch.a(blurYShader);
            blurYShader.a("blurStep", 1.0f / hHeight);
            batch.a(blurXRegion, 0, 0, hWidth, hHeight);
            batch.b();
            com.badlogic.gdx.graphics.glutils.c.d();
            // Back to the full size for the final composite.
            stage.i().a(f_2.b.a(), f_2.b.b(), true);
            batch.a(stage.l().f);
            ColorUtils.setClearColor(f_2.h, 0);
            f_2.h.glClear(16384);

            // Blend with the scene
            batch.a((m) null);
            batch.a(bloomShader);
            batch.a();
            // Only the scene region is drawn here. The blurred lights come in as the second
            // texture that LightsSpriteBatch supplies whenever a shader is set.
            batch.a(sceneRegion, 0, 0, getStage().j(), getStage().k());
            batch.b();
            batch.a((m) null);
        } else {
            // Without bloom, the scene is drawn once, over the background color, and no buffers
            // are used.
            ColorUtils.setClearColor(f_2.h, 1447446);
            f_2.h.glClear(16384);
            Assets.INSTANCE.setRenderMode(Assets.RenderMode.NORMAL);
            stage.a();
        }

        // The FPS text is drawn last, over either path.
        if (SequencePresenter.SHOW_FPS) {
            batch.g();
            batch.a();
            font.a(batch, String.valueOf(f_2.b.d()), 0, font.e());
            batch.b();
        }
    }

    @Override
    protected b_2 createLayout()
    {
        // Create important components
        model = new MatrixModel(this);
        // InstrumentPanel reads model.getInstruments() in its constructor, so it has to be created
        // after the model.
        instrumentPanel = new InstrumentPanel();

        // Create the top component
        com.badlogic.gdx.f.a.a.k root = new com.badlogic.gdx.f.a.a.k();
        root.f(true);

        // Create the tempo slider and scroll buttons
        tempoSlider = new j(0, 1, 1, true, getSkin());
        // Reacts only to events of this one type and passes the slider value on to the model tempo.
        tempoSlider.a(new com.badlogic.gdx.f.a.d() {
            @Override
            public boolean a(com.badlogic.gdx.f.a.c event) {
                if (event instanceof com.badlogic.gdx.f.a.b.c.a) {
                    model.setTempo(tempoSlider.y());
                }
                return true;
            }
        });
        tempoSlider.d(100);

        ActionButton upButton    = createButton("scrollUpButton", "button_scroll_up");
        ActionButton downButton  = createButton("scrollDownButton", "button_scroll_down");

        upButton.onClick(new Action() {
            @Override
            public void run() {
                model.scrollUp();
            }
        });

        downButton.onClick(new Action() {
            @Override
            public void run() {
                model.scrollDown();
            }
        });

        // Create the side menu
        Menu menu = new Menu(this, 1);
        menu.d(false);
        // playButton is assigned inline here; setPlaybackControls depends on it.
        menu.add(playButton = new PlaybackControls.PlayButton("play", getSkin()));
        // The initial texts are replaced later through setTempoText and updateCounter.
        menu.add(tempoLabel = new LocalizedLabel("123", getSkin())).c(com.badlogic.gdx.f.a.a.n.c);
        tempoLabel.a(1);
        menu.add(tempoSlider).c(com.badlogic.gdx.f.a.a.n.g).b(100).d(100).h().a();
        menu.add(numberLabel = new LocalizedLabel("#", getSkin())).c(com.badlogic.gdx.f.a.a.n.c);
        numberLabel.a(1);
        menu.add(upButton);
        menu.add(downButton);

        // Create the scroll pane to hold the matrix grid
        matrixGrid = new MatrixGrid();
        matrixGrid.a("matrix");
        scrollPane = new GridScroll(matrixGrid);
        scrollPane.d(false, false);
        scrollPane.d(false);
        scrollPane.c(false, false);

        // Create the footer controls
        com.badlogic.gdx.f.a.a.k footer = new com.badlogic.gdx.f.a.a.k();
        footer.b_().a(0, 10, 0, 10);

        // Build the buttons
        ActionButton scaleButton = new LabeledActionButton("scaleButton", "Scale", getSkin());
        ActionButton instrumentButton = new LabeledActionButton("instrumentButton", "Instrument", getSkin());
        ActionButton percussionsButton = new LabeledActionButton("percussionsButton", "Percussions", getSkin());
        ActionButton shareButton = createButton("shareButton", "icon_share").onClick(new Action() {
            @Override
            public void run() {
                share();
            }
        });

        // Setup callbacks
        scaleButton.onClick(new Action() {
            @Override
            public void run() {
                openScaleMenu();
            }
        });

        instrumentButton.onClick(new Action() {
            @Override
            public void run() {
                openInstrumentMenu();
            }
        });

        percussionsButton.onClick(new Action() {
            @Override
            public void run() {
                openPercussions();
            }
        });

        // The save, load and clear buttons sit in one labeled submenu, and each of their dialogs
        // is created on first use.
        Menu ioMenu = new Menu(this, 1);
        ioMenu.addLabeledSubMenu("ioMenu", "icon_folder", 150, 100).add(
                createButton("save", "icon_save").onClick(new Action() {
                    @Override
                    public void run() {
                        openSaveDialog();
                    }
                })
        ).add(
                createButton("load", "icon_load").onClick(new Action() {
                    @Override
                    public void run() {
                        openLoadDialog();
                    }
                })
        ).add(
                createButton("clean", "icon_new").onClick(new Action() {
                    @Override
                    public void run() {
                        openClearDialog();
                    }
                })
        );

        // Add footer buttons
        footer.d(scaleButton).b(300).j().a();
        footer.d(instrumentButton).b(300).j().a();
        footer.d(percussionsButton).b(300).j().a();
        footer.d(shareButton).b(100).j().a();
        footer.d(ioMenu);

        // Add scroll pane whole table as fill
        com.badlogic.gdx.f.a.a.k frame = new com.badlogic.gdx.f.a.a.k();
        frame.a(new com.badlogic.gdx.f.a.b.i(new DualSprite(
                Assets.INSTANCE.createNinePatch("border"),
                com.badlogic.gdx.graphics.b.b,
                com.badlogic.gdx.graphics.b.c
        )));
        frame.h(5);
        frame.d(scrollPane).g(5).h().a();

        root.b_().e(5);
        root.d(frame).h().a();

        // Add side menu and footer
        root.d(menu).g(10).j().a();
        root.b_();
        root.d(footer).a(2);
        root.f(true);

        // Make the screen root
        stage.b(root);

        // Initialize the model
        model.refresh();

        return root;
    }

    // Interface

    public MatrixModel getMatrixModel() {
        return model;
    }

    /**
     * playButton exists only after createLayout.
     */
    void setPlaybackControls(PlaybackControls playbackControls) {
        playButton.setControls(playbackControls);
    }

    /**
     * The scroll offset is 2 - value, so value 2 gives offset 0, value 1 gives 1 and value 0 gives
     * 2. GridScroll multiplies the offset by its height.
     */
    void updateCounter(int value) {
        numberLabel.a("#" + value);
        scrollPane.setOffset(2 - value);
    }

    void setSliderValues(int value, int min, int max) {
        tempoSlider.d(value, min);
        tempoSlider.h(max);
    }

    void setTempoText(String tempo) {
        this.tempoLabel.a(tempo);
    }

    /**
     * The grid draws labels.get(row) for each of its 27 rows, so once the list is set it needs at
     * least that many entries.
     */
    void setMatrixRows(java.util.List labels) {
        this.matrixGrid.setLabels(labels);
    }

    /**
     * Moves the instrument panel to the page that holds this instrument.
     */
    void setInstrument(Instrument instrument) {
        instrumentPanel.selectInstrument(instrument);
    }

    void setSequenceSource(FileTree source) {
        this.sequenceSource = source;
    }

    void setSaveCallback(SaveDialog.Saver saver) {
        this.saveCallback = saver;
    }

    public void setClearCallback(Action action) {
        this.clearCallback = action;
    }

    public void setShareCallback(Action action) {
        this.shareCallback = action;
    }

    /**
     * A new ScalePanel is built on each open, so it reflects the model's scale list at that
     * moment.
     */
    private void openScaleMenu() {
        ScalePanel scalePanel = new ScalePanel();
        showDialog(scalePanel);
    }

    private void openInstrumentMenu() {
        showDialog(instrumentPanel);
    }

    /**
     * The first open builds the dialog and later opens only refresh its list. The saver is
     * reassigned every time.
     */
    private void openSaveDialog() {
        if (saveDialog == null) {
            saveDialog = SaveDialog.builder(this, File.class, Keys.SAVE_SEQUENCE)
                    .setItemSource(this.sequenceSource)
                    .setExistenceChecker(new FileExistenceChecker())
                    .build();
        } else {
            saveDialog.refreshList();
        }
        saveDialog.setSaver(saveCallback);
        showDialog(saveDialog);
    }

    /**
     * Built once like the save dialog and refreshed afterwards; the source and the model are fixed
     * at the first build.
     */
    private void openLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new TreeDialog(this, sequenceSource, true, model, Keys.LOAD_SEQUENCE);
        } else {
            loadDialog.refresh();
        }
        showDialog(loadDialog);
    }

    /**
     * Never rebuilt, so it keeps whichever clear callback was set before the first open.
     */
    private void openClearDialog() {
        if (clearDialog == null) {
            clearDialog = ConfirmDialog.builder(this, Keys.DIALOG_CLEAR_TITLE)
                    .setMessage(Keys.DIALOG_CLEAR_MESSAGE)
                    .setOnConfirm(clearCallback)
                    .build();
        }
        showDialog(clearDialog);
    }

    private void share() {
        shareCallback.run();
    }

    /**
     * Percussions get no dialog here; the request goes straight to the model.
     */
    private void openPercussions() {
        model.showPercussions();
    }

    @Override
    public InputStream openDefaultState() {
        return model.openStream();
    }

    /**
     * Screen state is the model's pattern string, and restoreState feeds that same string back
     * into loadPattern.
     */
    @Override
    public String getState() {
        return model.getPattern();
    }

    @Override
    public void restoreState(String state) {
        model.loadPattern(state);
    }

    /**
     * Builds a ScaledActionButton whose drawable wraps the named skin icon with BUTTON_COLOR in
     * the first two color slots and LIGHT_ACCENT_COLOR in the next two.
     */
    private ActionButton createButton(String name, String iconName) {
        RenderModeDrawable style = new RenderModeDrawable(getSkin().d(iconName), Assets.BUTTON_COLOR,
                Assets.BUTTON_COLOR, Assets.LIGHT_ACCENT_COLOR, Assets.LIGHT_ACCENT_COLOR, null, null, null, null);
        return new ScaledActionButton(name, getSkin(), style);
    }

    // Scales panel component

    private class ScalePanel extends BaseDialog {
        /**
         * Dialog with one button per scale from the model. Choosing a button sets that scale on
         * the model and then calls j_(), the same call selectAt makes after an instrument is
         * chosen.
         */
        public ScalePanel() {
            super(SequenceScreen.this, false, false, false, null);
            setContent(createScaleList());
            pack();
            fitToPreferredSize();
        }

        private b_2 createScaleList() {
            com.badlogic.gdx.f.a.a.k root = new com.badlogic.gdx.f.a.a.k();

            // The list is read once per panel. Because openScaleMenu builds a new panel each time,
            // changes to the list show on the next open.
            java.util.List<String> scales = model.getScales();
            // Declared final so the click action can capture it.
            for (final String scale : scales) {
                LabeledActionButton button = new LabeledActionButton("scaleButton", scale, SequenceScreen.this.getSkin());
                button.onClick(new Action() {
                    @Override
                    public void run() {
                        model.setScale(scale);
                        j_();
                    }
                });
                root.d(button).b(380).g(5);
                root.b_();
            }

            return root;
        }
    }

    /**
     * Pages the model's instruments 15 at a time into a 5 by 3 grid of reusable buttons, with one
     * checkable page button per page.
     */
    private class InstrumentPanel extends BaseDialog {
        /**
         * Fixed at 15 slots. showPage rewrites their text for each page and calls a(false) on
         * slots past the end of the list.
         */
        private LabeledActionButton[] instrumentButtons = new LabeledActionButton[15];
        private LabeledActionButton[] pageButtons;
        /**
         * Compared by identity in showPage, so it has to be the same object the model's list
         * holds.
         */
        private Instrument selectedInstrument;
        /**
         * The page shown now; selectAt uses it to turn a slot index into a list index.
         */
        private int currentPage;

        public InstrumentPanel() {
            super(SequenceScreen.this, false, false, false, null);
            setContent(createLayout());
            pack();
            fitToPreferredSize();
        }

        /**
         * indexOf gives -1 for an instrument not in the list, and -1 / 15 is 0 in Java, so that
         * case shows page 0. For example, index 37 shows page 2.
         */
        private void selectInstrument(Instrument instrument) {
            this.selectedInstrument = instrument;
            java.util.List<Instrument> instruments = model.getInstruments();
            int index = instruments.indexOf(instrument);
            showPage(index / 15);
        }

        private b_2 createLayout() {
            com.badlogic.gdx.f.a.a.k root = new com.badlogic.gdx.f.a.a.k();

            java.util.List<Instrument> instruments = model.getInstruments();
            // Kept as a double so the division is not truncated. For example, 31 instruments give
            // ceil(2.07) = 3 pages, 30 give exactly 2, and an empty list gives 0 page buttons.
            double instrumentCount = instruments.size();
            int pages = (int) Math.ceil(instrumentCount / 15);

            // Create the buttons to switch pages
            com.badlogic.gdx.f.a.a.k pagesButtonTable = new com.badlogic.gdx.f.a.a.k();
            this.pageButtons = new LabeledActionButton[pages];
            for (int i = 0; i < pages; i++) {
                // Copied to a final local so each click action keeps its own page number.
                final int page = i;
                String name = String.valueOf(i + 1);
                pageButtons[i] = new LabeledActionButton("selectionButton", name, SequenceScreen.this.getSkin(), "default", Assets.CHECKABLE_BUTTON_STYLE);
                pageButtons[i].onClick(new Action() {
                    @Override
                    public void run() {
                        showPage(page);
                    }
                });
                pagesButtonTable.d(pageButtons[i]).f(10).i().a();
            }

            // Create the instrument selection buttons
            com.badlogic.gdx.f.a.a.k instrumentsButtonTable = new com.badlogic.gdx.f.a.a.k();
            for (int i = 0; i < 5; i++) {
                for (int j = 0; j < 3; j++) {
                    // Row-major slot index: row i and column j give i * 3 + j, from 0 to 14.
                    final int index = i * 3 + j;
                    LabeledActionButton button = new LabeledActionButton("instrumentButton", " ", SequenceScreen.this.getSkin(), "default", Assets.CHECKABLE_BUTTON_STYLE);
                    button.onClick(new Action() {
                        @Override
                        public void run() {
                            selectAt(index);
                        }
                    });
                    instrumentButtons[index] = button;
                    instrumentsButtonTable.d(button).b(380).e(5);
                }

                instrumentsButtonTable.b_();
            }

            // box with instruments of a page and number indicating the page
            root.d(pagesButtonTable).i(10).i().a();
            root.b_();
            root.d(instrumentsButtonTable);

            // pageButtons and instrumentButtons are both built by this point, which showPage
            // needs.
            showPage(0);

            return root;
        }

        /**
         * The slot index is relative to the page: slot 4 on page 2 picks list entry 2 * 15 + 4 =
         * 34. showPage fills only the slots that map to an instrument.
         */
        protected void selectAt(int index) {
            java.util.List<Instrument> instruments = model.getInstruments();
            this.selectedInstrument = instruments.get(currentPage * 15 + index);

            model.setInstrument(this.selectedInstrument);

            // Redraws the current page so each slot's selected state is recomputed against the new
            // instrument, then calls j_() as ScalePanel does.
            showPage(currentPage);
            j_();
        }

        /**
         * Marks the page button that matches page, then maps each slot i to list index page * 15 +
         * i. Slots past the end of the list get a(false) and keep their old text.
         */
        protected void showPage(int page) {
            currentPage = page;

            for (int i = 0; i < pageButtons.length; i++) {
                pageButtons[i].d(page == i);
            }

            java.util.List<Instrument> instruments = model.getInstruments();
            for (int i = 0; i < 15; i++) {
                int index = page * 15 + i;

                if (index < instruments.size()) {
                    Instrument instrument = instruments.get(index);
                    instrumentButtons[i].d(instrument == selectedInstrument);
                    instrumentButtons[i].a(true);
                    instrumentButtons[i].setText(instrument.name);
                } else {
                    instrumentButtons[i].a(false);
                }
            }
        }
    }

    /**
     * Scroll pane that ties the grid's preferred height to its own height and positions the view
     * at offset times that height.
     */
    private static class GridScroll extends com.badlogic.gdx.f.a.a.h {
        /**
         * Counted in whole heights and set by updateCounter: 0 to 2 for counter values 2 down to
         * 0.
         */
        private int offset;
        private MatrixGrid grid;

        public GridScroll(MatrixGrid actor) {
            super(actor);
            this.grid = actor;
        }

        @Override
        public void c_() {
            // The preferred height is set before super.c_() so that call sees the new value. The
            // offset position is reapplied after it.
            grid.prefHeight = this.l() * 3; // show 3 screens
            super.c_();
            m(offset * this.l());
        }

        public void setOffset(int offset) {
            this.offset = offset;
            // Also applied at once, so a counter change moves the view without waiting for c_().
            m(offset * this.l());
        }

        @Override
        public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // Resets the batch with 1f for all four values after drawing, matching MatrixGrid's
            // final call.
            batch.a(1f, 1f, 1f, 1f);
        }
    }

    // Grid component

    private class MatrixGrid extends o {
        /**
         * Pixels between cells; it also pads the label column on both sides.
         */
        private float gap = 7;
        private float labelWidth;
        private float cellWidth;
        private float cellHeight;
        private float offsetX;
        private float offsetY;
        /**
         * Upper bound on a cell's width and height. Any extra space becomes centering margin
         * through offsetX and offsetY.
         */
        private float maxCellSize = 80;
        /**
         * 27 rows, and setLabels has to supply one string per row.
         */
        private int rowCount = 3 * 9;
        private int columnCount = 16;
        private com.badlogic.gdx.graphics.g2d.d padTexture;
        private com.badlogic.gdx.graphics.g2d.d selectedPadTexture;
        private com.badlogic.gdx.graphics.b lightAccentColor;
        private com.badlogic.gdx.graphics.b accentColor;
        private com.badlogic.gdx.graphics.g2d.b labelFont;
        private com.badlogic.gdx.graphics.g2d.b.d labelBounds;
        private java.util.List labels;
        /**
         * Set by GridScroll and returned by I(); it stays 0 until GridScroll's c_() runs.
         */
        private float prefHeight;

        public MatrixGrid()
        {
            this.padTexture = Assets.INSTANCE.createNinePatch("pad");
            this.selectedPadTexture = Assets.INSTANCE.createNinePatch("pad_selected_b");
            this.accentColor = new com.badlogic.gdx.graphics.b(Assets.ACCENT_COLOR);
            this.lightAccentColor = new com.badlogic.gdx.graphics.b(Assets.LIGHT_ACCENT_COLOR);

            // Handle user events
            a(new g() {
                // One GridCell is reused for every hit test, so a returned cell is valid only
                // until the next cellAt call.
                private GridCell cell = new GridCell();
                // Decided when the touch starts, from the first cell touched. An active cell
                // starts an erase stroke and an inactive one a paint stroke, and every cell the
                // stroke reaches gets the same value.
                private boolean paintValue;

                @Override
                public boolean a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    // Only pointer 0 is claimed. If the touch starts outside every cell,
                    // paintValue keeps its value from the previous stroke.
                    if (pointer == 0) {
                        GridCell cell = cellAt(x, y);
                        if (cell != null) {
                            paintValue = !model.isActive(cell.column, cell.row);
                        }
                    }
                    return pointer == 0;
                }

                @Override
                public void a(com.badlogic.gdx.f.a.f event, float x, float y, int pointer) {
                    paintAt(x, y);
                }

                @Override
                public void b(com.badlogic.gdx.f.a.f event, float x, float y, int pointer, int button) {
                    paintAt(x, y);
                }

                // Points that fall in a gap or outside the grid are ignored. Setting the same
                // value twice is harmless, because the stroke value is fixed for the whole stroke.
                private void paintAt(float x, float y) {
                    GridCell cell = cellAt(x, y);
                    if (cell != null) {
                        model.setCell(cell.column, cell.row, paintValue);
                    }
                }

                // Hit test in the grid's own coordinates: subtract the centering offsets, divide
                // by the pitch (cell size plus gap), then reject points that land in a gap. With
                // cellWidth 40 and gap 7, x 80 is column floor(80 / 47) = 1 and below 47 + 40 =
                // 87, so it is a hit. x 90 is also column 1 but not below 87, so it is in the gap
                // and gives null.
                private GridCell cellAt(float x, float y)
                {
                    x -= offsetX;
                    y -= offsetY;

                    // Math.floor instead of a plain cast, so a point just left of or below the
                    // grid gives -1 and is rejected instead of rounding to 0.
                    int col = (int) Math.floor(x / (gap + cellWidth));
                    int row = (int) Math.floor(y / (gap + cellHeight));

                    return col >= 0 && col < columnCount && x < col * (gap + cellWidth) + cellWidth &&
                        row >= 0 && row < rowCount && y < row * (gap + cellHeight) + cellHeight ?
                        cell.setPosition(col, row) : null;
                }
            });

            // The label font comes from the skin's style of that class.
            this.labelFont = new RenderModeFont(SequenceScreen.this.getSkin()
                    .a(com.badlogic.gdx.f.a.a.f.a.class).a);
            this.labelBounds = labelFont.a("D8#");
            // The label column is labelBounds.a plus two gaps, measured on the sample text "D8#".
            this.labelWidth = labelBounds.a + gap * 2;
        }

        public void setLabels(java.util.List labels)
        {
            this.labels = labels;
        }

        /**
         * Recomputes cell size and centering each time the base method runs. With k() 1000,
         * labelWidth 60 and gap 7, cellWidth is min((1000 - 60 - 105) / 16, 80) = 52.19. offsetX
         * is then (1000 - (16 * 59.19 - 7 - 60)) / 2 = 60, so the labels start at 7 and the last
         * cell ends at 1000.
         */
        @Override
        public void w() {
            super.w();

            // Compute various metrics of drawing
            cellWidth = Math.min((k() - labelWidth - gap * (columnCount - 1)) / columnCount, maxCellSize);
            // The height formula holds 27 rows and 26 gaps; with l() 2100 it gives min((2100 -
            // 182) / 27, 80) = 71.04.
            cellHeight = Math.min((l() - gap * (rowCount - 1)) / rowCount, maxCellSize);
            offsetX = (k() - (columnCount * (cellWidth + gap) - gap - labelWidth)) / 2;
            // Unlike offsetX, the vertical centering has no label term.
            offsetY = (l() - (rowCount * (cellHeight + gap) - gap)) / 2;
        }

        @Override
        public float I() {
            return prefHeight;
        }

        @Override
        public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            // Adds half of cellHeight plus labelBounds.b to each row's y, so the label sits within
            // its row.
            float centerOffset = (cellHeight + labelBounds.b) / 2;

            if (labels != null) {
                // Row 0 is at offsetY, the lowest y, and each later row sits one pitch above the
                // row before it.
                for (int row = 0; row < rowCount; row++) {
                    labelFont.a(batch, (CharSequence) labels.get(row),
                            i() + offsetX - labelWidth + gap,
                            j() + offsetY + row * (cellHeight + gap) + centerOffset);
                }
            }

            for (int col = 0; col < columnCount; col++) {
                for (int row = 0; row < rowCount; row++) {
                    float x = i() + offsetX + col * (cellWidth + gap);
                    float y = j() + offsetY + row * (cellHeight + gap);
                    boolean filled = model.isActive(col, row);
                    // The integer part picks the lit column, and any fractional part fades that
                    // column's light.
                    float posX = (float) model.getCurrentStep();

                    // Branches on the global render mode set in the screen's render method, so one
                    // draw call serves both the scene pass and the lights pass.
                    if (Assets.INSTANCE.getRenderMode() == Assets.RenderMode.NORMAL) {
                        if (filled) {
                            // Both NORMAL branches use the same color at 0.7 alpha and differ only
                            // in texture.
                            batch.a(accentColor.u, accentColor.v, accentColor.w, 0.7f);
                            selectedPadTexture.a(batch, x, y, cellWidth, cellHeight);
                        } else {
                            batch.a(accentColor.u, accentColor.v, accentColor.w, 0.7f);
                            padTexture.a(batch, x, y, cellWidth, cellHeight);
                        }
                    } else if (Assets.INSTANCE.getRenderMode() == Assets.RenderMode.LIGHTS) {
                        float filledAlpha = 0.6f;
                        float emptyAlpha = 0;

                        // Only the playing column is raised: overlay is 1 at the start of the step
                        // and falls toward 0 as posX nears the next column. With posX 3.25,
                        // overlay is 0.75, so an empty cell in column 3 gets alpha 0.75 and a
                        // filled one 0.6 + 0.3 * 0.75 = 0.825. Other columns stay at 0 when empty
                        // and 0.6 when filled.
                        if (col == (int) posX) {
                            float overlay = 1 - (posX - col);
                            emptyAlpha += (1 - emptyAlpha) * overlay;
                            filledAlpha += (0.90f - filledAlpha) * overlay;
                        }

                        if (filled) {
                            batch.a(lightAccentColor.u, lightAccentColor.v, lightAccentColor.w, filledAlpha);
                            selectedPadTexture.a(batch, x, y, cellWidth, cellHeight);
                        } else {
                            batch.a(lightAccentColor.u, lightAccentColor.v, lightAccentColor.w, emptyAlpha);
                            padTexture.a(batch, x, y, cellWidth, cellHeight);
                        }
                    }
                }
            }
            // Reset with 1f for all four values after the loop, since each pad set its own values
            // before drawing.
            batch.a(1f, 1f, 1f, 1f);
        }
    }

    /**
     * Batch that remembers the last shader given to it. While one is set, it sets u_texture_lights
     * to 1 and runs blurYRegion.k().f() between two glActiveTexture calls before the base e().
     */
    private final class LightsSpriteBatch extends com.badlogic.gdx.graphics.g2d.k {
        private m shader;

        @Override
        public void a(m shader) {
            // Kept so e() can tell whether a shader is active; passing null turns the extra step
            // off.
            this.shader = shader;
            super.a(shader);
        }

        @Override
        public void e() {
            // Any non-null shader passes this test, so it also runs during both blur passes, not
            // only the bloom blend.
            if (shader != null) {
                shader.a("u_texture_lights", 1);
                f_2.g.glActiveTexture(33985);
                blurYRegion.k().f();
                f_2.g.glActiveTexture(33984);
            }
            super.e();
        }
    }
}
