package com.ixrania.sequence.b;

import com.ixrania.sequence.midi.Instrument;

/**
 * Defines a track : paired instrument and sequence
 */
public class Track {
   /**
    * Plain data holder for a track; notes and matrix columns are expected to have matching lengths
    * when played.
    */
   public Instrument instrument;
   public int tempo;
   public int notes[];
   public boolean matrix[][];
   public boolean percussionsMode;

}
