package com.yc.gloryfitpro.utils.gptapi.voice;

import com.yc.gloryfitpro.MyApplication;

import io.github.jaredmdobson.concentus.OpusDecoder;
import io.github.jaredmdobson.concentus.OpusException;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns the watch's recorded voice into a PCM file for speech recognition. The watch sends Opus
 * packets of 16 kHz mono audio, each preceded by one byte giving its length; the PCM written is
 * 16-bit little-endian mono at 16 kHz, the form the recogniser takes.
 */
public class VoiceDecodeUtils {
    private static final int SAMPLE_RATE = 16000;
    private static final int MAX_FRAME = SAMPLE_RATE * 120 / 1000;

    public static void decode(byte[] opusData, DisposableObserver<VoiceDecodeBean> observer) {
        Observable.fromCallable(() -> decodeToFile(opusData,
                        new File(MyApplication.getContext().getCacheDir(), "chat_voice.pcm")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    static VoiceDecodeBean decodeToFile(byte[] opusData, File out) {
        if (opusData == null || opusData.length == 0) {
            return new VoiceDecodeBean(2, "no voice data");
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            OpusDecoder decoder = new OpusDecoder(SAMPLE_RATE, 1);
            short[] pcm = new short[MAX_FRAME];
            byte[] bytes = new byte[MAX_FRAME * 2];
            int offset = 0;
            while (offset < opusData.length) {
                int length = opusData[offset] & 0xFF;
                offset++;
                if (length == 0 || offset + length > opusData.length) {
                    return new VoiceDecodeBean(2, "bad packet at byte " + (offset - 1));
                }
                int samples = decoder.decode(opusData, offset, length, pcm, 0, MAX_FRAME, false);
                for (int i = 0; i < samples; i++) {
                    bytes[2 * i] = (byte) pcm[i];
                    bytes[2 * i + 1] = (byte) (pcm[i] >> 8);
                }
                stream.write(bytes, 0, samples * 2);
                offset += length;
            }
        } catch (OpusException | IOException e) {
            return new VoiceDecodeBean(2, String.valueOf(e.getMessage()));
        }
        return new VoiceDecodeBean(1, out.getAbsolutePath());
    }
}
