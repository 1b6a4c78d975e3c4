// Stand-in for TarsosDSP's Android part (its core is served, this class is not): an AudioDispatcher
// that reads the default microphone through android.media.AudioRecord.
package be.tarsos.dsp.io.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.io.TarsosDSPAudioFormat;
import be.tarsos.dsp.io.TarsosDSPAudioInputStream;

public class AudioDispatcherFactory {
	/**
	 * Mono 16-bit PCM at sampleRate, delivered in buffers of bufferSize samples. The recorder's own
	 * buffer is at least the size that the device asks for.
	 */
	public static AudioDispatcher fromDefaultMicrophone(int sampleRate, int bufferSize, int bufferOverlap) {
		int minBytes = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// Where bufferSize samples is below the device's minimum, this stub records with the
		// larger buffer, unlike TarsosDSP, which throws an IllegalArgumentException.
		final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, Math.max(minBytes, bufferSize * 2));
		final TarsosDSPAudioFormat format = new TarsosDSPAudioFormat(sampleRate, 16, 1, true, false);
		TarsosDSPAudioInputStream stream = new TarsosDSPAudioInputStream() {
			public long skip(long bytes) {
				byte[] discard = new byte[(int) bytes];
				return Math.max(0, record.read(discard, 0, discard.length));
			}

			public int read(byte[] b, int off, int len) {
				return record.read(b, off, len);
			}

			public void close() {
				record.stop();
				record.release();
			}

			public TarsosDSPAudioFormat getFormat() {
				return format;
			}

			public long getFrameLength() {
				return -1;
			}
		};
		record.startRecording();
		return new AudioDispatcher(stream, bufferSize, bufferOverlap);
	}
}
