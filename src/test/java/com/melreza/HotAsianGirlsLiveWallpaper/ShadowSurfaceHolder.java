/*
 * Test-side stand-in for the display, the host's part: a wallpaper engine gets no drawing surface
 * under Robolectric, so its surface holder locks a canvas over one screen-sized bitmap, counts
 * the frames posted and keeps the thread that drew the last.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.android.internal.view.BaseSurfaceHolder", isInAndroidSdk = false)
public class ShadowSurfaceHolder {
    static Bitmap screen;
    static volatile int frames;
    static volatile Thread drawer;

    @Implementation
    protected synchronized Canvas lockCanvas() {
        drawer = Thread.currentThread();
        if (screen == null) {
            DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
            screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        return new Canvas(screen);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas) {
        frames++;
    }
}
