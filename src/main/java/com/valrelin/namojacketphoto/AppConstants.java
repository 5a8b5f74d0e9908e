/*
 * Holds the fixed strings the app reads: the asset path of the title font, and the share text and
 * store addresses used by the editor's menu items.
 */
package com.valrelin.namojacketphoto;

public class AppConstants {
    // The title font, in src/main/assets.
    public static final String fontPath = "fonts/title.ttf";
    /**
     * The editor shares this text with appUrl appended directly after it, as EditActivityTest
     * checks.
     */
    public static final String shareText = "Dress your photo in a jacket with this app: ";
    // This app's own store page, and a store search for the maker's other apps.
    public static final String appUrl = "https://play.google.com/store/apps/details?id=com.valrelin.namojacketphoto";
    public static final String moreAppsUrl = "https://play.google.com/store/search?q=valrelin&c=apps";
}
