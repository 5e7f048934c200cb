package com.melreza.HotAsianGirlsLiveWallpaper;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperEngineTest {
    service.MyWallpaperEngine engine;

    /** The engine as the wallpaper host makes it: the service created, an engine, its onCreate. */
    service.MyWallpaperEngine startEngine() {
        service wallpaper = Robolectric.setupService(service.class);
        engine = (service.MyWallpaperEngine) wallpaper.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.timer.cancel();
        return engine;
    }

    @After
    public void tearDown() {
        if (engine != null) {
            engine.onDestroy();
        }
    }

    @Test
    public void visibleEngineDrawsFramesThatMoveItsBubbles() {
        startEngine();
        int x = engine.bubbles.get(0).getX(), y = engine.bubbles.get(0).getY();
        int before = ShadowSurfaceHolder.frames;
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ShadowSurfaceHolder.frames - before >= 5);
        assertNotEquals(x * 100000 + y, engine.bubbles.get(0).getX() * 100000 + engine.bubbles.get(0).getY());
    }
}
