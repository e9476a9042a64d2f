/*
 * Changes the interleaved samples of a frame range in place, given the channel count and sample
 * rate.
 */
package com.ixrania.common.audio;

public interface SampleProcessor {
  
  public void process(double[] data, int offset, int length, int channels, int sampleRate);
  
}
