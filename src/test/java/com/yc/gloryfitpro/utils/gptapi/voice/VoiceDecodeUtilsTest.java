/*
 * Encodes three 20 ms frames of a 440 Hz tone with the Concentus Opus encoder, each written behind
 * a one-byte length. It then checks that VoiceDecodeUtils.decodeToFile turns them into PCM of the
 * expected size with state 1, and that the same data cut by one byte ends in state 2.
 */
package com.yc.gloryfitpro.utils.gptapi.voice;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;

/**
 * The watch's voice: length-prefixed Opus packets become 16 kHz 16-bit PCM; a packet that runs
 * past the data fails.
 */
public class VoiceDecodeUtilsTest {

    @Test
    public void lengthPrefixedOpusPacketsBecomePcmAndATruncatedOneFails() throws Exception {
        OpusEncoder encoder = new OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP);
        short[] frame = new short[320];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = (short) (8000 * Math.sin(i * 2 * Math.PI * 440 / 16000));
        }
        ByteArrayOutputStream voice = new ByteArrayOutputStream();
        // The length goes out through write(int), which keeps only the low 8 bits, so no packet
        // may exceed 255 bytes.
        byte[] packet = new byte[255];
        for (int n = 0; n < 3; n++) {
            int length = encoder.encode(frame, 0, 320, packet, 0, packet.length);
            voice.write(length);
            voice.write(packet, 0, length);
        }
        File out = File.createTempFile("voice", ".pcm");
        VoiceDecodeBean result = VoiceDecodeUtils.decodeToFile(voice.toByteArray(), out);
        assertEquals(1, result.getState());
        // Three packets of 320 samples at 2 bytes each give 1920 bytes in the file named by
        // getMsg.
        assertEquals(3 * 320 * 2, new File(result.getMsg()).length());

        byte[] truncated = voice.toByteArray();
        truncated = java.util.Arrays.copyOf(truncated, truncated.length - 1);
        assertEquals(2, VoiceDecodeUtils.decodeToFile(truncated, out).getState());
    }
}
