package com.melreza.HotAsianGirlsLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;
    SharedPreferences prefs;
    settingactivity screen;
    List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        Field shared = DataController.class.getDeclaredField("controllerData");
        shared.setAccessible(true);
        shared.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    void open() {
        screen = Robolectric.setupActivity(settingactivity.class);
    }

    void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    Preference pref(int key) {
        return screen.findPreference(screen.getString(key));
    }

    /** Taps the preference's row in the screen's list. */
    void click(int key) {
        ListView list = screen.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref(key)) {
                list.performItemClick(null, i, 0);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps a row of the dialog that is showing. */
    void pick(int row) {
        dialog().getListView().performItemClick(null, row, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int row) {
        ListView list = dialog().getListView();
        return list.getAdapter().getView(row, null, list);
    }

    boolean locked(int row) {
        return row(row).findViewById(R.id.iv_locked).getVisibility() == View.VISIBLE;
    }

    String wallpaper() {
        return prefs.getString(app.getString(R.string.key_lp_wall), null);
    }

    @Test
    public void screenHoldsAPreferenceForEveryKey() {
        open();
        int[] keys = {R.string.key_btn_share, R.string.key_btn_rate, R.string.key_lp_wall,
                R.string.key_cb_slidewallpaper, R.string.key_lp_timing, R.string.key_lp_direction,
                R.string.key_lp_speed, R.string.key_lp_bubble, R.string.key_cb_leaf1, R.string.key_cb_leaf2,
                R.string.key_cb_leaf3, R.string.key_cb_leaf4, R.string.key_cb_Sound, R.string.key_cb_sound1,
                R.string.key_cb_sound2, R.string.key_cb_sound3, R.string.key_cb_sound4, R.string.key_cb_blow};
        for (int key : keys) {
            assertNotNull(screen.getString(key), pref(key));
        }
        assertTrue(pref(R.string.key_lp_wall).isEnabled());
    }

    @Test
    public void wallpaperChooserIsDisabledWhileTheSlideshowIsOn() {
        prefs.edit().putBoolean(app.getString(R.string.key_cb_slidewallpaper), true).commit();
        open();
        assertFalse(pref(R.string.key_lp_wall).isEnabled());
    }

    @Test
    public void shareSendsTheStoreLinkOfThisPackage() {
        open();
        click(R.string.key_btn_share);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void rateOpensTheStoreAppElseTheStorePage() {
        open();
        click(R.string.key_btn_rate);
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(screen).getNextStartedActivity().getDataString());

        shadowOf(app).checkActivities(true);
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
        click(R.string.key_btn_rate);
        assertEquals(page, shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void directionChangeShowsItsNameAndTheLoadedInterstitial() throws Exception {
        open();
        Field field = settingactivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(screen);
        assertTrue(interstitial.isLoaded());
        click(R.string.key_lp_direction);
        pick(0);
        assertEquals("left", prefs.getString(app.getString(R.string.key_lp_direction), null));
        assertEquals("Left", pref(R.string.key_lp_direction).getSummary());
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void listSummariesShowTheStoredChoiceAndATickedSoundPlays() {
        prefs.edit().putString(app.getString(R.string.key_lp_bubble), "14")
                .putString(app.getString(R.string.key_lp_speed), "6")
                .putString(app.getString(R.string.key_lp_timing), "600")
                .putString(app.getString(R.string.key_lp_direction), "top").commit();
        open();
        assertEquals("14 bubbles", pref(R.string.key_lp_bubble).getSummary());
        assertEquals("Fast", pref(R.string.key_lp_speed).getSummary());
        assertEquals("10 minutes", pref(R.string.key_lp_timing).getSummary());
        assertEquals("Up", pref(R.string.key_lp_direction).getSummary());
        click(R.string.key_lp_speed);
        pick(0);
        assertEquals("Slow", pref(R.string.key_lp_speed).getSummary());

        click(R.string.key_cb_sound2);
        assertEquals(List.of(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.sound2)), played);
        click(R.string.key_cb_sound2);
        assertEquals(1, played.size());
    }

    @Test
    public void summaryMappingsLeaveTheSummaryForAValueOutsideTheirList() {
        open();
        ListPreference list = (ListPreference) pref(R.string.key_lp_bubble);
        list.setSummary("as it was");
        screen.setSummaryBubble(list, 7);
        screen.setSummarySpeed(list, 2);
        screen.setSummaryTime(list, 30);
        assertEquals("as it was", list.getSummary());
    }

    @Test
    public void chooserShowsTenRowsAndStoresAnOpenPick() {
        prefs.edit().putString(app.getString(R.string.key_lp_wall), "2").commit();
        open();
        click(R.string.key_lp_wall);
        assertEquals(10, dialog().getListView().getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            assertTrue(((TextView) row(i).findViewById(R.id.fname)).getText().toString().endsWith(" " + (i + 1)));
            assertNotNull(row(i).findViewById(R.id.photo).getBackground());
            assertEquals(i == 2, ((RadioButton) row(i).findViewById(R.id.rbSelect)).isChecked());
            assertEquals(i >= 6, locked(i));
        }
        pick(3);
        assertEquals("3", wallpaper());
        assertEquals("Wallpaper 4", pref(R.string.key_lp_wall).getSummary());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aLockedRowOpensOnceTheInterstitialCloses() {
        open();
        click(R.string.key_lp_wall);
        pick(7);
        assertTrue(DataController.getInstance(app).getUnlock("Wallpaper2"));
        assertTrue(dialog().isShowing());
        assertFalse(locked(7));
        assertTrue(locked(6) && locked(8) && locked(9));
        assertEquals("0", wallpaper());
        pick(7);
        assertEquals("7", wallpaper());
    }

    @Test
    public void lockedRowsStayLockedOfflineUnderTheirOwnKeys() {
        DataController.getInstance(app).setUnlock("Wallpaper3");
        offline();
        open();
        click(R.string.key_lp_wall);
        pick(6);
        assertFalse(DataController.getInstance(app).getUnlock("Wallpaper1"));
        assertTrue(dialog().isShowing());
        assertEquals("0", wallpaper());
        assertTrue(locked(6) && locked(7) && !locked(8) && locked(9));
        pick(8);
        assertEquals("8", wallpaper());
    }

    @Test
    public void rewardedVideoLoadsOnOpenAndAFailedLoadShowsTheError() {
        open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        offline();
        open();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.error_ads), shadowOf(error).getTitle().toString());
        assertEquals(app.getString(R.string.error_ads_msg), shadowOf(error).getMessage().toString());
        assertEquals(app.getString(R.string.ok), error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
