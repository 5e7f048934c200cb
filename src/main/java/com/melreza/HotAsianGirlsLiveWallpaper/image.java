/*
 * Holds one scaled picture and a position for it, choosing among pic1 to pic4 by four preference
 * checkboxes, with pic5 when none is set. setHeightWidth must run first: it fills the static
 * context and screen size that every instance uses for resources, preferences and its random start
 * point. The constructor takes the first enabled picture from a start index, change_image then
 * rotates through enabled pictures, and the getRandom methods give coordinates near the edges, the
 * middle or anywhere.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.util.Random;

public class image {
    /**
     * Rotation position used by change_image: after it shows pic1, pic2, pic3 or pic4 it holds 0,
     * 1, 2 or 3.
     */
    int position;
    int dstWidth, dstHeight;
    Random r = new Random();
    /**
     * Set from the static screen size, so setHeightWidth must already have stored positive values,
     * or nextInt throws IllegalArgumentException.
     */
    int x = r.nextInt(width);
    int y = r.nextInt(height);
    Bitmap imagemap;
    public static int width;
    public static int height;
    static Context c;

    public static void setHeightWidth(Context context)
    {
        c=context;
        DisplayMetrics displayMetrics = c.getApplicationContext().getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

    }

    /**
     * width and height here are the scaled picture size, not the screen size; start is both the
     * start index for select_image and the first rotation position.
     */
    image(int width, int height,int start) {
        dstHeight=height;
        dstWidth=width;

        imagemap = Bitmap.createBitmap(BitmapFactory.decodeResource(c.getResources(), R.drawable.bubble));

        position=start;
           int img= select_image(start);
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), img);
        imagemap = Bitmap.createScaledBitmap(bitmap, width, height, false);

    }

    // Advances to the next enabled picture, falling back to pic5 when none is enabled
    public void change_image() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        boolean check1 = prefs.getBoolean(c.getString(R.string.key_cb_leaf1), false);
        boolean check2 = prefs.getBoolean(c.getString(R.string.key_cb_leaf2), false);
        boolean check3 = prefs.getBoolean(c.getString(R.string.key_cb_leaf3), false);
        boolean check4 = prefs.getBoolean(c.getString(R.string.key_cb_leaf4), false);


        // Each step tries the picture after the current one and advances the position even when
        // that picture is off, so one call can fall through several steps. Example: position 1
        // with only leaf1 enabled skips pic3 and pic4, then shows pic1 and sets position 0.
        if (position == 0) {
            if (check2 == true) {
                change(R.drawable.pic2);
                position = 1;
                return;
            }else if(check2 == false){
                position=1;
            }

        }
            if (position == 1) {
                if (check3 == true) {
                    change(R.drawable.pic3);
                    position = 2;
                    return;
                }

                else if(check3 == false){
                    position=2;
                }
            }

            if (position == 2) {
                if (check4 == true) {
                    change(R.drawable.pic4);
                    position = 3;
                    return;
                }
                else if(check4 == false){
                    position=3;
                }
            }

            if (position == 3) {
                if (check1 == true) {
                    change(R.drawable.pic1);
                    position = 0;
                    return;
                }

                else if(check1 == false){
                    position=0;
                }
            }


             // Reached only when no step returned. pic5 is shown just when all four flags are off;
             // otherwise the picture stays as it was while the position resets to 0.
             if(check1==false&&check2==false&&check3==false&&check4==false)
                 change(R.drawable.pic5);

                    position = 0;



    }

    public void change(int img) {
        // Decodes at full size, then stretches to the size given to the constructor, ignoring
        // aspect ratio.
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), img);
        imagemap = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
    }

    // Returns the first enabled picture starting at the given index, or pic5 if none is enabled
    public int select_image( int index)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(c);
        boolean check1 = prefs.getBoolean(c.getString(R.string.key_cb_leaf1), false);
        boolean check2 = prefs.getBoolean(c.getString(R.string.key_cb_leaf2), false);
        boolean check3 = prefs.getBoolean(c.getString(R.string.key_cb_leaf3), false);
        boolean check4 = prefs.getBoolean(c.getString(R.string.key_cb_leaf4), false);


        // The scan only moves forward and never wraps: with start index 2 and only leaf1 enabled,
        // the result is pic5.
        if (index == 0) {
            if (check1 == true) {
                return R.drawable.pic1;
            } else if (check1 == false) {
                index = 1;
            }
        }
            if (index == 1) {
                if (check2 == true) {
                    return R.drawable.pic2;
                } else if (check2 == false) {
                    index = 2;
                }

            }

            if (index == 2) {
                if (check3 == true) {
                    return R.drawable.pic3;
                } else if (check3 == false) {
                    index = 3;
                }
            }

            if (index == 3) {
                if (check4 == true) {
                    return R.drawable.pic4;
                }
            }


        return R.drawable.pic5;

    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public Bitmap getImage() {
        return imagemap;
    }

    public void setImage(Bitmap image) {
        this.imagemap = image;
    }

    public int getRandomX() {
        // Gives a value from 0 to 9, the start-edge counterpart of getRandomXend.
        return r.nextInt(10);
    }

    public int getRandomY() {
        return r.nextInt(10);
    }

    public int getRandomXend() {
        // Reduces to nextInt(10) + width - 10, a value from width - 10 to width - 1.
        return r.nextInt(width - (width - 10)) + (width - 10);
    }

    public int getRandomYend() {
        return r.nextInt(height - (height - 10)) + (height - 10);
    }

    public int getRandomXmid() {
        return r.nextInt((width / 2) - ((width / 2) - 10)) + ((width / 2) - 10);
    }

    public int getRandomYmid() {
        // The spread here is 100 rather than 10: a value from height/2 - 100 to height/2 - 1.
        return r.nextInt((height / 2) - ((height / 2) - 100)) + ((height / 2) - 100);
    }

    public int getRandomXany() {
        return r.nextInt(width);
    }

    public int getRandomYany() {
        return r.nextInt(height);
    }
}
