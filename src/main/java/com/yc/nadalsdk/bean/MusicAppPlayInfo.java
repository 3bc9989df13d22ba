/*
 * Holds playback details: current and maximum volume, a play state as an int, and singer and song
 * names that stay null until set.
 */
package com.yc.nadalsdk.bean;

public class MusicAppPlayInfo {
    /**
     * Nothing keeps currentVolume at or below maxVolume. Because maxVolume starts at 0, a caller
     * that divides by it before it is set hits an integer division by zero.
     */
    private int currentVolume;
    private int maxVolume;
    private int playState;
    private String singerName;
    private String songName;

    public int getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }

    public int getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(int maxVolume) {
        this.maxVolume = maxVolume;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }
}
