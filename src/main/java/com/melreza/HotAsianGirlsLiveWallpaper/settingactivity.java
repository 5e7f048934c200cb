/*
 * Builds the settings screen from R.xml.settings and wires its controls: the share and rate
 * buttons launch intents, the direction list updates its own summary and may show an interstitial
 * ad, and ticking a sound checkbox plays a matching raw clip. The list summaries come from stored
 * preference values through setSummaries, which runs at creation and on every shared-preference
 * change while the screen is resumed. onCreate must run first, because the listeners and the
 * summary code use the shareprefs and directionPref fields it sets.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

public class settingactivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {


    /**
     * Looked up once in onCreate; both setSummaries and its own change listener write its summary.
     */
    ListPreference directionPref;
    /**
     * Enabled only when the slide-wallpaper checkbox is unticked at creation time.
     */
    Preference wallPref;

    /**
     * Loaded once per onCreate; a direction change shows it only if loading has finished by then.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * The preference manager's store, the same one the XML preferences write to, so reads here see
     * the values set on this screen.
     */
    private SharedPreferences shareprefs;
    private Bundle savedIS;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        savedIS = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Initializes the ads SDK before the interstitial below is created and loaded.
        MobileAds.initialize(this, getString(R.string.ads_app_id));
        addPreferencesFromResource(R.xml.settings);
        // Taken after the XML is inflated; all later reads and the change listener go through this
        // store.
        shareprefs = getPreferenceManager().getSharedPreferences();

        wallPref = findPreference(getResources().getString(R.string.key_lp_wall));


        Preference sharePref = findPreference(getString(R.string.key_btn_share));
        sharePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {
                // Shares a store link for this app's own package as plain text, and the system
                // lets the user pick the receiving app.
                final String appPackageName = getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            }
        });


        Preference ratePref = findPreference(getString(R.string.key_btn_rate));
        ratePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {
                final String appPackageName = getPackageName();
                // The market: scheme opens the store app directly; if no activity handles it,
                // ActivityNotFoundException falls back to the web page for the same package.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                return true;
            }
        });


		/* set enabled of wallpaper setting */
        if (shareprefs.getBoolean(getString(R.string.key_cb_slidewallpaper), false)) {
            wallPref.setEnabled(false);
        } else {
            wallPref.setEnabled(true);
        }


        directionPref=(ListPreference)findPreference(getResources().getString(R.string.key_lp_direction));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ads_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // Runs before the new value is stored, so the summary is taken from the incoming value:
        // findIndexOfValue gives its position among the entry values, and the entry at that
        // position is shown. Returning true lets the value be saved.
        directionPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                //Change the summary when the directionPref value is changed
                int index = directionPref.findIndexOfValue(newValue.toString());
                directionPref.setSummary(directionPref.getEntries()[index]);

                // isLoaded prevents a show before the request from onCreate completes; if the ad
                // is not ready, the change goes through with no ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

                return true;
            }
        });

        // Sets the first summaries here, because the change listener is not registered until
        // onResume.
        setSummaries();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so sounds and summary refreshes happen only while
        // the screen is in front.
        shareprefs.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        shareprefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * A ticked sound checkbox plays its clip; any change refreshes the list summaries.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Index i matches clip number i + 1, so ticking the key_cb_sound3 box calls
        // play_sound("3"). Only a tick plays a clip; an untick just refreshes the summaries.
        String[] sounds = {getString(R.string.key_cb_sound1), getString(R.string.key_cb_sound2),
                getString(R.string.key_cb_sound3), getString(R.string.key_cb_sound4)};
        for (int i = 0; i < sounds.length; i++) {
            if (sounds[i].equals(key) && prefs.getBoolean(key, false)) {
                play_sound("" + (i + 1));
            }
        }
        setSummaries();
    }

    /**
     * Shows each list's stored choice, with the defaults of R.xml.settings, as its summary.
     */
    void setSummaries() {
        // Stored list values are strings and each must parse as an integer. With nothing stored,
        // bubble "10" maps to the second bubbleName entry and speed "3" to the second speedName
        // entry.
        setSummaryBubble((ListPreference) findPreference(getString(R.string.key_lp_bubble)),
                Integer.parseInt(shareprefs.getString(getString(R.string.key_lp_bubble), "10")));
        setSummarySpeed((ListPreference) findPreference(getString(R.string.key_lp_speed)),
                Integer.parseInt(shareprefs.getString(getString(R.string.key_lp_speed), "3")));
        setSummaryTime((ListPreference) findPreference(getString(R.string.key_lp_timing)),
                Integer.parseInt(shareprefs.getString(getString(R.string.key_lp_timing), "10")));
        // Direction is kept as a string, so it skips the integer parsing used for the other three
        // lists.
        setSummaryDirection(directionPref, shareprefs.getString(getString(R.string.key_lp_direction), "random"));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Maps the values 6, 10 and 14 to the first three bubbleName entries; any other value leaves
     * the summary as it was.
     */
    void setSummaryBubble(ListPreference pref, int currentValue) {
        String[] name = getResources().getStringArray(R.array.bubbleName);
        switch (currentValue) {
            case 6:
                pref.setSummary(name[0]);
                break;
            case 10:
                pref.setSummary(name[1]);
                break;
            case 14:
                pref.setSummary(name[2]);
                break;
        }
    }

    /**
     * The values 1, 3 and 6 pick speedName entries 0 to 2; any other value leaves the summary
     * unchanged.
     */
    void setSummarySpeed(ListPreference pref, int currentValue) {
        String[] name = getResources().getStringArray(R.array.speedName);
        switch (currentValue) {
            case 1:
                pref.setSummary(name[0]);
                break;
            case 3:
                pref.setSummary(name[1]);
                break;
            case 6:
                pref.setSummary(name[2]);
                break;
        }
    }

    /**
     * Nine allowed values in ascending order pick timeName entries 0 to 8, so 600 gives name[4];
     * any other value leaves the summary unchanged.
     */
    void setSummaryTime(ListPreference pref, int currentValue) {
        String[] name = getResources().getStringArray(R.array.timeName);
        switch (currentValue) {
            case 10:
                pref.setSummary(name[0]);
                break;
            case 20:
                pref.setSummary(name[1]);
                break;
            case 40:
                pref.setSummary(name[2]);
                break;
            case 60:
                pref.setSummary(name[3]);
                break;
            case 600:
                pref.setSummary(name[4]);
                break;
            case 1800:
                pref.setSummary(name[5]);
                break;
            case 3600:
                pref.setSummary(name[6]);
                break;
            case 10800:
                pref.setSummary(name[7]);
                break;
            case 21600:
                pref.setSummary(name[8]);
                break;
        }
    }

    /**
     * "left", "right", "top" and "bottom" take entries 0 to 3. Every other string, including the
     * default "random", takes entry 4.
     */
    void setSummaryDirection(ListPreference pref, String currentValue) {
        String[] name = getResources().getStringArray(R.array.directionName);
        if (currentValue.equals("left")) {
            pref.setSummary(name[0]);
        } else if (currentValue.equals("right")) {
            pref.setSummary(name[1]);
        } else if (currentValue.equals("top")) {
            pref.setSummary(name[2]);
        } else if (currentValue.equals("bottom")) {
            pref.setSummary(name[3]);
        } else { //equals:none
            pref.setSummary(name[4]);
        }
    }

    /*
     * Plays the raw resource named "sound" + name.
     */
    public void play_sound(String name) {
        // The clip is looked up by name at runtime, so each of the four checkboxes needs a raw
        // resource named sound1 to sound4.
        int id = getResources().getIdentifier("sound" + name, "raw", getPackageName());
        // MediaPlayer.create would hand back a player already prepared, which prepare() rejects,
        // so the player is made unprepared and prepared here once.
        MediaPlayer mMediaPlayer = new MediaPlayer();
        // Released once the clip has played, so its native player is freed.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        try {
            // An android.resource URI built from the package name and the numeric id points the
            // player at the packaged clip.
            mMediaPlayer.setDataSource(this, Uri.parse("android.resource://" + getPackageName() + "/" + id));
            mMediaPlayer.prepare();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        // Playback starts right after the synchronous prepare, and the completion listener then
        // releases the player.
        mMediaPlayer.start();
    }

}
