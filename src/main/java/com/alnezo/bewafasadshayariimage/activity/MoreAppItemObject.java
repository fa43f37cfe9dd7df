/*
 * Plain holder whose three public fields are set once by the constructor and then read or changed
 * directly, with no checks.
 */
package com.alnezo.bewafasadshayariimage.activity;

/**
 * One entry of Helper.GetPhotoItemList: the app's icon resource id, its name and its store link.
 */
public class MoreAppItemObject {

    public int image;
    public String name;
    public String link;

    public MoreAppItemObject(int image, String name, String link) {
        this.image = image;
        this.name = name;
        this.link = link;
    }
}
