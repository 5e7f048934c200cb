/*
 * Holds one picker row: a display name and the drawable resource id of its image.
 */
package com.melreza.HotAsianGirlsLiveWallpaper1;

public class ListData {
    String fname;
    int photo;

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public int getPhoto() {
        return photo;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }
}
