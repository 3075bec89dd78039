/*
 * Collects the app's shared key strings, action names, storage paths, durations and small literal
 * values as static fields of one class with no methods. Code elsewhere reads them by name so that
 * whoever writes a preference, extra or broadcast and whoever reads it use the same text. The
 * final fields are compile-time constants. The many non-final statics can be reassigned by any
 * code, and the new value is then seen process-wide. The only field filled by a runtime call,
 * path, gets its value when the class is first initialized.
 */
package com.dorridex.edgelightcolors.utility;

import android.os.Environment;

/**
 * No constructor is declared, so Java supplies a public no-argument one; every member is static,
 * so an instance carries no state.
 */
public class Constants {
    /**
     * Most key values repeat their field name exactly, while some below use lower-case text
     * instead; changing a key's text makes anything stored under the old text unreachable through
     * the new one.
     */
    public static final String CALL_EDGE_STATUS = "CALL_EDGE_STATUS";
    public static final String AWC_LIVE_WALLPAPER_FEATURE = "awc_live_wallpaper_feature";
    public static final String AWC_RIPPLE_FEATURE_STATUS = "awc_ripple_feature_status";
    public static final String RIPPLE_IMAGE_URL_DEFAULT = "ripple_image_url_default";
    public static final String RIPPLE_IMAGE_URL_DEFAULT_AWC = "ripple_image_url_default_awc";
    public static final String RIPPLE_IMAGE_URL_DEFAULT_CHANGE_STATUS = "ripple_image_url_default_change_status";
    public static final String RIPPLE_IMAGE_URL_DEFAULT_NEW = "ripple_image_url_default_new";
    public static final String SELECTED_VIDEO_WALLPAPER_PATH = "SELECTED_VIDEO_WALLPAPER_PATH";
    public static final String SELECTED_VIDEO_WALLPAPER_PATH_AWC = "SELECTED_VIDEO_WALLPAPER_PATH_AWC";
    public static final String SELECTED_VIDEO_WALLPAPER_PATH_UPDATE = "SELECTED_VIDEO_WALLPAPER_PATH_UPDATE";
    public static final String AWC_LIVE_WALLPAPER_FOLDER_STATUS = "awc_live_wallpaper_folder_status";
    /**
     * Unlike the other keys, this value is prefixed with the package name.
     */
    public static final String PREF_HAS_NEW_IMAGE = "com.dorridex.edgelightcolors.hasnewimage";
    public static final String APP_PREFS_CONTEXT="APP_PREFS_CONTEXT";
    /**
     * Both colours are #RRGGBB strings, the form android.graphics.Color.parseColor accepts.
     */
    public static final String COLOR_CODE_FIVE = "#EB1111";
    public static final String COLOR_CODE_SIX = "#11EB37";
    public static final int MAX_GEMS_VALUE = 20;
    public static final String GEMS_WON ="GEMS_WON";
    public static final String GEMS_MORE ="GEMS_MORE";
    public static final String GEMS_INSUFFICIENT ="GEMS_INSUFFICIENT";
    public static final String DEFAULT_GEMS_VALUE = "default_gems_value";
    public static final String TOGGLE_EDGE_LIGHT = "TOGGLE_EDGE_LIGHT";
    public static final String TOGGLE_DISPLAY_OVER = "TOGGLE_DISPLAY_OVER";
    public static final String ENABLE_RIPPLE_EFFECT = "ENABLE_RIPPLE_EFFECT";

    /**
     * Non-final, and its value is readable text with a space rather than key-style text, as is the
     * case for SELECTED_FEATURE_EDGE_LIGHTING.
     */
    public static String SELECTED_FEATURE_MAGICAL_BORDER= "Magical Border";

    public static final String ENABLE_WALLPAPER_CHANGER="ENABLE_WALLPAPER_CHANGER";
    public static final String BROADCAST_CHANGE_RIPPLE_WALLPAPER="BROADCAST_CHANGE_RIPPLE_WALLPAPER";
    public static final String BROADCAST_CHANGE_VIDEO_WALLPAPER="BROADCAST_CHANGE_VIDEO_WALLPAPER";
    public static final String BROADCAST_CHECK_VIDEO_WALLPAPER_CHANGE="BROADCAST_CHECK_VIDEO_WALLPAPER_CHANGE";
    public static final String SELECTED_IMAGE_FROM_RAIL_URL="SELECTED_IMAGE_FROM_RAIL_URL";
    public static final String SELECTED_VIDEO_FROM_MAGICAL_URL="SELECTED_VIDEO_FROM_MAGICAL_URL";
    public static String SELECTED_FEATURE_EDGE_LIGHTING= "EDGE Lighting";
    public static String SELECTED_FEATURE_RIPPLE_EFFECT= "SELECTED_FEATURE_RIPPLE_EFFECT";
    public static String SELECTED_FEATURE_BORDER_COLOR= "SELECTED_FEATURE_BORDER_COLOR";
    public static String SELECTED_FEATURE_BORDER_TYPE= "SELECTED_FEATURE_BORDER_TYPE";
    public static String SELECTED_FEATURE_EDGE_ON_CALL= "SELECTED_FEATURE_EDGE_ON_CALL";
    public static String SELECTED_FEATURE_DISPLAY_OVER_APP= "SELECTED_FEATURE_DISPLAY_OVER_APP";
    public static final String SELECTED_PREDEFINE_COLOR= "SELECTED_PREDEFINE_COLOR";
    public static final String SELECTED_CUSTOM_COLOR= "SELECTED_CUSTOM_COLOR";
    public static final String SELECTED_BORDER_COLOR_FROM_URL= "SELECTED_BORDER_COLOR_FROM_URL";

    /**
     * The six durations fold at compile time to 60, 300, 900, 1800, 3600 and 86400, in ascending
     * order.
     */
    public static final int SELECTED_AWC_FEATURE_DURATION_ONE = 1*60;
    public static final int SELECTED_AWC_FEATURE_DURATION_TWO = 5*60;
    public static final int SELECTED_AWC_FEATURE_DURATION_THREE = 15*60;
    public static final int SELECTED_AWC_FEATURE_DURATION_FOUR = 30*60;
    public static final int SELECTED_AWC_FEATURE_DURATION_FIVE = 60*60;

    /**
     * This is 60*60 taken 24 times, giving 86400, far above the 3600 of FIVE.
     */
    public static final int SELECTED_AWC_FEATURE_DURATION_SIX = 60*60*24;


    /**
     * These two keys use lower-case text, so they do not follow the name-equals-value pattern of
     * most keys here.
     */
    public static final String SELECTED_AWC_FEATURE_DURATION = "selected_awc_feature_duration";

    public static final String SELECTED_AWC_LIVE_WALLPAER_DURATION = "selected_awc_live_wallpaper_duration";


    /**
     * Together with the fields that follow, these values describe one fixed wallpaper entry:
     * category name, type, id, image location and title.
     */
    public static final String LIVE_WALLPAPER_AWC_CATEGORY_NAME = "Auto Changer";
    /**
     * Numeric ids are kept as strings, so they must be compared with equals rather than as
     * numbers.
     */
    public static final String BORDER_COLOR_DEFAULT_ID = "11039";


    public static final String LIVE_WALLPAPER_AWC_TYPE = "wallpaper";


    public static final String LIVE_WALLPAPER_AWC_IMAGE_ID = "live_wallpaper_1010";
    public static final String LIVE_WALLPAPER_AWC_IMAGE_URL = "https://wallpapers.example/images/us1.jpg";
    public static final String LIVE_WALLPAPER_AWC_TITLE = "Live Wallpaper AWC";
    /**
     * These strings match what Boolean.toString produces, so Boolean.parseBoolean turns them back
     * into true and false.
     */
    public static String STATUS_TRUE= "true";
    public static String STATUS_FALSE= "false";

    public static String IMAGE_SELECTION_GALLERY="IMAGE_SELECTION_GALLERY";
    public static String IMAGE_SELECTION_RAIL="IMAGE_SELECTION_RAIL";
    public static String IMAGE_PRESET="IMAGE_PRESET";

    public static String SELECTED_BORDER_STYLE_TEXT= "SELECTED_BORDER_STYLE_TEXT";

    public static String SELECTED_BORDER_STYLE_DEFAULT= "SELECTED_BORDER_STYLE_DEFAULT";
    public static String SELECTED_BORDER_STYLE_REVERSE= "SELECTED_BORDER_STYLE_REVERSE";
    public static String SELECTED_BORDER_STYLE_BOTTOMTOP= "SELECTED_BORDER_STYLE_BOTTOMTOP";
    public static String SELECTED_BORDER_STYLE_TOPBOTTOM= "SELECTED_BORDER_STYLE_TOPBOTTOM";
    public static String SELECTED_BORDER_STYLE_TOPRIGHT= "SELECTED_BORDER_STYLE_TOPRIGHT";
    public static String SELECTED_BORDER_STYLE_BOTTOMLEFT= "SELECTED_BORDER_STYLE_BOTTOMLEFT";



    /**
     * Four separate key names, one for each border colour slot.
     */
    public static String BORDER_ONE_COLOR= "BORDER_ONE_COLOR";
    public static String BORDER_TWO_COLOR= "BORDER_TWO_COLOR";
    public static String BORDER_THREE_COLOR= "BORDER_THREE_COLOR";
    public static String BORDER_FOUR_COLOR= "BORDER_FOUR_COLOR";

    /**
     * These are absolute paths for user 0 and follow the app_<name> directory naming that
     * Context.getDir uses; they are plain strings and are not created here.
     */
    public static String internal_path_image = "/data/user/0/com.dorridex.edgelightcolors/app_Edge Light Colors";
    public static String internal_awc_ripple_path = "/data/user/0/com.dorridex.edgelightcolors/app_Ripple AWC";
    public static String internal_awc_live_wallpaper_path = "/data/user/0/com.dorridex.edgelightcolors/app_Live Wallpaper AWC";

    /**
     * Both subfolder paths repeat the full text of internal_awc_live_wallpaper_path rather than
     * being built from it, so a change to the parent path has to be made in all three places.
     */
    public static String internal_awc_live_wallpaper_path_one = "/data/user/0/com.dorridex.edgelightcolors/app_Live Wallpaper AWC/Live Wallpaper One";
    public static String internal_awc_live_wallpaper_path_two = "/data/user/0/com.dorridex.edgelightcolors/app_Live Wallpaper AWC/Live Wallpaper Two";





    /**
     * The extensions include the leading dot, so they append directly to a base name: "wall" +
     * TEXT_JPG_FORMAT gives "wall.jpg".
     */
    public static String TEXT_JPG_FORMAT= ".jpg";

    public static String TEXT_MP4_FORMAT= ".mp4";

    public static String AD_FREQUNCY_VALUE= "AD_FREQUNCY_VALUE";

    /**
     * These hold single digits as text, from "0" to "5".
     */
    public static String TEXT_ZERO= "0";

    public static String TEXT_ONE= "1";
    public static String TEXT_TWO= "2";
    public static String TEXT_THREE= "3";

    public static String TEXT_FOUR= "4";
    public static String TEXT_FIVE= "5";

    /**
     * These ints are mutable statics. The set has no field for 6, 8 or 9.
     */
    public static int  INT_ZERO= 0;
    public static int  INT_ONE= 1;
    public static int  INT_TWO= 2;
    public static int  INT_THREE= 3;

    public static int  INT_FOUR= 4;
    public static int  INT_FIVE= 5;
    public static int  INT_SEVEN= 7;

    public static int  INT_TEN= 10;

    public static String TEXT_CUSTOM="CUSTOM";
    public static String AD_FREQUNCY_VALUE_TWO= "AD_FREQUNCY_VALUE_TWO";
    public static String AD_FREQUNCY_VALUE_THREE= "AD_FREQUNCY_VALUE_THREE";


    public static String SELECTED_BORDER_SHAPE_ID= "SELECTED_BORDER_SHAPE_ID";

    public static String SELECTED_BORDER_SHAPE_URL= "SELECTED_BORDER_SHAPE_URL";

    public static String DEVICE_HEIGHT= "DEVICE_HEIGHT";

    public static String DEVICE_WIDTH= "DEVICE_WIDTH";

    public static String URL_GET_HELP= "URL_GET_HELP";
    public static final String LIVE_WALLPAPER_AWC_SMALL= "LIVE_WALLPAPER_AWC_IMAGE_SMALL";
    public static final String BORDER_SHAPE_LINE="20031";
    public static String URL_PRIACY_POLICY= "URL_PRIACY_POLICY";

    public static String FROM_SCREEN= "FROM_SCREEN";
    public static String FROM_HOME= "FROM_HOME";
    public static String EDGE_FEATURE_COUNTER= "EDGE_FEATURE_COUNTER";
    public static String JSON_ALL_DATA_RESPONSE= "JSON_ALL_DATA_RESPONSE";
    public static String REMOTE_EDGE_FEATURE_COUNTER= "REMOTE_EDGE_FEATURE_COUNTER";
    public static String REMOTE_RIPPLE_SHOW_STATUS= "REMOTE_RIPPLE_SHOW_STATUS";
    public static String FROM_DIPPLAY_OVER_APP= "FROM_DIPPLAY_OVER_APP";
    public static String STATUS_DISPLAY_OVER= "STATUS_DISPLAY_OVER";


    /**
     * These three fields hold key names, while the *_VALUE fields below hold the unit id text
     * itself.
     */
    public static String ADS_ID_INTERSTITIAL= "ADS_ID_INTERSTITIAL";
    public static String ADS_ID_APPOPEN= "ADS_ID_APPOPEN";
    public static String ADS_ID_REWARD_ADS= "ADS_ID_REWARD_ADS";


    public static int PLEASE_WAIT_SECONDS= 1000;

    /**
     * Non-final, so any code can replace the unit id before an ad is requested.
     */
    public static String ADS_ID_INTERSTITIAL_VALUE= "ca-app-pub-3940256099942544/1033173712";
    public static String ADS_ID_APPOPEN_VALUE= "/6499/example/app-open";
    public static String ADS_ID_REWARD_VIDEO_VALUE= "";

    public static String CATEGORY_NAME_TRENDING= "Trending";
    public static String CATEGORY_NAME_EMOJI= "Emoji";
    public static String CATEGORY_NAME_POPULAR= "Popular";
    public static String CATEGORY_NAME_STICKERS= "Stickers";



    /**
     * Groups three action strings; unlike most fields here they are final and share one dotted
     * prefix.
     */
    public static class ACTION {
        public static final String MAIN_ACTION = "test.action.main";
        public static final String START_ACTION = "test.action.start";
        public static final String STOP_ACTION = "test.action.stop";

    }

    /**
     * If this is passed to startForeground, it must stay non-zero, because that call rejects 0.
     */
    public static final int NOTIFICATION_ID_FOREGROUND_SERVICE = 8466503;
    public static final String ACTION_IN_COMING_CALL = "ACTION_IN_COMING_CALL";
    /**
     * This is computed once, during class initialization, from the public Movies directory plus
     * "/.video"; it is not recomputed if storage state changes later.
     */
    public static String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/.video";


    /**
     * The value is a class name relative to the package, not a file path.
     */
    public static String SPLASH_SCREEN_PATH= "ui.SplashActivity";


    /**
     * These action strings are mutable and use mixed-case text unlike the key constants, so
     * senders and receivers must match the exact case.
     */
    public static String Action_SetLiveWallpaper="actionsetlivewallpaper";
    public static String Action_StopLiveWallpaper="actionStoplivewallpaper";
    public static String Action_FinishLiveWallpaper="actionFinishlivewallpaper";

    public static String Action_DemoLiveWallpaper="actionDemolivewallpaper";
    public static String Action_ChangeWindownManager="actionChangeWindowManager";

    public static String ACTION_APP_OPEN_COUNTER="actionApplylivewallpaper";

    public static String ACTION_APP_OPEN_STATUS="action_app_open_status";
    public static String RIPPLE_WALLPAPER_SAVE_ID="RIPPLE_WALLPAPER_SAVE_ID";








    public static String HOME_REMOTE_CONFIG_DATA="HOME_REMOTE_CONFIG_DATA";
    public static String HOME_REMOTE_CONFIG_URL="HOME_REMOTE_CONFIG_URL";



    /**
     * Lower-case key text, like the AWC duration keys above.
     */
    public static String LAST_SELECTED_WALLPAPER="last_selected_wallpaper";
    public static String LAST_SELECTED_IMAGE_PRESET="last_selected_image_preset";


    public static String imageUrl="";

    public static String TYPE_RIPPLE="TYPE_RIPPLE";
    public static String TYPE_STATICWALLPAPERACTIVITY="TYPE_STATICWALLPAPERACTIVITY";
    public static String EDGE_RATING_FLOW_VALUE="EDGE_RATING_FLOW_VALUE";


}
