/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.utils;

import android.app.Activity;
import android.content.Context;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListParent;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.listener.IGameOpenListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The game service's client. The stand-in has no game server behind it: its list holds one
 * placeholder game, and opening a game only reports success.
 */
public class SMGameClient {
    private static SMGameClient instance;
    private String language = "en";
    private IGameListItemClickListener gameListItemClickListener;
    private IGameGSensor gameGSensorListener;
    private List<?> movePlayer = Collections.emptyList();

    public static synchronized SMGameClient getInstance() {
        if (instance == null) {
            instance = new SMGameClient();
        }
        return instance;
    }

    /** Registers the app with the game service. */
    public static void init(Context context, String appKey, String channel) {
        getInstance();
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setGameListItemClickListener(IGameListItemClickListener listener) {
        this.gameListItemClickListener = listener;
    }

    public IGameListItemClickListener getGameListItemClickListener() {
        return gameListItemClickListener;
    }

    public void setGameGSensorListener(IGameGSensor listener) {
        this.gameGSensorListener = listener;
    }

    /** The games on offer (the stand-in's one placeholder game). */
    public List<SMGameInfo> getGameList() {
        return Collections.singletonList(new SMGameInfo("Motion game (" + language + ")",
                "Stand-in game: the game service is not part of this build.", ""));
    }

    public void getTypeGameList(IGameListForTypeCallback callback) {
        List<SMGameListParent> list = new ArrayList<>();
        list.add(new SMGameListParent("all", getGameList()));
        callback.onSuccessFul(list);
    }

    public void startGame(SMGameInfo gameInfo, Activity activity, IGameOpenListener listener) {
        listener.openResult(gameInfo != null);
    }

    /** The watch's motion frames for the running game; the stand-in game keeps the latest ones. */
    public void setMovePlayer(List<?> movePlayer) {
        this.movePlayer = movePlayer;
    }
}
