/*
 * Plays an AudioSource through an Android AudioTrack from a dedicated thread at maximum priority.
 * That thread reads 2048 frames at a time, converts them to 16-bit PCM and writes them until a
 * stop is requested or the source returns -1. Callers reach the thread only through the volatile
 * flags: setPaused and requestStop just set them, while stop and setSource also join the thread.
 * Before clearing running, the thread pauses, flushes and releases the track itself.
 */
package com.ixrania.common.audio.output;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ixrania.common.audio.AudioException;
import com.ixrania.common.audio.AudioOutput;
import com.ixrania.common.audio.AudioSource;
import com.ixrania.common.log.Logger;
import com.ixrania.common.ui.Message;

import lombok.SneakyThrows;

public class AudioTrackOutput implements AudioOutput {

  private Logger log = Logger.getLogger(getClass().getName());

  /**
   * running is set true before the thread starts, and only the thread sets it false, after it has
   * released the track.
   */
  private volatile boolean running;
  private volatile boolean paused;
  private volatile boolean stopRequested;
  private volatile boolean flushRequested;

  private AudioSource source;

  private Thread thread;

  /**
   * The playback thread keeps the source it was started with, so a new source takes effect only
   * through this stop, join and restart. When nothing is running, the source is just stored for
   * the next start.
   */
  @Override
  public synchronized void setSource(AudioSource source) {
    this.source = source;
    if (running) {
      requestStop();
      try {
        thread.join();
      } catch (InterruptedException ignored) {
      }
      start();
    }
  }

  @Override
  public synchronized void stop() {
    if (running) {
      stopRequested = true;
      try {
        thread.join();
      } catch (InterruptedException ignored) {
      }
    }
  }

  @Override
  public synchronized void start() {
    if (!running) {
      stopRequested = false;
      flushRequested = false;
      final int sampleRate = source.getSampleRate();
      final int channels = source.getChannels();
      // If createTrack throws, running stays false, so a later start can try again.
      final AudioTrack track = createTrack(sampleRate, channels);
      track.play();
      final AudioSource source = this.source;
      thread = new Thread(new Runnable() {
        @Override
        public void run() {
          double[] buffer = new double[2048 * channels];
          short[] shortBuffer = new short[2048 * channels];
          while (!stopRequested) {
            // Pausing polls every 25 ms, and a stop request ends the wait without resuming the
            // track.
            if (paused) {
              track.pause();
              while (paused && !stopRequested) {
                try {
                  Thread.sleep(25);
                } catch (InterruptedException ignored) {
                }
              }
              if (stopRequested) {
                break;
              }
              track.play();
            }
            if (flushRequested) {
              track.flush();
              flushRequested = false;
            }
            int length = source.read(buffer, 0, 2048);
            // read counts frames while write counts samples, so 2048 stereo frames become 4096
            // shorts in buffers sized for that.
            int outputLength = length * channels;
            if (length == -1) {
              break;
            }
            // Samples are clamped to -1..1 and scaled by 32767, so 0.5 becomes 16383 and anything
            // below -1 becomes -32768.
            for (int i = 0; i < outputLength; i++) {
              double currentFrame = buffer[i];
              if (currentFrame > 1) {
                shortBuffer[i] = 32767;
              } else if (currentFrame < -1) {
                shortBuffer[i] = -32768;
              } else {
                shortBuffer[i] = (short) ((currentFrame) * 32767);
              }
            }
            int writeResult = track.write(shortBuffer, 0, outputLength);
            // Write errors are only logged, and the loop keeps reading.
            if (writeResult == AudioTrack.ERROR_INVALID_OPERATION || writeResult == AudioTrack.ERROR_BAD_VALUE) {
              log.warn("Error during AudioTrack.write(), result = %d", writeResult);
            }
          }
          track.pause();
          track.flush();
          track.release();
          running = false;
        }
      });
      thread.setPriority(Thread.MAX_PRIORITY);
      running = true;
      thread.start();
    }
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }

  @Override
  public synchronized void requestStop() {
    stopRequested = true;
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  @Override
  public boolean isPaused() {
    return paused;
  }

  @Override
  public boolean hasSource() {
    return source != null;
  }

  @SneakyThrows
  private AudioTrack createTrack(int sampleRate, int channels) {
    int channelConfig;
    // One channel gives mono; any other count is configured as stereo.
    if (channels == 1) {
      channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    } else {
      channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
    }
    int bufferLength = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
    log.debug("Creating AudioTrack with bufferSizeInBytes = %d", bufferLength);
    AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferLength, AudioTrack.MODE_STREAM);
    // SneakyThrows lets this checked AudioException escape start, which declares no throws clause;
    // the arguments are name/value pairs for the message.
    if (track.getState() == AudioTrack.STATE_UNINITIALIZED) {
      throw new AudioException(Message.ERROR_CREATE_AUDIOTRACK,
          "sampleRate", sampleRate,
          "channelConfig", channelConfig == AudioFormat.CHANNEL_OUT_MONO ? "CHANNEL_OUT_MONO" : "CHANNEL_OUT_STEREO",
          "audioFormat", "ENCODING_PCM_16BIT",
          "bufferSizeInBytes", bufferLength,
          "mode", "MODE_STREAM");
    }
    return track;
  }

}
