/*
 * Opens the motion game list, clicks its first row and checks that the click starts
 * SmGameInterpretationActivity. It then builds that screen from the captured intent and checks
 * that its title is the name of the first game in SMGameClient's list.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game picked from the motion game list opens its description screen with its name. */
@RunWith(RobolectricTestRunner.class)
public class SmGameTest {

    @Test
    public void pickedGameOpensItsDescription() {
        MySmGameListActivity list = Robolectric.buildActivity(MySmGameListActivity.class).setup().get();
        // The list is found as the first child of the content view, because it is looked up
        // without an id.
        ListView gameList = (ListView) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        gameList.performItemClick(null, 0, 0);
        Intent description = shadowOf(list).getNextStartedActivity();
        assertEquals(SmGameInterpretationActivity.class.getName(), description.getComponent().getClassName());

        // Building the screen from the captured intent hands it the extras the list put there,
        // which is how it learns which game to describe.
        SmGameInterpretationActivity activity = Robolectric.buildActivity(SmGameInterpretationActivity.class, description).setup().get();
        assertEquals(SMGameClient.getInstance().getGameList().get(0).getGname(),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
