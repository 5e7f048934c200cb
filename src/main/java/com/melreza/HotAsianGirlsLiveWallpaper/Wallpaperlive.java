/*
 * Once started, and until destroyed, this service replaces the system wallpaper every second,
 * rotating through three bundled images. Each start command adds one more repeating task to the
 * single timer, first run immediate. The tasks run on the timer's thread and share the next field
 * across ticks. The service offers no binding.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class Wallpaperlive extends Service {
    Timer mytimer;
    Drawable drawable;
    WallpaperManager wpm;
    int initialStart = 0;
    int interval = 1000;
    int next=1;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mytimer = new Timer();
        wpm = WallpaperManager.getInstance(this);

    }

    @Override
    public void onDestroy() {
        // Cancels every task the start commands added, so the wallpaper stops changing.
        mytimer.cancel();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cycles the system wallpaper through w1, w2 and w3
        mytimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // next names the image to show: 1 gives w1 and moves to 2, 2 gives w2 and
                // moves to 3, any other value gives w3 and resets to 1.
                if(next==1) {
                    drawable = getResources().getDrawable(R.drawable.w1);
                    next=2;
                }
                else if(next==2) {
                    drawable = getResources().getDrawable(R.drawable.w2);
                    next=3;
                }
                else {
                    drawable = getResources().getDrawable(R.drawable.w3);
                    next=1;
                }

                // The cast requires each wN resource to decode to a BitmapDrawable; a failed
                // setBitmap is only logged, and the next tick runs as usual.
                Bitmap b = ((BitmapDrawable) drawable).getBitmap();
                try {
                    wpm.setBitmap(b);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }, initialStart, interval);

        return super.onStartCommand(intent, flags, startId);
    }

}
