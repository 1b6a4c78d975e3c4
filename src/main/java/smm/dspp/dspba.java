package smm.dspp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import be.tarsos.dsp.AudioDispatcher;
import be.tarsos.dsp.AudioEvent;
import be.tarsos.dsp.io.android.AudioDispatcherFactory;
import be.tarsos.dsp.pitch.PitchDetectionHandler;
import be.tarsos.dsp.pitch.PitchDetectionResult;
import be.tarsos.dsp.pitch.PitchProcessor;

@BA.Version(0.02f)
@BA.ShortName("DSP")
@BA.Author("ExampleAuthor")
@BA.ActivityObject
public class dspba extends AbsObjectWrapper<be.tarsos.dsp.AudioDispatcher>{

    private BA ba;
    private String eventName;
    private AudioDispatcher dispatcher;
    // The dispatcher that the last Initialize started, on this or an earlier activity's object.
    private static AudioDispatcher running;

    public void Initialize(BA ba, String eventName, int sampleRate, int bufferSize, int bufferOverlap) {
        _initialize(ba, eventName, sampleRate, bufferSize, bufferOverlap);
    }

    @BA.Hide
    public void _initialize(final BA ba, String eventName, int sampleRate, int bufferSize, int bufferOverlap) {
        this.ba = ba;
        // Lowercased so that the composed sub name matches B4A's lowercase sub lookup.
        this.eventName = eventName.toLowerCase(BA.cul);
        // One dispatcher at a time holds the microphone: the one that an earlier activity started
        // stops before the new one opens it.
        if (running != null && !running.isStopped())
            running.stop();
        running = dispatcher = AudioDispatcherFactory.fromDefaultMicrophone(sampleRate, bufferSize, bufferOverlap);
        setObject(dispatcher);
        // The processor must use the dispatcher's sample rate and buffer size. At 22050 Hz, a
        // 1024-sample buffer is about 46 ms. It is added before the dispatcher thread starts.
        getObject().addAudioProcessor(new PitchProcessor(PitchProcessor.PitchEstimationAlgorithm.FFT_YIN, sampleRate, bufferSize, new PitchDetectionHandler() {

            @Override
            public void handlePitch(PitchDetectionResult pitchDetectionResult,
                                    AudioEvent audioEvent) {
                // Runs on the dispatcher thread for every buffer, without filtering. The pitch is
                // held in a final local so the UI runnable can use it.
                final float pitchInHz = pitchDetectionResult.getPitch();
                // raise the pitch event on the UI thread
                ba.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Nothing is raised unless the app defines the matching _pitchdata sub.
                        if (ba.subExists(dspba.this.eventName + "_pitchdata")) {
                            ba.raiseEvent2(ba, false, dspba.this.eventName + "_pitchdata", true, pitchInHz);
                        }
                    }

                });
            }	
        }));

        // start
        new Thread(getObject(), "Audio Dispatcher").start();
    }


}
