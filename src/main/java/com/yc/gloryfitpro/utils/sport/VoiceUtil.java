package com.yc.gloryfitpro.utils.sport;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Media sources for the workout voice prompts, built from the raw clips: one clip per digit
 * (num_0 to num_9, and num_0_en to num_9_en) and one for the decimal point (point, point_en).
 */
public class VoiceUtil {
    private static VoiceUtil instance;
    private final Context context;

    private VoiceUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized VoiceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceUtil(context);
        }
        return instance;
    }

    /** The raw clip with this id. */
    public MediaSource extractorMediaSource(DataSource.Factory factory, int rawId) {
        return new ProgressiveMediaSource.Factory(factory)
                .createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(rawId)));
    }

    /** A number such as "12.5" read digit by digit with the Chinese clips. */
    public List<MediaSource> getDigitMediaSource(DataSource.Factory factory, String number) {
        return digits(factory, number, "");
    }

    /** A number such as "12.5" read digit by digit with the English clips. */
    public List<MediaSource> getDigitMediaSourceEn(DataSource.Factory factory, String number) {
        return digits(factory, number, "_en");
    }

    private List<MediaSource> digits(DataSource.Factory factory, String number, String suffix) {
        List<MediaSource> sources = new ArrayList<>();
        for (char c : number.toCharArray()) {
            String name;
            if (Character.isDigit(c)) {
                name = "num_" + c + suffix;
            } else if (c == '.') {
                name = "point" + suffix;
            } else {
                continue;
            }
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            if (id != 0) {
                sources.add(extractorMediaSource(factory, id));
            }
        }
        return sources;
    }
}
