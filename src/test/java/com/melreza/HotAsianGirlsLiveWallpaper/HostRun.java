/*
 * The app's start in its host: Robolectric plays the wallpaper picker. Outside the default test
 * run; started by `mvn -B test -Dtest=HostRun`. It writes target/wallpaper.png and
 * target/settings.png.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostRun {

    @Test
    public void run() throws IOException {
        System.out.println("starting the wallpaper service");
        service wallpaper = Robolectric.setupService(service.class);
        service.MyWallpaperEngine engine = (service.MyWallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        System.out.println("engine created; making it visible");
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        engine.onVisibilityChanged(false);
        engine.onDestroy();
        save(ShadowSurfaceHolder.screen, "target/wallpaper.png");
        System.out.println(ShadowSurfaceHolder.frames + " frames drawn; wrote target/wallpaper.png");

        System.out.println("opening the settings screen");
        settingactivity settings = Robolectric.setupActivity(settingactivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = settings.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        save(shot, "target/settings.png");
        System.out.println("wrote target/settings.png");
    }

    private static void save(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
