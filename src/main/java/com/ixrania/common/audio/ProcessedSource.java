package com.ixrania.common.audio;

import com.ixrania.common.value.Amount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Audio source that passes the samples of another source through a list of processors,
 * with muting, holding of a captured last frame, and master volume.
 */
public class ProcessedSource implements AudioSource {

  private boolean muted;
  private boolean captureRequested;
  private boolean looping;
  private double[] loopFrame;

  private AudioSource source = AudioSource.SILENCE;
  private List processors = new ArrayList();
  private Amount volume;

  public ProcessedSource(Amount volume) {
    this.volume = volume;
  }

  @Override
  public int getSampleRate() {
    return source.getSampleRate();
  }

  @Override
  public int getChannels() {
    return source.getChannels();
  }

  @Override
  public synchronized int read(double[] buffer, int offset, int length) {
    AudioSource source = this.source;
    int channels = source.getChannels();
    int sampleRate = source.getSampleRate();

    // A capture request reads a single frame so that frame becomes the held one.
    if (captureRequested) {
      length = 1;
    }

    if (!looping) {
      length = source.read(buffer, offset, length);
      // End of stream turns into silence with a zero-length read, so callers never see -1; the
      // silence replaces the ended source for the reads that follow.
      if (length == -1) {
        this.source = new AudioSource.Silence(channels, sampleRate);
        length = 0;
      }
    }
    else {
      // repeat the captured frame
      for (int i = 0; i < length; i++) {
        System.arraycopy(loopFrame, 0, buffer, (offset + i) * channels, channels);
      }
    }

    if (muted) {
      // Offsets count frames, so the sample range is scaled by the channel count.
      Arrays.fill(buffer, offset * channels, (offset + length) * channels, 0.0);
    }

    for (int i = 0; i < processors.size(); i++) {
      SampleProcessor processor = (SampleProcessor) processors.get(i);
      processor.process(buffer, offset, length, channels, sampleRate);
    }

    // Master volume is applied after the processors and skipped while muted.
    if (!muted) {
      double masterVolume = volume.getValue();
      for (int i = offset * channels; i < (offset + length) * channels; i++) {
        buffer[i] *= masterVolume;
      }
    }

    // keep the last frame read and repeat it from now on
    if (captureRequested && length >= 1) {
      loopFrame = new double[channels];
      System.arraycopy(buffer, (offset + length - 1) * channels, loopFrame, 0, channels);
      looping = true;
      captureRequested = false;
    }

    return length;
  }

}
