/*
 * The recording flag is shared between threads. The UI thread sets and clears it, and the
 * microphone thread keeps reading while it is true. recordFailed goes the other way: the
 * microphone thread sets it and finishRecord reads it. A start must be followed by finishRecord,
 * or by a touch cancel, before another start does anything. finishRecord waits up to a second for
 * the microphone thread so that the file is written before its path is passed on.
 */
package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.yc.gloryfitpro.log.UteLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Hold-to-talk button of the chat screen. On the phone, holding it records 16 kHz mono 16-bit PCM
 * into a cache file; releasing hands the file to onFinishedRecord. When the watch records
 * (init(true)), initDialogAndStartRecord and finishRecord only mark the start and end, and the
 * audio arrives from the watch. A recognised text given to updateRecordTextToEdittext is sent as a
 * question unless a chat is still running.
 */
public class RecordButton extends AppCompatButton {
    private static final int SAMPLE_RATE = 16000;
    private OnFinishedRecordListener listener;
    private boolean isDevice;
    /**
     * It is volatile because the microphone thread reads it on every loop pass while the UI thread
     * writes it.
     */
    private volatile boolean recording;
    private long startTime;
    private String audioPath;
    private Thread recordThread;
    /**
     * It is set on the microphone thread and read by finishRecord after the join.
     */
    private volatile boolean recordFailed;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(boolean is2Device, String audioPath, int recordTime);

        void startRecord(boolean isRecordChatGpt);

        void cancel(boolean isRecordChatGpt);

        void onSend(boolean is2Device, String content);

        boolean isChatGpting();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    /** isDevice: the watch records instead of the phone's microphone. */
    public void init(boolean isDevice) {
        this.isDevice = isDevice;
    }

    public void initDialogAndStartRecord() {
        // A second start while recording is ignored, so no second microphone thread is opened.
        if (recording) {
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        setPressed(true);
        if (listener != null) {
            listener.startRecord(true);
        }
        if (!isDevice) {
            startMicrophone();
        }
    }

    public void finishRecord() {
        if (!recording) {
            return;
        }
        // Clearing the flag first ends the read loop, and the join then waits up to 1000 ms for
        // the file to be closed.
        recording = false;
        setPressed(false);
        if (recordThread != null) {
            try {
                recordThread.join(1000);
            } catch (InterruptedException ignored) {
            }
            recordThread = null;
        }
        // Whole seconds are truncated. Example: 2.9 s held gives 2.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (listener != null) {
            // A failed phone recording reports cancel instead of a finished file. A watch
            // recording passes an empty path.
            if (!isDevice && recordFailed) {
                listener.cancel(true);
                return;
            }
            listener.onFinishedRecord(isDevice, isDevice ? "" : audioPath, seconds);
        }
    }

    /** result 1: content is the recognised text; otherwise content is the failure message. */
    public void updateRecordTextToEdittext(String content, int result) {
        UteLog.d("RecordButton", "recognised result = " + result + ", content = " + content);
        // Nothing is sent for a result other than 1, empty text or no listener.
        if (result != 1 || TextUtils.isEmpty(content) || listener == null) {
            return;
        }
        // While a chat is still running, the recognised text is dropped rather than queued.
        if (!listener.isChatGpting()) {
            listener.onSend(isDevice, content);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch always switches to phone recording, even after init(true).
                init(false);
                initDialogAndStartRecord();
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the flag so that the read loop ends. It neither
                // joins the thread nor reports a finished file.
                recording = false;
                setPressed(false);
                if (listener != null) {
                    listener.cancel(true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startMicrophone() {
        // The same cache file is reused, so each recording overwrites the previous one.
        File file = new File(getContext().getCacheDir(), "chat_record.pcm");
        audioPath = file.getAbsolutePath();
        recordFailed = false;
        recordThread = new Thread(() -> {
            int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord audioRecord = null;
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The buffer is at least 2048 bytes, which also covers getMinBufferSize reporting
                // an error as a negative value.
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 2048));
                audioRecord.startRecording();
                byte[] buffer = new byte[Math.max(size, 2048)];
                while (recording) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            } catch (IOException | RuntimeException e) {
                UteLog.e("RecordButton", "record failed " + e);
                recordFailed = true;
            } finally {
                // The recorder is released on every exit path. stop can throw when recording never
                // started, so that exception is ignored.
                if (audioRecord != null) {
                    try {
                        audioRecord.stop();
                    } catch (RuntimeException ignored) {
                    }
                    audioRecord.release();
                }
            }
        });
        recordThread.start();
    }
}
