/*
 * Holds static state shared between the app's screens. This covers the app name and store links
 * used in share text and menu actions, the ordered drawable ids of the image gallery, and the
 * index of the image currently shown full-screen. The fields are public and mutable, so any screen
 * may read or reassign them. The full-view screen writes the position as pages change and reads it
 * back to choose the image to share. GetPhotoItemList supplies a fixed catalog of other apps as
 * list items.
 */
package com.alnezo.bewafasadshayariimage.activity;

import android.graphics.Typeface;
import android.net.Uri;

import com.alnezo.bewafasadshayariimage.R;

import java.util.ArrayList;
import java.util.List;

public class Helper {

    public static Typeface txtface;
    /**
     * Used as the folder name for saved images under external storage and as the lead-in of shared
     * text.
     */
    public static String app_name="Bewafa Shayari Image Collection";
    /**
     * The app's store URL. It is opened by "rate us" and appended to shared text.
     */
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.bewafasadshayariimage";
    /**
     * Opened by the "more apps" menu item as a store developer page.
     */
    public static String account_string = "https://play.google.com/store/apps/developer?id=Example+Developer";
    /**
     * Joined with " Create By : " and app_link to form the text sent when the app itself is
     * shared.
     */
    public static String share_string = "Hey! Check Out Sad Shayari Image Collection,specially created with nice realistic and Sad Lonely Background.";
    public static Uri uri;
    public static String privacy_link = "https://www.facebook.com/notes/example-developer/privacy-policy/100000000000000";

    /**
     * Drawable ids in gallery order; a pager position or FullViewPostion is an index into this
     * array. It holds 104 entries, so valid indexes run from 0 to 103.
     */
    public static Integer[] wishesimages =  {R.drawable.sad1,R.drawable.sad2,R.drawable.sad3,R.drawable.sad4,R.drawable.sad5,R.drawable.sad6,R.drawable.sad7,R.drawable.sad8,R.drawable.sad9,R.drawable.sad10,R.drawable.sad11,R.drawable.sad12,R.drawable.sad13,R.drawable.sad14,R.drawable.sad15,R.drawable.sad16,R.drawable.sad17,R.drawable.sad18,R.drawable.sad19,R.drawable.sad20,R.drawable.sad21,R.drawable.sad22,R.drawable.sad23,R.drawable.sad24,R.drawable.sad25,R.drawable.sad26,R.drawable.sad27,R.drawable.sad28,R.drawable.sad29,R.drawable.sad30,R.drawable.sad31,R.drawable.sad32,R.drawable.sad33,R.drawable.sad34,R.drawable.sad35,R.drawable.sad36,R.drawable.sad37,R.drawable.sad38,R.drawable.sad39,R.drawable.sad40,R.drawable.sad41,R.drawable.sad42,R.drawable.sad43,R.drawable.sad44,R.drawable.sad45,R.drawable.sad46,R.drawable.sad47,R.drawable.sad48,R.drawable.sad49,R.drawable.sad50,R.drawable.sad51,R.drawable.sad53,R.drawable.sad54,R.drawable.sad55,R.drawable.sad56,R.drawable.sad57,R.drawable.sad58,R.drawable.sad59,R.drawable.sad60,R.drawable.sad61,R.drawable.sad62,R.drawable.sad63,R.drawable.sad64,R.drawable.sad65,R.drawable.sad66,R.drawable.sad67,R.drawable.sad68,R.drawable.sad69,R.drawable.sad70,R.drawable.sad71,R.drawable.sad72,R.drawable.sad73,R.drawable.sad74,R.drawable.sad75,R.drawable.sad76,R.drawable.sad77,R.drawable.sad78,R.drawable.sad79,R.drawable.sad80,R.drawable.sad81,R.drawable.sad82,R.drawable.sad83,R.drawable.sad84,R.drawable.sad85,R.drawable.sad86,R.drawable.sad87,R.drawable.sad88,R.drawable.sad89,R.drawable.sad90,R.drawable.sad91,R.drawable.sad92,R.drawable.sad93,R.drawable.sad94,R.drawable.sad95,R.drawable.sad96,R.drawable.sad97,R.drawable.sad98,R.drawable.sad99,R.drawable.sad100,R.drawable.sad101,R.drawable.sad102,R.drawable.sad103,R.drawable.sad104,R.drawable.sad105};
    /**
     * Shared current image index. The full-view pager sets it on each page selection and opens at
     * it, and sharing indexes wishesimages with it. A value outside 0..length-1 would make that
     * lookup throw.
     */
    public static int FullViewPostion = 0;

    public static String FontStylsh = "Montserrat-Light_0.otf";
    /**
     * Static fields are initialised in textual order, so this copies app_name's value at class
     * load. Reassigning app_name later does not change it.
     */
    public static String Edit_Folder_name = app_name;
    /**
     * Prefix of saved file names; the save step appends the current milliseconds and ".jpg", e.g.
     * "Bewafa_shayari" + 12345 gives "Bewafa_shayari12345.jpg".
     */
    public static String savename = "Bewafa_shayari";

    /**
     * Builds a new list on every call, so a caller may change its copy without affecting later
     * calls. Each item pairs a launcher icon resource, a display name and a store URL.
     */
    public static List<MoreAppItemObject> GetPhotoItemList() {


        List<MoreAppItemObject> arr = new ArrayList<MoreAppItemObject>();
        // Entries are added in this fixed order, which becomes their index order in the returned
        // list.
        arr.add(new MoreAppItemObject(R.mipmap.logo_hindinameart, "Hindi Name Art",
                "https://play.google.com/store/apps/details?id=com.example.hindinameart"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_perfectpiano, "Perfect Piano",
                "https://play.google.com/store/apps/details?id=com.example.pianoclassic"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_faceprojectorphotoeditor, "Face Projector Photo Editor",
                "https://play.google.com/store/apps/details?id=com.example.faceprojector"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_flashblinkling, "Automatic Flash On Call & SMS",
                "https://play.google.com/store/apps/details?id=com.example.autoflashoncallsms"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_3dbirdslivewall, "3D Birds Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.threedbirdslivewallpaper"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_3dcubegode, "3D Cube Krishna Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.threedcubegodlivewall"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_3dcubeshivawall, "3D Cube Shiva Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.shivacubelivewall"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_3dphotoframe, "3D Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.threedphotoframe"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_aquariumlivewall, "Aquarium Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.aquariumlivewallpaper"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_bikesphotosuit, "Bike Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.girlsbikephotosuit"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_birthdaycake, "Birthday Cake Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.namephotobdaycake"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_commandophoto, "Commando Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.armycommandophoto"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_cubejesuslivewall, "Jesus 3D Cube Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.jesuslivewallpaper"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_currencyphotoframe, "Money Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.newmoneyphoto"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_gardenphoto, "Garden Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.gardenphotoframe"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_jeansphoto, "Girls Jeans Photo Suit",
                "https://play.google.com/store/apps/details?id=com.example.girlsjeansphoto"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_krishnalivewall, "Radha Krishna Live Wallpaper",
                "https://play.google.com/store/apps/details?id=com.example.radhekrishnalivewall"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_multiwindow, "Multi Window Launcher",
                "https://play.google.com/store/apps/details?id=com.example.multiwindowlauncher"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_threedphotocollage, "3D Photo Collage Maker",
                "https://play.google.com/store/apps/details?id=com.example.threedphotocollage"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_treephotocollagemaker, "3D Tree Pic Collage Maker",
                "https://play.google.com/store/apps/details?id=com.example.treephotocollagemaker"));

        arr.add(new MoreAppItemObject(R.mipmap.logo_villagephotoframe, "Old Villege Photo Frame",
                "https://play.google.com/store/apps/details?id=com.example.oldvillagephoto"));

        // The list holds 21 items.
        return arr;
    }

}
