package com.ixrania.sequence.ui.matrix;

import com.badlogic.gdx.Gdx;
import com.ixrania.common.i18n.Messages;
import com.ixrania.common.tree.TreeListener;
import com.ixrania.common.ui.Message;
import com.ixrania.common.util.StreamUtils;
import com.ixrania.common.widget.Action;
import com.ixrania.common.widget.ConfirmDialog;
import com.ixrania.common.widget.SaveDialog;
import com.ixrania.sequence.PlaybackControls;
import com.ixrania.sequence.SequenceHost;
import com.ixrania.sequence.assets.Keys;
import com.ixrania.sequence.b.FileTree;
import com.ixrania.sequence.b.Track;
import com.ixrania.sequence.codec.PatternCodec;
import com.ixrania.sequence.midi.Instrument;
import com.ixrania.sequence.midi.SequencePlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the pattern shown by SequenceScreen (16 steps by 27 notes, matrix[step][note]) and keeps
 * the player and the screen in step with it. Row 0 is the lowest note, drawn at the bottom.
 */
public class MatrixModel implements TreeListener {
    private static final int STEPS = 16;
    /**
     * 27 rows make three views of 9 rows, which is why view runs from 0 to 2.
     */
    private static final int NOTES = 27;
    /** Tempo range PatternCodec accepts, in steps per minute. */
    private static final int MIN_TEMPO = 120;
    private static final int MAX_TEMPO = 480;
    /** Lowest row of a scale: C3. */
    private static final int BASE_NOTE = 48;
    /** General MIDI percussion keys 35 to 61, one a row, short enough for the "D8#" label column. */
    private static final int FIRST_DRUM = 35;
    /**
     * One name per row, 27 in all, indexed by note - FIRST_DRUM, so keys 35 to 61.
     */
    private static final String[] DRUMS = ("ABD BD STK SD CLP ESD LFT CHH HFT PHH LT OHH LMT HMT CR1 HT RD1 "
            + "CHN BEL TMB SPL COW CR2 VIB RD2 HBG LBG").split(" ");
    private static final String LINK = "https://www.sequencer.example/sequence/pat/";
    private static final List<String> SCALE_NAMES = Arrays.asList(
            "Major", "Minor", "Harmonic minor", "Pentatonic", "Blues", "Chromatic");
    /**
     * Must stay in the same order as SCALE_NAMES: setScale looks both up with one index.
     */
    private static final int[][] SCALES = {
            {0, 2, 4, 5, 7, 9, 11}, {0, 2, 3, 5, 7, 8, 10}, {0, 2, 3, 5, 7, 8, 11},
            {0, 2, 4, 7, 9}, {0, 3, 5, 6, 7, 10}, {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}};
    private static final List<Instrument> INSTRUMENTS = Arrays.asList(Instrument.values());
    /** Rows of the starting tune, one every other step, all in the middle view. */
    private static final int[] START_ROWS = {9, 11, 14, 11, 12, 14, 16, 14};

    private final SequenceScreen screen;
    private final SequenceHost host;
    private final SequencePlayer player;
    private final PatternCodec codec = new PatternCodec();
    private final Track track = new Track();
    private int[] scale = SCALES[0];
    /** View of 9 rows counted from the bottom, 0 to 2. */
    private int view = 1;
    /** Set while the slider is being set from here, and until refresh, so its events are ignored. */
    private boolean quiet = true;

    public MatrixModel(SequenceScreen screen) {
        this.screen = screen;
        // The screen's context must be a SequenceHost, or this cast throws.
        this.host = (SequenceHost) screen.getContext();

        track.instrument = Instrument.Acoustic_Grand_Piano;
        track.tempo = 240;
        track.notes = new int[NOTES];
        track.matrix = new boolean[STEPS][NOTES];
        fillScale();
        for (int i = 0; i < START_ROWS.length; i++) {
            // Eight entries on steps 0, 2, ... 14.
            track.matrix[i * 2][START_ROWS[i]] = true;
        }

        // The player keeps this matrix and notes array; later patterns are copied into them.
        player = host.getMidi().getPlayer();
        player.reset();
        player.setMatrix(track.matrix);
        host.getPlayback().setSource(player);
    }

    /**
     * Called by the screen once its widgets exist.
     */
    void refresh() {
        screen.setPlaybackControls(new PlaybackControls(screen, host.getPlayback()));
        screen.setSequenceSource(new FileTree(openFolder()));
        screen.setSaveCallback(new SaveDialog.Saver() {
            @Override
            public boolean save(Object key, String fileName) {
                File dir = (File) key;
                // A file key saves beside it, in its parent folder.
                return write(new File(dir.isDirectory() ? dir : dir.getParentFile(), fileName));
            }
        });
        screen.setClearCallback(new Action() {
            @Override
            public void run() {
                // Only cells are cleared. Notes, tempo and instrument stay, so no update is
                // needed.
                for (boolean[] step : track.matrix) {
                    Arrays.fill(step, false);
                }
            }
        });
        screen.setShareCallback(new Action() {
            @Override
            public void run() {
                host.share(Messages.getMessage(Keys.SHARE_SUBJECT),
                        Messages.getMessage(Keys.SHARE_BODY, "link", LINK + getPattern()));
            }
        });
        screen.updateCounter(view);
        update();
    }

    public boolean isActive(int col, int row) {
        return track.matrix[col][row];
    }

    public void setCell(int col, int row, boolean value) {
        track.matrix[col][row] = value;
    }

    public double getCurrentStep() {
        return player.getPosition();
    }

    /**
     * The slider value is the tempo.
     */
    public void setTempo(float value) {
        if (quiet) {
            return;
        }
        // Rounded, then held to the tempo range: 479.6 gives 480, 500 gives 480, 100 gives 120.
        track.tempo = Math.max(MIN_TEMPO, Math.min(MAX_TEMPO, Math.round(value)));
        player.setTempo(track.tempo);
        screen.setTempoText(String.valueOf(track.tempo));
    }

    public void scrollUp() {
        if (view < 2) {
            screen.updateCounter(++view);
        }
    }

    public void scrollDown() {
        if (view > 0) {
            screen.updateCounter(--view);
        }
    }

    public List<String> getScales() {
        return SCALE_NAMES;
    }

    /**
     * Gives the rows the notes of the scale and leaves percussion mode.
     */
    public void setScale(String name) {
        // An unknown name gives -1 and changes nothing.
        int index = SCALE_NAMES.indexOf(name);
        if (index >= 0) {
            scale = SCALES[index];
            track.percussionsMode = false;
            fillScale();
            update();
        }
    }

    public List<Instrument> getInstruments() {
        return INSTRUMENTS;
    }

    /**
     * The player sends the program change on the melodic channel, so percussion mode ends and the
     * rows go back to the current scale.
     */
    public void setInstrument(Instrument instrument) {
        track.instrument = instrument;
        if (track.percussionsMode) {
            track.percussionsMode = false;
            // In percussion mode the rows hold drum keys, so the scale notes must be rebuilt.
            fillScale();
        }
        update();
    }

    public void showPercussions() {
        track.percussionsMode = true;
        // Rows 0 to 26 become keys 35 to 61.
        for (int row = 0; row < NOTES; row++) {
            track.notes[row] = FIRST_DRUM + row;
        }
        // The bottom view shows keys 35 to 43.
        view = 0;
        screen.updateCounter(view);
        update();
    }

    /**
     * The constructor builds the starting pattern, so there is nothing to read.
     */
    public InputStream openStream() {
        return null;
    }

    public String getPattern() {
        return codec.encode(track);
    }

    /**
     * Applies a saved state silently; one that does not decode is ignored.
     */
    public void loadPattern(String pattern) {
        Track loaded = codec.decode(pattern);
        if (loaded != null) {
            apply(loaded);
        }
    }

    /**
     * Pattern from a link; it replaces the current one only once the user confirms.
     */
    public void setPattern(String pattern) {
        // Decoded before the dialog, so a bad link shows the error and no confirmation.
        final Track loaded = codec.decode(pattern);
        if (loaded == null) {
            screen.error(Message.DIALOG_ERROR_TITLE, Keys.ERROR_INVALID_LINK);
            return;
        }
        screen.showDialog(ConfirmDialog.builder(screen, Keys.DIALOG_LOAD_LINK_TITLE)
                .setMessage(Keys.DIALOG_LOAD_LINK_MESSAGE)
                .setOnConfirm(new Action() {
                    @Override
                    public void run() {
                        apply(loaded);
                    }
                })
                .build());
    }

    @Override
    public void onSelect(Object item) {
        String pattern;
        try {
            // Surrounding whitespace, such as a trailing newline, is trimmed before decoding.
            pattern = StreamUtils.readString(new FileInputStream((File) item)).trim();
        } catch (IOException ex) {
            // A read failure leaves the current pattern unchanged.
            screen.handleException(Keys.ERROR_LOADING, ex);
            return;
        }
        Track loaded = codec.decode(pattern);
        if (loaded == null) {
            screen.error(Message.DIALOG_ERROR_TITLE, Keys.ERROR_LOADING);
        } else {
            apply(loaded);
        }
    }

    @Override
    public void onCancel() {
    }

    private boolean write(File file) {
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(getPattern().getBytes());
            } finally {
                // Closed in finally so the file is released even when the write fails. A failed
                // close also returns false.
                out.close();
            }
            return true;
        } catch (IOException ex) {
            screen.handleException(Keys.ERROR_SAVING, ex);
            return false;
        }
    }

    /**
     * The "sequences" folder in the app's own storage, created on first use.
     */
    private File openFolder() {
        // The cast needs the object in Gdx.a to be an Android Context.
        File dir = new File(((android.content.Context) Gdx.a).getFilesDir(), "sequences");
        // A failed mkdirs is only reported. The folder is still returned.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            screen.error(Keys.ERROR_CREATING_DIRECTORY_TITLE, Keys.ERROR_CREATING_DIRECTORY_MESSAGE);
        }
        return dir;
    }

    /**
     * Copies a decoded pattern into the arrays the player holds.
     */
    private void apply(Track loaded) {
        for (int step = 0; step < STEPS; step++) {
            // The decoded arrays must have at least 16 steps of 27 notes, or arraycopy throws.
            System.arraycopy(loaded.matrix[step], 0, track.matrix[step], 0, NOTES);
        }
        System.arraycopy(loaded.notes, 0, track.notes, 0, NOTES);
        track.instrument = loaded.instrument;
        track.tempo = loaded.tempo;
        track.percussionsMode = loaded.percussionsMode;
        update();
    }

    /**
     * Row notes climb the scale from BASE_NOTE, one octave each time the scale wraps; for example
     * row 9 of the major scale is E4 (64).
     */
    private void fillScale() {
        for (int row = 0; row < NOTES; row++) {
            // The shortest scale, pentatonic, reaches 48 + 12 * 5 + 2 = 110 on row 26, inside
            // MIDI's 0 to 127. Chromatic row 26 is 48 + 24 + 2 = 74.
            track.notes[row] = BASE_NOTE + 12 * (row / scale.length) + scale[row % scale.length];
        }
    }

    /**
     * Pushes notes, tempo, instrument and channel to the player and the labels, tempo and
     * instrument to the screen.
     */
    private void update() {
        player.setNotes(track.notes);
        player.setTempo(track.tempo);
        // setInstrument goes back to the melodic channel, so the percussion channel comes after.
        player.setInstrument(track.instrument);
        if (track.percussionsMode) {
            player.usePercussionChannel();
        }

        List<String> labels = new ArrayList<String>();
        for (int note : track.notes) {
            labels.add(label(note));
        }
        screen.setMatrixRows(labels);
        screen.setInstrument(track.instrument);

        // The slider's change events call setTempo, and quiet makes them no-ops while the slider
        // takes the track's value.
        quiet = true;
        screen.setSliderValues(track.tempo, MIN_TEMPO, MAX_TEMPO);
        quiet = false;
        screen.setTempoText(String.valueOf(track.tempo));
    }

    /**
     * Note names put the octave before the sharp, for example 75 is "D5#"; in percussion mode the
     * drum's short name is shown.
     */
    private String label(int note) {
        if (track.percussionsMode) {
            int drum = note - FIRST_DRUM;
            // Keys outside 35 to 61 show as their number.
            return drum >= 0 && drum < DRUMS.length ? DRUMS[drum] : String.valueOf(note);
        }
        int key = note % 12;
        // Both strings are indexed by semitone: the letter, and 1 where it is sharp. For example
        // 61 gives 'C', octave 61 / 12 - 1 = 4, sharp: "C4#".
        return "CCDDEFFGGAAB".charAt(key) + String.valueOf(note / 12 - 1) + ("010100101010".charAt(key) == '1' ? "#" : "");
    }
}
