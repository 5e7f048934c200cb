/*
 * Shows a wallpaper picker as a single-choice dialog of ten image rows, with the last four gated
 * by ads. Choosing an open row stores its index under key_lp_wall, moves the adapter's check mark
 * and updates the summary. Choosing a locked row (indexes 6 to 9) instead records a pending unlock
 * key and requests an interstitial; when that ad closes, the key is saved through DataController
 * and the rows redraw. A rewarded video is also loaded at construction and shown as soon as it
 * loads, with an error dialog if loading fails.
 */
package com.melreza.HotAsianGirlsLiveWallpaper1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.melreza.HotAsianGirlsLiveWallpaper.DataController;
import com.melreza.HotAsianGirlsLiveWallpaper.R;

import java.util.ArrayList;

public class DynamicPreference extends ListPreference implements RewardedVideoAdListener {
    /**
     * The row checked in the dialog, taken from the current value each time the dialog is built.
     */
    private int mClickedDialogEntryIndex;
    /**
     * The unlock key waiting for the interstitial to close; an empty string means nothing is
     * pending.
     */
    String mPendingUnlock = "";
    /**
     * Shared with adp, so filling this list fills the adapter's rows.
     */
    ArrayList<ListData> arraylist = new ArrayList<ListData>();

    /**
     * Parallel to phid: entry i of each array makes up row i.
     */
    String[] fname = new String[]{"Wallpaper 1", "Wallpaper 2", "Wallpaper 3", "Wallpaper 4", "Wallpaper 5", "Wallapepr 6", "Wallapepr 7", "Wallapepr 8", "Wallapepr 9", "Wallapepr 10"};
    int[] phid = new int[]{R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10};
    /**
     * Field initializers run after super(context, attrs) returns, so getContext() already holds
     * the constructor's context here. The list stays empty until filldata runs.
     */
    private MyAdp adp = new MyAdp(arraylist, getContext());

    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;

    public DynamicPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Shown from onRewardedVideoAdLoaded as soon as loading finishes, or replaced by an error
        // dialog on failure.
        mRewardedVideoAd.loadAd(getContext().getString(R.string.ads_wallpaper_1), new AdRequest.Builder().build());

        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getContext().getString(R.string.ads_interstitial_unlocked));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                if (!mPendingUnlock.isEmpty()) {
                    DataController.getInstance(getContext()).setUnlock(mPendingUnlock);
                    mPendingUnlock = "";
                }

                adp.notifyDataSetChanged();
            }

            @Override
            public void onAdLeftApplication() {

            }

        });

        if (adp != null) {
            // The adapter's constructor read the stored index, so a stored "3" shows "Wallpaper
            // 4".
            setSummary("Wallpaper " + (adp.getposition() + 1));
        }
    }


    /**
     * Returns -1 when the value is not among the entry values, which leaves no row checked.
     */
    private int getValueIndex() {
        return findIndexOfValue(this.getValue() + "");
    }

    private void filldata() {
        // Cleared first so that building the dialog again does not duplicate rows.
        arraylist.clear();
        for (int i = 0; i < 10; i++) {
            ListData ld = new ListData();
            ld.fname = fname[i];
            ld.photo = phid[i];
            arraylist.add(ld);
        }
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        // The rows are filled before the adapter is handed to the builder.
        filldata();
        mClickedDialogEntryIndex = getValueIndex();
        builder.setSingleChoiceItems(adp, mClickedDialogEntryIndex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Rows 6 to 9 need the unlock keys Wallpaper1 to Wallpaper4. Tapping row 7 without
                // "Wallpaper2" unlocked sets that key pending, starts the ad and returns, leaving
                // the dialog open and nothing stored.
                if (which == 6 && !DataController.getInstance(getContext()).getUnlock("Wallpaper1")) {
                    mPendingUnlock = "Wallpaper1";
                    unlockWallpaper();
                    return;
                }

                if (which == 7 && !DataController.getInstance(getContext()).getUnlock("Wallpaper2")) {
                    mPendingUnlock = "Wallpaper2";
                    unlockWallpaper();
                    return;
                }

                if (which == 8 && !DataController.getInstance(getContext()).getUnlock("Wallpaper3")) {
                    mPendingUnlock = "Wallpaper3";
                    unlockWallpaper();
                    return;
                }

                if (which == 9 && !DataController.getInstance(getContext()).getUnlock("Wallpaper4")) {
                    mPendingUnlock = "Wallpaper4";
                    unlockWallpaper();
                    return;
                }

                // Stores the row index as a string, not an entry value. commit writes
                // synchronously, and MyAdp reads this same key at construction.
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(getContext().getString(R.string.key_lp_wall), which + "").commit();

                adp.setposition(which);
                adp.notifyDataSetChanged();

                setSummary("Wallpaper " + (which + 1));
                getDialog().dismiss();
            }
        });
    }

    private void unlockWallpaper() {
        // Shows a ready ad at once. reloadAd always requests another one, which onAdLoaded shows
        // when it arrives.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        reloadAd();
    }

    private void reloadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void showErrorLoadAds() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.error_ads));
        builder.setMessage(getContext().getString(R.string.error_ads_msg));
        builder.setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {
        mRewardedVideoAd.show();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Tells the user that the rewarded video could not be loaded.
        showErrorLoadAds();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
}
