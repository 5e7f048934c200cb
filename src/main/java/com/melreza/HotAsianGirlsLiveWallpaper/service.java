/*
 * Runs an animated live wallpaper. Each engine draws a background bitmap stretched to the canvas
 * and moves a set of bubble images across it, in a direction read from the default shared
 * preferences. Frames come from two sources. A Handler re-posts drawRunner every 10 ms while the
 * wallpaper is visible, and a Timer fires every wallpaperTiming milliseconds to draw a frame and,
 * when enabled, step through ten background drawables. Touches swap a tapped bubble's image and
 * can play a sound and push nearby bubbles away. The preference listener copies every change into
 * the engine's fields and restarts the timer when the interval changes.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only builds engines. Every per-wallpaper value lives in MyWallpaperEngine, but step, radius,
 * x_old and y_old below are shared by every engine this service creates.
 */
public class service extends WallpaperService {



    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        // Each call returns a separate engine with its own bubbles, timer and handler.
        return new MyWallpaperEngine();
    }

    /**
     * Grows by 15 on every frame drawn by any engine.
     */
    int step = 15;
    /**
     * Blow radius in pixels. A touch closer than 150 px (22500 when squared) to a bubble's corner
     * moves that bubble out to exactly this distance.
     */
    int radius=150;

    /**
     * Last touch position, overwritten on every touch event.
     */
    float x_old=0,y_old=0;
    /**
     * Holds one wallpaper's bubbles, background and timing. It also listens for preference changes
     * so running animation settings follow the settings screen.
     */
    class MyWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener{


        private SharedPreferences mPreferences;

        // default speed
        private int speed=1;
        /**
         * Number of bubbles drawn. drawLeft, drawRight, drawTop and drawBottom draw that many
         * from the front of the list, and drawRandom recognises only 6, 10 and 14. The value 8
         * is replaced in onCreate.
         */
        private int bubble=8;
        /**
         * Matched in draw. Any value other than left, right, top or bottom, such as the "random"
         * default used in onCreate, selects drawRandom.
         */
        private String bubbleDirection="left";

        /**
         * task and timer are always replaced together by runTimerTask, and the previous timer is
         * cancelled first wherever the interval changes.
         */
        TimerTask task;
        Timer timer;
        /**
         * Milliseconds: the stored seconds times 1000, for example "10" gives 10000.
         */
        private int wallpaperTiming;

        /**
         * Mirrors of boolean preferences: isChangeWallpaper gates the timer slideshow,
         * isChangesound the tap sound, isChangeblow the push effect.
         */
        private boolean isChangeWallpaper=false,isChangesound=false,isChangeblow=false;

        /**
         * drawRunner is posted here. Every draw method clears and re-posts it, so at most one
         * frame is pending on this handler.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw(bubbleDirection);
            }
        };

        /**
         * Checked at the end of every draw method. Once false, the 10 ms chain stops after the
         * current frame.
         */
        private boolean visible = true;

        /**
         * Always 40 entries. Only a prefix is drawn, depending on the bubble count and the
         * direction.
         */
        ArrayList<image> bubbles;

        MyWallpaperEngine()
        {
            bubbles = new ArrayList<>();


            // Sets the static image bounds before any bubble is built; the draw methods compare
            // positions against those bounds.
            image.setHeightWidth(getApplicationContext());
            bubbles.clear();
            // i%4 cycles 0,1,2,3,0…, so i=5 passes 1 and i=39 passes 3.
            for(int i=0;i<40;i++)
            {
                bubbles.add(new image(60,60,i%4));
            }

            // Same bitmap as setBitmap(0), so a frame can be drawn before the preferences are
            // read.
            backgroundImage =  BitmapFactory.decodeResource(getResources(), R.drawable.w1);
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);

            // Registers before reading the values, so a change made after this point still reaches
            // the fields.
            mPreferences = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            mPreferences.registerOnSharedPreferenceChangeListener(this);

            setBackGroundImage(mPreferences);

            // get set wallpaper change time
            wallpaperTiming=Integer.parseInt(mPreferences.getString(service.this.getString(R.string.key_lp_timing), "10"))*1000;
            // get speed
            speed = Integer.parseInt(mPreferences.getString(service.this.getString(R.string.key_lp_speed), "3"));
            // get bubble
            bubble = Integer.parseInt(mPreferences.getString(service.this.getString(R.string.key_lp_bubble), "10"));
            // get direction
            bubbleDirection = mPreferences.getString(service.this.getString(R.string.key_lp_direction), "random");


            // The defaults here are those of onSharedPreferenceChanged, so an unset key keeps its
            // value when another preference changes.
            if (mPreferences.getBoolean(service.this.getString(R.string.key_cb_slidewallpaper),false))
                isChangeWallpaper=true;
            else
                isChangeWallpaper=false;


            // Must come after wallpaperTiming is set, because it becomes the timer period. The zero
            // delay makes the first tick draw a frame right away.
            runTimerTask();

            // Without this, onTouchEvent and so the blow effect never fire.
            setTouchEventsEnabled(true);

        }

        /**
         * Shifts bubbles 0 to 13 by the given offsets, which requires at least 14 bubbles; the
         * list always holds 40. Bubbles 5, 8, 9 and 13 take y_alter for their y shift, and bubbles
         * 12 and 13 take y_move for their x shift.
         */
        void touchEvent(int x_move,int y_move,int y_alter)
        {
            // Only bubble 0 is range-checked. For example, x=10 with x_move=-15 gives -5, which is
            // ≤0, so x jumps to getRandomX instead.
            int current_position=bubbles.get(0).getX()+x_move;
            if(current_position <= 0)
            {
                bubbles.get(0).setX(bubbles.get(0).getRandomX());
            }else
                bubbles.get(0).setX(current_position);
            current_position=bubbles.get(0).getY()+y_move;
            if(current_position <= 0)
            {
                bubbles.get(0).setY(bubbles.get(0).getRandomY());
            }else
                bubbles.get(0).setY(current_position);


            // The rest move without bounds checks. Any that leave the screen are respawned later
            // by the draw methods.
            current_position=bubbles.get(1).getX()+x_move;
            bubbles.get(1).setX(current_position);
            current_position=bubbles.get(1).getY()+y_move;
            bubbles.get(1).setY(current_position);

            current_position=bubbles.get(2).getX()+x_move;
            bubbles.get(2).setX(current_position);
            current_position=bubbles.get(2).getY()+y_move;
            bubbles.get(2).setY(current_position);

            current_position=bubbles.get(3).getX()+x_move;
            bubbles.get(3).setX(current_position);
            current_position=bubbles.get(3).getY()+y_move;
            bubbles.get(3).setY(current_position);

            current_position=bubbles.get(4).getX()+x_move;
            bubbles.get(4).setX(current_position);
            current_position=bubbles.get(4).getY()+y_move;
            bubbles.get(4).setY(current_position);

            current_position=bubbles.get(5).getX()+x_move;
            bubbles.get(5).setX(current_position);
            current_position=bubbles.get(5).getY()+y_alter;
            bubbles.get(5).setY(current_position);

            current_position=bubbles.get(6).getX()+x_move;
            bubbles.get(6).setX(current_position);
            current_position=bubbles.get(6).getY()+y_move;
            bubbles.get(6).setY(current_position);

            current_position=bubbles.get(7).getX()+x_move;
            bubbles.get(7).setX(current_position);
            current_position=bubbles.get(7).getY()+y_move;
            bubbles.get(7).setY(current_position);

            current_position=bubbles.get(8).getX()+x_move;
            bubbles.get(8).setX(current_position);
            current_position=bubbles.get(8).getY()+y_alter;
            bubbles.get(8).setY(current_position);

            current_position=bubbles.get(9).getX()+x_move;
            bubbles.get(9).setX(current_position);
            current_position=bubbles.get(9).getY()+y_alter;
            bubbles.get(9).setY(current_position);

            current_position=bubbles.get(10).getX()+x_move;
            bubbles.get(10).setX(current_position);
            current_position=bubbles.get(10).getY()+y_move;
            bubbles.get(10).setY(current_position);

            current_position=bubbles.get(11).getX()+x_move;
            bubbles.get(11).setX(current_position);
            current_position=bubbles.get(11).getY()+y_move;
            bubbles.get(11).setY(current_position);

            current_position=bubbles.get(12).getX()+y_move;
            bubbles.get(12).setX(current_position);
            current_position=bubbles.get(12).getY()+y_move;
            bubbles.get(12).setY(current_position);

            current_position=bubbles.get(13).getX()+y_move;
            bubbles.get(13).setX(current_position);
            current_position=bubbles.get(13).getY()+y_alter;
            bubbles.get(13).setY(current_position);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {

            // Recorded for every event action (down, move, up), and the blow effect runs on each
            // one.
            x_old=event.getX();
            y_old=event.getY();
            blow_effect(event.getX(),event.getY());
        }

        /**
         * Hit-tests and pushes every bubble, not just the drawn ones, against one touch point.
         */
        public void blow_effect(float touch_x,float touch_y)
        {
            // Re-reads the sound and blow flags on every touch, so they match the stored
            // preferences even before the listener runs.
            get_shared_pref();
            for(int i=0;i<bubbles.size();i++)
            {
                int xBubble  = bubbles.get(i).getX();
                int yBubble = bubbles.get(i).getY();

                // Squared distance from the touch to the bubble's top-left corner, compared with
                // the squared radius to avoid a square root. Example: bubble (100,100), touch
                // (200,180) gives 10000+6400=16400 < 22500, so it is pushed.
                double distance  = Math.pow(xBubble - touch_x,2) + Math.pow(yBubble - touch_y,2) ;

                double circle = Math.pow(radius,2);

                if(touch_x >  bubbles.get(i).getX() && touch_x < bubbles.get(i).getX() + bubbles.get(i).dstWidth && touch_y > bubbles.get(i).getY() && touch_y < bubbles.get(i).getY() + bubbles.get(i).dstHeight)
                {
                    if(isChangesound)
                        play_sound();
                    bubbles.get(i).change_image();
                }

                // Independent of the hit test above: a tapped bubble inside the radius both
                // changes image and is pushed.
                if( distance < circle)
                {
                    if(isChangeblow)
                        move_to(bubbles.get(i),touch_x,touch_y);
                }
            }

        }
        /**
         * Picks one clip by checkbox priority sound2, then sound3, then sound4, falling back to
         * sound1 when none is checked or only sound1 is. A new MediaPlayer is created for each
         * tap.
         */
        public void play_sound()
        {

            SharedPreferences pref =  PreferenceManager.getDefaultSharedPreferences(service.this);

            boolean sound1 = pref.getBoolean(getString(R.string.key_cb_sound1),false);
            boolean sound2 = pref.getBoolean(getString(R.string.key_cb_sound2),false);
            boolean sound3 = pref.getBoolean(getString(R.string.key_cb_sound3),false);
            boolean sound4 = pref.getBoolean(getString(R.string.key_cb_sound4),false);
            String path="";
            if(sound2)
                path="sound2";
            else if(sound3)
                path="sound3";
            else if(sound4)
                path="sound4";
            else
                path="sound1";

            // Looks the clip up by resource name in the raw folder of this package; getIdentifier
            // returns 0 if no resource has that name.
            int resID = getResources().getIdentifier(path, "raw", getPackageName());
            // MediaPlayer.create would hand back a player already prepared, which prepare()
            // rejects, so the player is made unprepared and prepared here once.
            final MediaPlayer mediaPlayer = new MediaPlayer();
            // Released once the clip has played, so taps do not use up the native players.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

            try {
                mediaPlayer.setDataSource(service.this, Uri.parse("android.resource://" + getPackageName() + "/" + resID));
                mediaPlayer.prepare();

            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mediaPlayer.start();
        }

        /**
         * Places the bubble on the blow circle, along the ray from the touch to the bubble.
         * Example: touch (200,200), bubble (200,100) gives angle -π/2, so the new position is
         * (200, 200-150) = (200,50).
         */
        public void move_to(image bubble,float touch_x,float touch_y)
        {
            double angle=Math.atan2(bubble.getY() - touch_y,bubble.getX() - touch_x);
            // The cast truncates toward zero, so positions can land up to a pixel inside the exact
            // circle.
            int x_new = (int)(touch_x  + radius * Math.cos(angle));
            int y_new = (int)(touch_y  + radius * Math.sin(angle));
            bubble.setX(x_new);
            bubble.setY(y_new);
        }

        @Override
        public void onDestroy() {
            // Cancelled before the engine is torn down, so the timer stops drawing onto this
            // engine's surface, and unregistered so that no later change restarts it.
            timer.cancel();
            mPreferences.unregisterOnSharedPreferenceChangeListener(this);
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Posting immediately starts the self-rescheduling 10 ms frame chain.
                handler.post(drawRunner);
            } else {
                // Drops only the pending frame. The Timer keeps calling draw at its own interval.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared so that a frame already running does not re-post itself onto a destroyed
            // surface.
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset,
                                     float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Offsets are not used for drawing. This only forces an extra frame, and the
            // removeCallbacks in each draw method keeps a single pending runner.
            draw(bubbleDirection);
        }

        /**
         * Gives each bubble index a fixed direction, and each larger set repeats the smaller set's
         * assignments. Any count other than 6, 10 or 14 draws only the background.
         */
        void drawRandom() {

            SurfaceHolder holder = getSurfaceHolder();
            step+=15;
            Canvas c = null;
            try{
                c = holder.lockCanvas();
                c.drawColor(Color.BLACK);
                if (c != null) {

                    // scale image
                    Bitmap updatedBackground = Bitmap.createScaledBitmap(backgroundImage, c.getWidth(), c.getHeight(), false);
                    // The background is rescaled to the canvas size on every frame with filtering
                    // off, so its aspect ratio is not kept.
                    c.drawBitmap(updatedBackground, 0, 0, null);

                    if (bubble ==6) {
                        drawCircleCanvasToLeftTop(c, bubbles.get(0));
                        drawCircleCanvasToRightBottom(c, bubbles.get(1));
                        drawCircleCanvasToLeftBottom(c, bubbles.get(2));
                        drawCircleCanvasToBottom(c, bubbles.get(3));
                        drawCircleCanvasToRightTop(c, bubbles.get(4));
                        drawCircleCanvasToRight(c, bubbles.get(5));
                    }
                    else if(bubble ==10)
                    {
                        drawCircleCanvasToLeftTop(c, bubbles.get(0));
                        drawCircleCanvasToRightBottom(c, bubbles.get(1));
                        drawCircleCanvasToLeftBottom(c, bubbles.get(2));
                        drawCircleCanvasToBottom(c, bubbles.get(3));
                        drawCircleCanvasToRightTop(c, bubbles.get(4));
                        drawCircleCanvasToRight(c, bubbles.get(5));

                        drawCircleCanvasToRightBottom(c, bubbles.get(6));
                        drawCircleCanvasToUp(c, bubbles.get(7));
                        drawCircleCanvasToRight(c, bubbles.get(8));
                        drawCircleCanvasToLeft(c, bubbles.get(9));
                    }
                    else if(bubble==14)
                    {
                        drawCircleCanvasToLeftTop(c, bubbles.get(0));
                        drawCircleCanvasToRightBottom(c, bubbles.get(1));
                        drawCircleCanvasToLeftBottom(c, bubbles.get(2));
                        drawCircleCanvasToBottom(c, bubbles.get(3));
                        drawCircleCanvasToRightTop(c, bubbles.get(4));
                        drawCircleCanvasToRight(c, bubbles.get(5));

                        drawCircleCanvasToRightBottom(c, bubbles.get(6));
                        drawCircleCanvasToUp(c, bubbles.get(7));
                        drawCircleCanvasToRight(c, bubbles.get(8));
                        drawCircleCanvasToLeft(c, bubbles.get(9));

                        drawCircleCanvasToLeftTop(c, bubbles.get(10));
                        drawCircleCanvasToRightBottom(c, bubbles.get(11));
                        drawCircleCanvasToLeftBottom(c, bubbles.get(12));
                        drawCircleCanvasToBottom(c, bubbles.get(13));
                    }

                }
            }catch (Exception e)
            {

            }
            finally {
                // Only a canvas that was actually locked is posted back.
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }

            // Clearing first keeps one pending runner even when draw is also entered from the
            // timer task and onOffsetsChanged.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // 10 ms between frames, so at most about 100 frames per second from this chain.
                handler.postDelayed(drawRunner, 10);
            }
        }
        /**
         * Moves the first bubble entries left by speed pixels per frame.
         */
        void drawLeft() {

            SurfaceHolder holder = getSurfaceHolder();
            step+=15;
            Canvas c = null;
            try{
                c = holder.lockCanvas();
                c.drawColor(Color.BLACK);
                if (c != null) {

                    // scale image
                    Bitmap updatedBackground = Bitmap.createScaledBitmap(backgroundImage, c.getWidth(), c.getHeight(), false);
                    c.drawBitmap(updatedBackground, 0, 0, null);

                    // A count above 40 makes bubbles.get throw after 40 draws, and the catch below
                    // ends that frame.
                    for ( int i=0;i<bubble;i++)
                    {
                        drawCircleCanvasToLeft(c, bubbles.get(i));
                    }
                }
            }catch (Exception e)
            {

            }
            finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }

            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 10);
            }
        }
        /**
         * Moves the first bubble entries right by speed pixels per frame.
         */
        void drawRight() {
            SurfaceHolder holder = getSurfaceHolder();
            step+=15;
            Canvas c = null;
            try{
                c = holder.lockCanvas();
                c.drawColor(Color.BLACK);
                if (c != null) {

                    // scale image
                    Bitmap updatedBackground = Bitmap.createScaledBitmap(backgroundImage, c.getWidth(), c.getHeight(), false);
                    c.drawBitmap(updatedBackground, 0, 0, null);

                    for ( int i=0;i<bubble;i++)
                    {
                        drawCircleCanvasToRight(c, bubbles.get(i));
                    }
                }
            }catch (Exception e)
            {

            }
            finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }

            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 10);
            }
        }

        /**
         * Moves the first bubble entries up by speed pixels per frame.
         */
        void drawTop() {
            SurfaceHolder holder = getSurfaceHolder();
            step+=15;
            Canvas c = null;
            try{
                c = holder.lockCanvas();
                c.drawColor(Color.BLACK);
                if (c != null) {

                    // scale image
                    Bitmap updatedBackground = Bitmap.createScaledBitmap(backgroundImage, c.getWidth(), c.getHeight(), false);
                    c.drawBitmap(updatedBackground, 0, 0, null);

                    for ( int i=0;i<bubble;i++)
                    {
                        drawCircleCanvasToUp(c, bubbles.get(i));
                    }
                }
            }catch (Exception e)
            {

            }
            finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }

            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 10);
            }
        }

        /**
         * Moves bubbles down.
         */
        void drawBottom() {
            SurfaceHolder holder = getSurfaceHolder();
            step+=15;
            Canvas c = null;
            try{
                c = holder.lockCanvas();
                c.drawColor(Color.BLACK);
                if (c != null) {

                    // scale image
                    Bitmap updatedBackground = Bitmap.createScaledBitmap(backgroundImage, c.getWidth(), c.getHeight(), false);
                    c.drawBitmap(updatedBackground, 0, 0, null);

                    for ( int i=0;i<bubble;i++)
                    {
                        drawCircleCanvasToBottom(c, bubbles.get(i));
                    }
                }
            }catch (Exception e)
            {

            }
            finally {
                if (c != null) {
                    holder.unlockCanvasAndPost(c);
                }
            }

            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 10);
            }
        }


        /**
         * Moves down-right by speed on both axes. It respawns only once x is past image.width and
         * y is past image.height, so a bubble past just one bound keeps moving off-screen.
         */
        private void drawCircleCanvasToRightBottom(Canvas c, image i) {

            if (i.getX() > image.width && i.getY() > image.height) {
                i.setX(i.getRandomX());
                i.setY(i.getRandomY());
                i.change_image();
            }
            else
            {
                i.setX(i.getX()+speed);
                i.setY(i.getY()+speed);
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);
        }

        /**
         * Moves up-left. It respawns only when both x and y are below 0, and then takes its
         * position from getRandomXend and getRandomYend.
         */
        private void drawCircleCanvasToLeftTop(Canvas c, image i) {
            if (i.getX() < 0 && i.getY() < 0) {
                i.setX(i.getRandomXend());
                i.setY(i.getRandomYend());
                i.change_image();
            }
            else
            {
                i.setX(i.getX()-speed);
                i.setY(i.getY()-speed);
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);

        }

        /**
         * Moves down-left. It respawns once x is below 0 and y is past image.height.
         */
        private void drawCircleCanvasToLeftBottom(Canvas c, image i) {

            if (i.getX() < 0 && i.getY() > image.height) {
                i.setX(i.getRandomXend());
                i.setY(i.getRandomY());
                i.change_image();
            }
            else
            {
                i.setX(i.getX()-speed);
                i.setY(i.getY()+speed);
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);
        }


        /**
         * Moves down while y ≤ image.height, so y equal to the bound still moves one more step.
         * Once past it, the bubble respawns with a new image.
         */
        private void drawCircleCanvasToBottom(Canvas c, image i) {
            if (i.getY() <= image.height ) {
                i.setY(i.getY()+speed);
            }
            else
            {
                i.setX(i.getRandomXany());
                i.setY(i.getRandomY());
                i.change_image();
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);
        }

        /**
         * Moves up-right. It respawns once x is past image.width and y is below 0.
         */
        private void drawCircleCanvasToRightTop(Canvas c, image i) {

            if (i.getX() > image.width && i.getY() < 0) {
                i.setX(i.getRandomX());
                i.setY(i.getRandomYend());
                i.change_image();
            }
            else
            {
                i.setX(i.getX()+speed);
                i.setY(i.getY()-speed);
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);

        }
        /**
         * Moves right while x ≤ image.width, then respawns at getRandomX with y from
         * getRandomYany.
         */
        private void drawCircleCanvasToRight(Canvas c, image i) {

            if (i.getX() <= image.width) {
                i.setX(i.getX()+speed);
            }
            else
            {
                i.setX(i.getRandomX());
                i.setY(i.getRandomYany());
                i.change_image();
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);

        }

        /**
         * Moves up while y ≥ 0. A bubble that stepped below 0 respawns with x taken from
         * getRandomXany and y from getRandomYend.
         */
        private void drawCircleCanvasToUp(Canvas c, image i) {
            if (i.getY() >= 0) {
                i.setY(i.getY()-speed);
            }
            else
            {
                i.setX(i.getRandomXany());
                i.setY(i.getRandomYend());
                i.change_image();
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);
        }

        /**
         * Moves left while x ≥ 0. Once negative, the bubble respawns with x from getRandomXend and
         * y from getRandomYany.
         */
        private void drawCircleCanvasToLeft(Canvas c, image i) {
            if (i.getX() >= 0) {
                i.setX(i.getX()-speed);
            }
            else
            {
                i.setX(i.getRandomXend());
                i.setY(i.getRandomYany());
                i.change_image();
            }
            c.drawBitmap(i.getImage(),i.getX(),i.getY(),null);

        }


        /**
         * Read on every frame. It is replaced by the constructor, by setBackGroundImage, and by
         * the timer task during a slideshow.
         */
        public Bitmap backgroundImage;

        /**
         * Copies the sound and blow checkboxes into the engine's flags; keys that were never
         * stored read as false.
         */
        public void get_shared_pref()
        {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(service.this);
            if (sharedPref.getBoolean(getString(R.string.key_cb_Sound),false))
                isChangesound=true;
            else
                isChangesound=false;

            if (sharedPref.getBoolean(getString(R.string.key_cb_blow),false))
                isChangeblow=true;
            else
                isChangeblow=false;

        }

        /**
         * Any key change re-reads every value, not just the changed key. speed and bubble are read
         * through mPreferences, the rest through the passed-in instance.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {

            // get speed
            speed = Integer.parseInt(mPreferences.getString(service.this.getString(R.string.key_lp_speed), "3"));

            // get bubble
            bubble = Integer.parseInt(mPreferences.getString(service.this.getString(R.string.key_lp_bubble), "10"));

            bubbleDirection  = sharedPreferences.getString(service.this.getString(R.string.key_lp_direction), "random");

            if (sharedPreferences.getBoolean(getString(R.string.key_cb_slidewallpaper),false))
                isChangeWallpaper=true;
            else
                isChangeWallpaper=false;


            if (sharedPreferences.getBoolean(getString(R.string.key_cb_Sound),false))
                isChangesound=true;
            else
                isChangesound=false;

            if (sharedPreferences.getBoolean(getString(R.string.key_cb_blow),false))
                isChangeblow=true;
            else
                isChangeblow=false;

            // get set wallpaper change time
            int newTime = Integer.parseInt(sharedPreferences.getString(service.this.getString(R.string.key_lp_timing), "10"))*1000;
            // The period is fixed when a task is scheduled, so a new interval needs a new Timer.
            // The old one is cancelled so its thread and task stop.
            if (newTime != wallpaperTiming) {
                wallpaperTiming = newTime;
                timer.cancel();
                runTimerTask();
            }

            // get set wall Paper
            setBackGroundImage(sharedPreferences);


        }

        /**
         * The task's index starts at 1, so the first slideshow tick shows w2. After setBitmap(9)
         * shows w10, index reaches 10 and wraps to 0, so w1 comes next. With the slideshow off,
         * index stays put and each tick only draws a frame.
         */
        public void runTimerTask() {
            // set timer to change pic
            task = new TimerTask() {
                int index = 1;
                public void run() {
                    // The Timer's own thread only hands the tick to the handler, so the background,
                    // the bubbles and the frame chain change on one thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(isChangeWallpaper) {
                                setBitmap(index);
                                index++;
                            }
                            // Placed outside the flag check, but index only changes inside it,
                            // so the wrap happens only while the slideshow is on.
                            if(index==10) index=0;
                            draw(bubbleDirection);
                        }
                    });
                }
            };

            timer = new Timer();
            // A stored timing of 0 gives a period of 0, which Timer.schedule rejects with
            // IllegalArgumentException.
            timer.schedule(task, 0, wallpaperTiming);
        }

        /**
         * Applies the chosen wallpaper index; a non-numeric stored value makes parseInt throw
         * NumberFormatException. It runs on every preference change, so it also resets whatever
         * the slideshow was showing.
         */
        public void setBackGroundImage(SharedPreferences sharedPreferences)
        {
            int item = Integer.parseInt(sharedPreferences.getString(service.this.getString(R.string.key_lp_wall), "0"));
            setBitmap(item);
        }

        /**
         * Exact, case-sensitive matches; null would throw here, but every caller passes
         * bubbleDirection, which is always set from preferences with a non-null default.
         */
        private void draw(String direction)
        {
            if(direction.equals("left"))
                drawLeft();
            else if(direction.equals("right"))
                drawRight();
            else if(direction.equals("top"))
                drawTop();
            else if(direction.equals("bottom"))
                drawBottom();
            else
                drawRandom();
        }


        /**
         * Maps index 0–9 to w1–w10 and decodes the drawable anew on every call. Any other index
         * leaves the current background unchanged.
         */
        private void setBitmap(int index)
        {
            switch (index)
            {
                case 0:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w1);
                    break;
                case 1:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w2);
                    break;
                case 2:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w3);
                    break;
                case 3:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w4);
                    break;
                case 4:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w5);
                    break;
                case 5:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w6);
                    break;
                case 6:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w7);
                    break;
                case 7:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w8);
                    break;
                case 8:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w9);
                    break;
                case 9:
                    backgroundImage = BitmapFactory.decodeResource(service.this.getResources(), R.drawable.w10);
                    break;
            }
        }
    }
}
