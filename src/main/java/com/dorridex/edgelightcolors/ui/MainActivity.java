package com.dorridex.edgelightcolors.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorridex.edgelightcolors.models.EdgeBackgroundCategoryModel;
import com.dorridex.edgelightcolors.models.ImagePresetModel;
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel;
import com.dorridex.edgelightcolors.utility.Constants;

import java.util.ArrayList;

/**
 * The main screen, opened by SplashActivity with the catalogue's lists as extras.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The chip picked in each category list; the adapters read these on every bind.
     */
    public static int SELECTED_BACKGROUND_CATEGORY = 0;
    public static int SELECTED_BORDERTYPE_CATEGORY = 0;
    public static int SELECTED_LIVE_WALLPAPER_CATEGORY = 0;
    public static int SELECTED_RIPPLE_WALLPAPER_CATEGORY = 0;

    ArrayList<EdgeBackgroundCategoryModel> backgroundCategoryModelArrayList = new ArrayList<>();
    ArrayList<ImagePresetModel> imagePresetModelArrayList = new ArrayList<>();
    ArrayList<RippleEffectCategoryModel> rippleEffectCategoryArrayList = new ArrayList<>();
    ArrayList<RippleEffectCategoryModel> liveWallpaperCollectionArraylist = new ArrayList<>();
    ArrayList<RippleEffectCategoryModel> staticWallpaperCollectionArraylist = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            backgroundCategoryModelArrayList = (ArrayList<EdgeBackgroundCategoryModel>) intent.getSerializableExtra("backgroundCategoryModelArrayList");
            imagePresetModelArrayList = (ArrayList<ImagePresetModel>) intent.getSerializableExtra("imagePresetModelArrayList");
            rippleEffectCategoryArrayList = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("rippleEffectCategoryArrayList");
            liveWallpaperCollectionArraylist = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("liveWallpaperCollectionArraylist");
            staticWallpaperCollectionArraylist = (ArrayList<RippleEffectCategoryModel>) intent.getSerializableExtra("staticWallpaperCollectionArraylist");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the screen back to its default state, after an ad has closed.
     */
    public void showDefaultView() {
    }

    /**
     * Tells a running MainActivity that the ripple wallpaper may have changed.
     */
    public static void sendBroadcastToCheckRippleWallpaperStatus(Context context) {
        Intent intent = new Intent(Constants.BROADCAST_CHANGE_RIPPLE_WALLPAPER);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
