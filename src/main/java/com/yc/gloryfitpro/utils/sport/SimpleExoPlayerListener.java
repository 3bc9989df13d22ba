package com.yc.gloryfitpro.utils.sport;

import com.google.android.exoplayer2.Player;
import com.yc.gloryfitpro.MyApplication;

/**
 * Follows the voice prompt player: isPlayerEnd is false while a prompt plays and true once it has
 * ended; audio focus is held in between.
 */
public class SimpleExoPlayerListener implements Player.Listener {
    public static boolean isPlayerEnd = true;

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            isPlayerEnd = false;
            AudioManagerUtil.getInstance(MyApplication.getContext()).requestAudioFocus();
        } else if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) {
            isPlayerEnd = true;
            AudioManagerUtil.getInstance(MyApplication.getContext()).abandonAudioFocus();
        }
    }
}
