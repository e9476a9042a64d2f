/*
 * Supplies interleaved double samples on demand. A read fills a range of frames and returns how
 * many frames it wrote, and its callers treat -1 as the end of the stream.
 */
package com.ixrania.common.audio;

import java.util.Arrays;

public interface AudioSource {

  public static final AudioSource SILENCE = new Silence(2, 44100);

  public int getSampleRate();

  public int read(double[] buffer, int offset, int length);

  public int getChannels();

  class Silence implements AudioSource {

    private int channels;
    private int sampleRate;

    public Silence(int channels, int sampleRate) {
      this.channels = channels;
      this.sampleRate = sampleRate;
    }

    @Override
    public int read(double[] buffer, int offset, int length) {
      // Offset and length both count frames, so stereo offset 10 with length 5 zeroes indices 20
      // to 29.
      Arrays.fill(buffer, channels * offset, (offset + length) * channels, 0);
      return length;
    }

    @Override
    public int getSampleRate() {
      return sampleRate;
    }

    @Override
    public int getChannels() {
      return channels;
    }

  }

}
