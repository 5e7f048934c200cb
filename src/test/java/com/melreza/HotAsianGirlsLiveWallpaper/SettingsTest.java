package com.melreza.HotAsianGirlsLiveWallpaper;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void screenHoldsAPreferenceForEveryKey() {
        settingactivity screen = Robolectric.setupActivity(settingactivity.class);
        int[] keys = {R.string.key_btn_share, R.string.key_btn_rate, R.string.key_lp_wall,
                R.string.key_cb_slidewallpaper, R.string.key_lp_timing, R.string.key_lp_direction,
                R.string.key_lp_speed, R.string.key_lp_bubble, R.string.key_cb_leaf1, R.string.key_cb_leaf2,
                R.string.key_cb_leaf3, R.string.key_cb_leaf4, R.string.key_cb_Sound, R.string.key_cb_sound1,
                R.string.key_cb_sound2, R.string.key_cb_sound3, R.string.key_cb_sound4, R.string.key_cb_blow};
        for (int key : keys) {
            assertNotNull(screen.getString(key), screen.findPreference(screen.getString(key)));
        }
    }
}
