package com.melreza.HotAsianGirlsLiveWallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    static final int[] WALLPAPERS = {R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4,
            R.drawable.w5, R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10};
    static final int[] PICTURES = {R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4,
            R.drawable.pic5};

    Application app;
    SharedPreferences prefs;
    service.MyWallpaperEngine engine;
    List<DataSource> played = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Stored as the settings screen stores its default.
        set(R.string.key_lp_timing, "10");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
    }

    @After
    public void tearDown() {
        if (engine != null) {
            engine.onDestroy();
        }
    }

    /** The engine as the wallpaper host makes it, once its timer's first tick has drawn. */
    void startEngine() {
        service wallpaper = Robolectric.setupService(service.class);
        engine = (service.MyWallpaperEngine) wallpaper.onCreateEngine();
        int before = ShadowSurfaceHolder.frames;
        engine.onCreate(engine.getSurfaceHolder());
        long end = System.currentTimeMillis() + 5000;
        while (ShadowSurfaceHolder.frames == before && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    void set(int key, String value) {
        prefs.edit().putString(app.getString(key), value).commit();
    }

    void check(int key, boolean value) {
        prefs.edit().putBoolean(app.getString(key), value).commit();
    }

    /** One frame, drawn as the host's offset change draws it. */
    void frame() {
        engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
    }

    void place(int x, int y) {
        for (image bubble : engine.bubbles) {
            bubble.setX(x);
            bubble.setY(y);
        }
    }

    /** Which of the drawables the bitmap shows, by the colour at the given point. */
    int shown(Bitmap bitmap, int[] drawables, int x, int y) {
        for (int i = 0; i < drawables.length; i++) {
            if (BitmapFactory.decodeResource(app.getResources(), drawables[i]).getPixel(30, 30)
                    == bitmap.getPixel(x, y)) {
                return drawables[i];
            }
        }
        return 0;
    }

    int picture(int bubble) {
        return shown(engine.bubbles.get(bubble).getImage(), PICTURES, 30, 30);
    }

    void assertAt(int bubble, int x, int y) {
        assertEquals("bubble " + bubble, x + "," + y,
                engine.bubbles.get(bubble).getX() + "," + engine.bubbles.get(bubble).getY());
    }

    void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void framesRunWhileVisibleAndStopWhenHiddenOrDestroyed() {
        set(R.string.key_lp_wall, "2");
        startEngine();
        assertEquals(Looper.getMainLooper().getThread(), ShadowSurfaceHolder.drawer);
        place(150, 200);
        engine.onVisibilityChanged(true);
        int before = ShadowSurfaceHolder.frames;
        idle(100);
        assertTrue(ShadowSurfaceHolder.frames - before >= 9);
        Bitmap screen = ShadowSurfaceHolder.screen;
        assertEquals(R.drawable.w3, shown(screen, WALLPAPERS, 0, 0));
        assertEquals(R.drawable.w3, shown(screen, WALLPAPERS, screen.getWidth() - 1, screen.getHeight() - 1));

        engine.onVisibilityChanged(false);
        before = ShadowSurfaceHolder.frames;
        idle(100);
        assertEquals(before, ShadowSurfaceHolder.frames);

        engine.onVisibilityChanged(true);
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        before = ShadowSurfaceHolder.frames;
        idle(100);
        assertEquals(before, ShadowSurfaceHolder.frames);

        engine.onDestroy();
        assertThrows(IllegalStateException.class, () -> engine.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
        TimerTask task = engine.task;
        set(R.string.key_lp_timing, "20");
        assertEquals(task, engine.task);
        engine = null;
    }

    @Test
    public void directionsMoveTheDrawnBubblesAndRespawnThemAtTheFarEdge() {
        set(R.string.key_lp_bubble, "6");
        set(R.string.key_lp_speed, "3");
        startEngine();
        engine.timer.cancel();
        int w = image.width, h = image.height;
        String[] directions = {"left", "right", "top", "bottom"};
        int[][] moves = {{-3, 0}, {3, 0}, {0, -3}, {0, 3}};
        int[][] offEdge = {{-1, 100}, {w + 1, 100}, {100, -1}, {100, h + 1}};
        // Where a respawned bubble may land: x from, x to, y from, y to (ends excluded).
        int[][] spawns = {{w - 10, w, 0, h}, {0, 10, 0, h}, {0, w, h - 10, h}, {0, w, 0, 10}};
        for (int d = 0; d < 4; d++) {
            set(R.string.key_lp_direction, directions[d]);
            place(100, 100);
            frame();
            for (int i = 0; i < 40; i++) {
                assertAt(i, i < 6 ? 100 + moves[d][0] : 100, i < 6 ? 100 + moves[d][1] : 100);
            }
            int[] seen = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE};
            for (int n = 0; n < 200; n++) {
                engine.bubbles.get(0).setX(offEdge[d][0]);
                engine.bubbles.get(0).setY(offEdge[d][1]);
                frame();
                int x = engine.bubbles.get(0).getX(), y = engine.bubbles.get(0).getY();
                seen = new int[]{Math.min(seen[0], x), Math.max(seen[1], x), Math.min(seen[2], y), Math.max(seen[3], y)};
            }
            int[] s = spawns[d];
            String where = directions[d] + " respawns in " + java.util.Arrays.toString(seen);
            assertTrue(where, seen[0] >= s[0] && seen[1] < s[1] && seen[2] >= s[2] && seen[3] < s[3]);
            assertTrue(where, seen[1] >= s[1] - 1 - (s[1] - s[0]) / 10 && seen[3] >= s[3] - 1 - (s[3] - s[2]) / 10);
        }
    }

    @Test
    public void randomGivesEachBubbleItsFixedDirection() {
        set(R.string.key_lp_speed, "3");
        set(R.string.key_lp_direction, "random");
        startEngine();
        int[][] moves = {{-1, -1}, {1, 1}, {-1, 1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}, {0, -1}, {1, 0},
                {-1, 0}, {-1, -1}, {1, 1}, {-1, 1}, {0, 1}};
        for (int count : new int[]{6, 10, 14}) {
            set(R.string.key_lp_bubble, count + "");
            place(100, 100);
            frame();
            for (int i = 0; i < 40; i++) {
                assertAt(i, i < count ? 100 + 3 * moves[i][0] : 100, i < count ? 100 + 3 * moves[i][1] : 100);
            }
        }
    }

    @Test
    public void bubblesShowTheAllowedPicturesAndATapMovesToTheNext() {
        check(R.string.key_cb_leaf2, true);
        check(R.string.key_cb_leaf3, true);
        startEngine();
        assertEquals(R.drawable.pic2, picture(1));
        assertEquals(R.drawable.pic3, picture(2));
        place(300, 400);
        engine.bubbles.get(1).setX(100);
        engine.bubbles.get(1).setY(100);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 130, 130, 0));
        assertEquals(R.drawable.pic3, picture(1));
        assertEquals(0, played.size());
        assertAt(1, 100, 100);
    }

    @Test
    public void pictureRulesSkipTheDisallowedAndFallBackToPic5() {
        image.setHeightWidth(app);
        image bubble = new image(60, 60, 0);
        assertEquals(R.drawable.pic5, bubble.select_image(0));
        bubble.change_image();
        assertEquals(R.drawable.pic5, shown(bubble.getImage(), PICTURES, 30, 30));

        check(R.string.key_cb_leaf3, true);
        check(R.string.key_cb_leaf4, true);
        assertEquals(R.drawable.pic3, bubble.select_image(0));
        assertEquals(R.drawable.pic4, bubble.select_image(3));
        bubble.position = 0;
        bubble.change_image();
        assertEquals(R.drawable.pic3, shown(bubble.getImage(), PICTURES, 30, 30));
        bubble.change_image();
        assertEquals(R.drawable.pic4, shown(bubble.getImage(), PICTURES, 30, 30));
    }

    @Test
    public void backgroundIsTheChosenWallpaperAndTheSlideshowStepsThroughAll() {
        set(R.string.key_lp_wall, "8");
        startEngine();
        engine.timer.cancel();
        assertEquals(R.drawable.w9, shown(engine.backgroundImage, WALLPAPERS, 0, 0));
        engine.task.run();
        idle(0);
        assertEquals(R.drawable.w9, shown(engine.backgroundImage, WALLPAPERS, 0, 0));

        check(R.string.key_cb_slidewallpaper, true);
        for (int tick = 1; tick <= 12; tick++) {
            engine.task.run();
            idle(0);
            assertEquals("tick " + tick, WALLPAPERS[tick % 10], shown(engine.backgroundImage, WALLPAPERS, 0, 0));
        }
    }

    @Test
    public void aTapPlaysTheChosenSoundAndBlowPushesNearBubblesOut() {
        check(R.string.key_cb_Sound, true);
        check(R.string.key_cb_sound3, true);
        check(R.string.key_cb_sound4, true);
        check(R.string.key_cb_blow, true);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        startEngine();
        place(300, 400);
        engine.bubbles.get(1).setX(100);
        engine.bubbles.get(1).setY(100);
        engine.bubbles.get(2).setX(130);
        engine.bubbles.get(2).setY(230);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 130, 130, 0));
        assertEquals(List.of(sound(R.raw.sound3)), played);
        assertAt(1, 23, 23);
        assertAt(2, 130, 280);
        assertAt(3, 300, 400);
        idle(1000);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    DataSource sound(int raw) {
        return DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw);
    }

    @Test
    public void soundChoiceOrderIsSound2Sound3Sound4ElseSound1() {
        startEngine();
        int[] keys = {R.string.key_cb_sound1, R.string.key_cb_sound2, R.string.key_cb_sound3, R.string.key_cb_sound4};
        boolean[][] ticked = {{false, false, false, false}, {true, false, false, true}, {false, false, true, true},
                {true, true, true, true}};
        int[] expected = {R.raw.sound1, R.raw.sound4, R.raw.sound3, R.raw.sound2};
        for (int c = 0; c < ticked.length; c++) {
            for (int k = 0; k < 4; k++) {
                check(keys[k], ticked[c][k]);
            }
            engine.play_sound();
            assertEquals(sound(expected[c]), played.get(c));
        }
    }

    @Test
    public void settingChangesReachTheRunningEngine() throws Exception {
        startEngine();
        TimerTask task = engine.task;
        prefs.edit().putString(app.getString(R.string.key_lp_direction), "right")
                .putString(app.getString(R.string.key_lp_speed), "6")
                .putString(app.getString(R.string.key_lp_bubble), "14")
                .putString(app.getString(R.string.key_lp_wall), "3").commit();
        place(100, 100);
        frame();
        assertAt(13, 106, 100);
        assertAt(14, 100, 100);
        assertEquals(R.drawable.w4, shown(engine.backgroundImage, WALLPAPERS, 0, 0));
        assertEquals(task, engine.task);

        set(R.string.key_lp_timing, "20");
        assertNotSame(task, engine.task);
        java.lang.reflect.Field timing = service.MyWallpaperEngine.class.getDeclaredField("wallpaperTiming");
        timing.setAccessible(true);
        assertEquals(20000, timing.get(engine));
    }

    @Test
    public void wallpaperliveCyclesTheSystemWallpaperEverySecond() throws InterruptedException {
        ServiceController<Wallpaperlive> live = Robolectric.buildService(Wallpaperlive.class).create().startCommand(0, 1);
        int[] expected = {R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w1};
        List<Integer> seen = new ArrayList<>();
        long start = System.currentTimeMillis();
        while (seen.size() < 4 && System.currentTimeMillis() < start + 8000) {
            Bitmap current = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            int shown = current == null ? 0 : shown(current, WALLPAPERS, 0, 0);
            if (shown != 0 && (seen.isEmpty() || seen.get(seen.size() - 1) != shown)) {
                seen.add(shown);
            }
            Thread.sleep(20);
        }
        live.destroy();
        assertThrows(IllegalStateException.class, () -> live.get().mytimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 1));
        assertEquals(List.of(expected[0], expected[1], expected[2], expected[3]), seen);
        assertTrue(System.currentTimeMillis() - start >= 1900);
    }
}
