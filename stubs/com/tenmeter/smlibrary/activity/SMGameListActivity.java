/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.utils.SMGameClient;

import java.util.ArrayList;
import java.util.List;

/** Lists the games; a tap goes to the client's item click listener. */
public class SMGameListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<SMGameInfo> games = SMGameClient.getInstance().getGameList();
        List<String> names = new ArrayList<>();
        for (SMGameInfo game : games) {
            names.add(game.getGname());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (SMGameClient.getInstance().getGameListItemClickListener() != null) {
                SMGameClient.getInstance().getGameListItemClickListener().gameItemClick(this, games.get(position));
            }
        });
        setContentView(listView);
    }
}
