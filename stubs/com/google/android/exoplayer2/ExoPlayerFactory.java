/*
 * Stand-in for ExoPlayerFactory, the player factory of ExoPlayer 2.9 to 2.11, which the served
 * ExoPlayer 2.19.1 no longer has. It hands on to the served SimpleExoPlayer.Builder.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /** Builds a player that uses the given track selector. */
    @SuppressWarnings("deprecation")
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }
}
