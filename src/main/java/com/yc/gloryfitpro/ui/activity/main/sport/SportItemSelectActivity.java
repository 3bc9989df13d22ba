/*
 * Parses the intent's "item_slot" string and shows the names from R.array.showItems as a
 * single-choice list, with the current figure checked. A tap stores the chosen position for that
 * tile and sport in SPDao and closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * Picks the figure a tile of the workout screen shows. key_sport_item_type is "item_slot": the
 * current figure and the tile (0 main, 1 to 4 the small ones); the choice is kept per sport.
 */
public class SportItemSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sportType = getIntent().getIntExtra("key_sport_type", 0);
        String itemType = getIntent().getStringExtra("key_sport_item_type");
        String[] parts = itemType == null ? new String[0] : itemType.split("_");
        // "3_2" means figure 3 in the second small tile. A missing value, or one that does not
        // split into exactly two parts, leaves nothing checked and targets the main tile.
        int current = parts.length == 2 ? Integer.parseInt(parts[0]) : -1;
        int slot = parts.length == 2 ? Integer.parseInt(parts[1]) : 0;
        ListView list = new ListView(this);
        list.setId(R.id.lvItems);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.showItems)));
        if (current >= 0) {
            // The stored figure number is used directly as the list row to check, since saves
            // store the row position.
            list.setItemChecked(current, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            SPDao sp = SPDao.getInstance();
            // Slot 0, and any number other than 1 to 4, falls through to the main tile.
            switch (slot) {
                case 1:
                    sp.setFirstShowItem(sportType, position);
                    break;
                case 2:
                    sp.setSecondItem(sportType, position);
                    break;
                case 3:
                    sp.setThirdItem(sportType, position);
                    break;
                case 4:
                    sp.setFourthItem(sportType, position);
                    break;
                default:
                    sp.setMainItem(sportType, position);
                    break;
            }
            finish();
        });
        setContentView(list);
    }
}
