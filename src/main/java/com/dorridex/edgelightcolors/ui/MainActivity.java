/*
 * Builds the main screen from the catalogue lists passed in its intent and from colour and shape
 * data loaded locally. Each horizontal list gets an adapter whose click handler stores the pick in
 * preferences and applies it to the EdgeAnimation drawn by the preview. Category lists keep their
 * pick in static fields and rebuild the item list beneath them whenever it changes. swapList
 * remembers every adapter it installs, so showDefaultView can re-bind all of them. Ripple and live
 * wallpaper downloads run on a single background thread. Each download hands the saved file back
 * to the main thread, which records it and asks the system to apply the matching wallpaper
 * service.
 */
package com.dorridex.edgelightcolors.ui;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.adapters.AwcLiveWallpaperCategoryAdapter;
import com.dorridex.edgelightcolors.adapters.EdgeBackgroundWallCategoryAdapter;
import com.dorridex.edgelightcolors.adapters.EdgeBackgroundWallpaperAdapter;
import com.dorridex.edgelightcolors.adapters.EdgeColorsAdapter;
import com.dorridex.edgelightcolors.adapters.EdgeShapeCategoryAdapter;
import com.dorridex.edgelightcolors.adapters.EdgeShapeDataAdapter;
import com.dorridex.edgelightcolors.adapters.ImagePresetAdapter;
import com.dorridex.edgelightcolors.adapters.LiveWallpaperCategoryAdapter;
import com.dorridex.edgelightcolors.adapters.LiveWallpaperDataAdapter;
import com.dorridex.edgelightcolors.adapters.RippleWallpaperCategoryAdapter;
import com.dorridex.edgelightcolors.colorlight.EdgeAnimation;
import com.dorridex.edgelightcolors.colorlight.EdgeLightPreview;
import com.dorridex.edgelightcolors.livewallpaper.MagicalBorderWallpaperService;
import com.dorridex.edgelightcolors.models.EdgeBackgroundCategoryModel;
import com.dorridex.edgelightcolors.models.EdgeBackgroundWallDataModel;
import com.dorridex.edgelightcolors.models.EdgeColorModel;
import com.dorridex.edgelightcolors.models.EdgeShapeModel;
import com.dorridex.edgelightcolors.models.ImagePresetModel;
import com.dorridex.edgelightcolors.models.LiveWallpaperModel;
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel;
import com.dorridex.edgelightcolors.rippleeffect.RippleWallpaperService;
import com.dorridex.edgelightcolors.utility.AdManagerUtility;
import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;
import com.dorridex.edgelightcolors.utility.LoadJsonContent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main screen, opened by SplashActivity with the catalogue's lists as extras: an edge light
 * preview above the pickers for its colours, shapes, background wallpapers and image presets,
 * and the ripple and live wallpaper categories.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The chip picked in each category list; the adapters read these on every bind.
     */
    public static int SELECTED_BACKGROUND_CATEGORY = 0;
    /**
     * Because these fields are static, a pick stays set for a later instance of this screen in the
     * same process.
     */
    public static int SELECTED_BORDERTYPE_CATEGORY = 0;
    public static int SELECTED_LIVE_WALLPAPER_CATEGORY = 0;
    public static int SELECTED_RIPPLE_WALLPAPER_CATEGORY = 0;

    /**
     * onCreate replaces these lists with the intent extras of the same names.
     */
    ArrayList<EdgeBackgroundCategoryModel> backgroundCategoryModelArrayList = new ArrayList<>();
    ArrayList<ImagePresetModel> imagePresetModelArrayList = new ArrayList<>();
    ArrayList<RippleEffectCategoryModel> rippleEffectCategoryArrayList = new ArrayList<>();
    /**
     * Live and static wallpaper categories reuse the ripple category model: a name plus the JSON
     * text of its items.
     */
    ArrayList<RippleEffectCategoryModel> liveWallpaperCollectionArraylist = new ArrayList<>();
    ArrayList<RippleEffectCategoryModel> staticWallpaperCollectionArraylist = new ArrayList<>();

    CommanUtility commanUtility;
    LoadJsonContent loadJsonContent;
    /**
     * Created in onCreate after backgroundTarget. The target's callbacks read this field only once
     * a load has finished.
     */
    EdgeAnimation edgeAnimation;
    EdgeLightPreview edgePreview;
    ScrollView scrollMain;
    RecyclerView recyclerShapes, recyclerBackgroundWallpapers, recyclerLiveWallpapers;
    /**
     * Kept as a field so the broadcast receiver can re-bind it.
     */
    RippleWallpaperCategoryAdapter rippleCategoryAdapter;
    /** Downloads run here, one at a time, off the main thread. */
    final ExecutorService downloads = Executors.newSingleThreadExecutor();

    /** Re-binds the ripple chips when the ripple wallpaper reports a change. */
    final BroadcastReceiver rippleWallpaperReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only after setRippleWallpapers has created this adapter,
            // so it is never null here.
            rippleCategoryAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Holds one adapter per list currently on screen. swapList replaces a list's old adapter here,
     * and showDefaultView notifies each one.
     */
    List<RecyclerView.Adapter<?>> adapters = new ArrayList<>();
    /**
     * These hold the items behind the shape, background and live lists shown now. Each show method
     * replaces its own list.
     */
    ArrayList<EdgeShapeModel> edgeShapeModelArrayList = new ArrayList<>();
    ArrayList<EdgeBackgroundWallDataModel> backgroundWallpaperArrayList = new ArrayList<>();
    ArrayList<LiveWallpaperModel> liveWallpaperArrayList = new ArrayList<>();

    /** The preview's background; a new load into it clears the one before. */
    CustomTarget<Bitmap> backgroundTarget;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failing cast is logged. It leaves that list, and any list after it, as the empty list
        // it started as.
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
        // The layout must be set before the view lookups below, and before anything that uses
        // those views.
        setContentView(R.layout.activity_main);
        commanUtility = new CommanUtility(this);
        loadJsonContent = new LoadJsonContent(this);
        scrollMain = findViewById(R.id.scrollMain);
        edgePreview = findViewById(R.id.edgePreview);
        recyclerShapes = findViewById(R.id.recyclerShapes);
        recyclerBackgroundWallpapers = findViewById(R.id.recyclerBackgroundWallpapers);
        recyclerLiveWallpapers = findViewById(R.id.recyclerLiveWallpapers);

        // The ad ids are saved to preferences on every start, ahead of the interstitial and
        // rewarded ad loads.
        commanUtility.setPrefString(Constants.ADS_ID_INTERSTITIAL, Constants.ADS_ID_INTERSTITIAL_VALUE);
        commanUtility.setPrefString(Constants.ADS_ID_APPOPEN, Constants.ADS_ID_APPOPEN_VALUE);
        commanUtility.setPrefString(Constants.ADS_ID_REWARD_ADS, Constants.ADS_ID_REWARD_VIDEO_VALUE);
        AdManagerUtility.loadAdsIfNull();
        AdManagerUtility.loadRewardVideoAdsIfNull();

        // Sized from the preview's layout params, so Glide decodes the bitmap to that size. Its
        // callbacks use edgeAnimation, which is assigned below before any load can start.
        backgroundTarget = new CustomTarget<Bitmap>(edgePreview.getLayoutParams().width, edgePreview.getLayoutParams().height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                edgeAnimation.setBitmap(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide calls this when it frees the bitmap, so the preview must stop drawing it.
                edgeAnimation.setBitmap(null);
            }
        };
        edgeAnimation = new EdgeAnimation(this);
        // Stored picks are applied before the preview gets the animation, so the first layout and
        // frame already show them.
        showStoredEdgeLight();
        edgePreview.setEdgeLight(edgeAnimation);

        // Each setup builds its adapters and installs them through setList or swapList, so all of
        // them join the re-bind set.
        setEdgeColors();
        setEdgeShapes();
        setBackgroundWallpapers();
        setImagePresets();
        setRippleWallpapers();
        setLiveWallpapers();

        // Registered last, once rippleCategoryAdapter exists. On Android 13 and later it is not
        // exported, so only a broadcast from this app, sent with its package set, reaches it.
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_CHANGE_RIPPLE_WALLPAPER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(rippleWallpaperReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(rippleWallpaperReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // This undoes the registration made in onCreate. shutdown lets downloads already queued
        // run but accepts no new ones.
        unregisterReceiver(rippleWallpaperReceiver);
        downloads.shutdown();
        super.onDestroy();
    }

    /** Gives the preview the stored colours, shape and background. */
    private void showStoredEdgeLight() {
        try {
            // Colours are applied only once a first colour has been stored. Until then the
            // animation keeps its own colours.
            if (!commanUtility.getPrefString(Constants.BORDER_ONE_COLOR).isEmpty()) {
                edgeAnimation.changeColor(getStoredColors());
            }
            String shapeId = commanUtility.getPrefString(Constants.SELECTED_BORDER_SHAPE_ID);
            String shapeUrl = commanUtility.getPrefString(Constants.SELECTED_BORDER_SHAPE_URL);
            // With no stored shape, the line shape and the first trending drawable are used.
            if (shapeId.isEmpty()) {
                shapeId = Constants.BORDER_SHAPE_LINE;
                shapeUrl = String.valueOf(R.drawable.es_trending_1);
            }
            // The stored resource id is text and is parsed back to an int. If parsing throws, the
            // catch also skips the background load below.
            edgeAnimation.changeShape(shapeId, commanUtility.drawableToBitmap(Integer.parseInt(shapeUrl)));
            if (!commanUtility.getPrefString(Constants.SELECTED_IMAGE_FROM_RAIL_URL).isEmpty()) {
                loadBackground(commanUtility.getPrefString(Constants.SELECTED_IMAGE_FROM_RAIL_URL));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The four stored border colours. */
    private int[] getStoredColors() {
        return edgeColors(commanUtility.getPrefString(Constants.BORDER_ONE_COLOR), commanUtility.getPrefString(Constants.BORDER_TWO_COLOR),
                commanUtility.getPrefString(Constants.BORDER_THREE_COLOR), commanUtility.getPrefString(Constants.BORDER_FOUR_COLOR));
    }

    /** Four "#RRGGBB" colours, with the first again at the end so the light turns without a seam. */
    private static int[] edgeColors(String one, String two, String three, String four) {
        // Example: red, green, blue and white give five ints: red, green, blue, white, then red
        // again.
        return new int[]{Color.parseColor(one), Color.parseColor(two), Color.parseColor(three), Color.parseColor(four), Color.parseColor(one)};
    }

    private void loadBackground(String url) {
        // centerCrop fills the target's size and cuts off whatever overflows it.
        Glide.with(this).asBitmap().load(url).centerCrop().into(backgroundTarget);
    }

    private void setList(int recyclerId, RecyclerView.Adapter<?> adapter) {
        swapList(findViewById(recyclerId), adapter);
    }

    /** Puts a new adapter in place of the list's old one, among those showDefaultView re-binds. */
    private void swapList(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        // A layout manager is added only on the first swap, and later swaps reuse it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        }
        // The old adapter is dropped first so the re-bind set holds one adapter per list. Removing
        // null, or an adapter not in the list, changes nothing.
        adapters.remove(recyclerView.getAdapter());
        adapters.add(adapter);
        recyclerView.setAdapter(adapter);
    }

    private void setEdgeColors() {
        // The four colour groups come from local data, in the same order as recyclerIds, so group
        // i fills list i.
        List<ArrayList<EdgeColorModel>> groups = Arrays.asList(loadJsonContent.getEdgeColorOneLocally(), loadJsonContent.getEdgeColorTwoLocally(),
                loadJsonContent.getEdgeColorThreeLocally(), loadJsonContent.getEdgeColorFourLocally());
        int[] recyclerIds = {R.id.recyclerEdgeColorsOne, R.id.recyclerEdgeColorsTwo, R.id.recyclerEdgeColorsThree, R.id.recyclerEdgeColorsFour};
        // All four listeners share this list, so a pick in any group re-binds all four groups.
        final List<EdgeColorsAdapter> colorAdapters = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            final ArrayList<EdgeColorModel> colors = groups.get(i);
            // The adapter receives the group number, one to four, as text.
            EdgeColorsAdapter adapter = new EdgeColorsAdapter(this, colors, String.valueOf(i + 1));
            adapter.setOnItemClickListener((position, view, btnType) -> {
                // Each listener captures its own group's list, so position indexes into that
                // group.
                EdgeColorModel color = colors.get(position);
                // The id and the four colours are stored before anything else, because
                // getStoredColors below reads them back from preferences.
                commanUtility.setPrefString(Constants.SELECTED_BORDER_COLOR_FROM_URL, color.getImage_id());
                commanUtility.setPrefString(Constants.BORDER_ONE_COLOR, color.getColor_one());
                commanUtility.setPrefString(Constants.BORDER_TWO_COLOR, color.getColor_two());
                commanUtility.setPrefString(Constants.BORDER_THREE_COLOR, color.getColor_three());
                commanUtility.setPrefString(Constants.BORDER_FOUR_COLOR, color.getColor_four());
                for (EdgeColorsAdapter colorAdapter : colorAdapters) {
                    colorAdapter.notifyDataSetChanged();
                }
                edgeAnimation.changeColor(getStoredColors());
                countEdgeFeature();
            });
            colorAdapters.add(adapter);
            setList(recyclerIds[i], adapter);
        }
    }

    private void setEdgeShapes() {
        final EdgeShapeCategoryAdapter categoryAdapter = new EdgeShapeCategoryAdapter(this, loadJsonContent.getBorderShapeCategoryNameLocally());
        categoryAdapter.setOnItemClickListener((position, v, type) -> {
            // The static pick is set before the re-bind and before showEdgeShapes reads it.
            SELECTED_BORDERTYPE_CATEGORY = position;
            categoryAdapter.notifyDataSetChanged();
            showEdgeShapes();
        });
        setList(R.id.recyclerShapeCategories, categoryAdapter);
        showEdgeShapes();
    }

    /** Shows the shapes of the picked category: trending, emoji, popular or stickers. */
    private void showEdgeShapes() {
        // Example: category 2 loads the popular shapes, while 0, and any number other than 1 to 3,
        // falls back to trending.
        if (SELECTED_BORDERTYPE_CATEGORY == 1) {
            edgeShapeModelArrayList = loadJsonContent.getEmojiShapeLocally();
        } else if (SELECTED_BORDERTYPE_CATEGORY == 2) {
            edgeShapeModelArrayList = loadJsonContent.getPopularShapeLocally();
        } else if (SELECTED_BORDERTYPE_CATEGORY == 3) {
            edgeShapeModelArrayList = loadJsonContent.getStickerShapeLocally();
        } else {
            edgeShapeModelArrayList = loadJsonContent.getTrendingShapeLocally();
        }
        // A final copy is taken so a later category change, which replaces the field, does not
        // change which list a click indexes.
        final ArrayList<EdgeShapeModel> shapes = edgeShapeModelArrayList;
        final EdgeShapeDataAdapter shapeAdapter = new EdgeShapeDataAdapter(this, shapes);
        shapeAdapter.setOnItemClickListener((position, view, type) -> {
            EdgeShapeModel shape = shapes.get(position);
            commanUtility.setPrefString(Constants.SELECTED_BORDER_SHAPE_ID, shape.getImage_id());
            // The shape id and resource id are stored as text, the form in which
            // showStoredEdgeLight reads them on the next start.
            commanUtility.setPrefString(Constants.SELECTED_BORDER_SHAPE_URL, shape.getImage_url());
            shapeAdapter.notifyDataSetChanged();
            edgeAnimation.changeShape(shape.getImage_id(), commanUtility.drawableToBitmap(Integer.parseInt(shape.getImage_url())));
            countEdgeFeature();
        });
        swapList(recyclerShapes, shapeAdapter);
    }

    private void setBackgroundWallpapers() {
        final EdgeBackgroundWallCategoryAdapter categoryAdapter = new EdgeBackgroundWallCategoryAdapter(this, backgroundCategoryModelArrayList);
        categoryAdapter.setOnItemClickListener((position, v, type) -> {
            SELECTED_BACKGROUND_CATEGORY = position;
            categoryAdapter.notifyDataSetChanged();
            showBackgroundWallpapers();
        });
        setList(R.id.recyclerBackgroundCategories, categoryAdapter);
        showBackgroundWallpapers();
    }

    /** Shows the wallpapers of the picked category's three rails. */
    private void showBackgroundWallpapers() {
        final ArrayList<EdgeBackgroundWallDataModel> wallpapers = new ArrayList<>();
        // A pick past the last category leaves the list empty instead of failing.
        if (SELECTED_BACKGROUND_CATEGORY < backgroundCategoryModelArrayList.size()) {
            EdgeBackgroundCategoryModel category = backgroundCategoryModelArrayList.get(SELECTED_BACKGROUND_CATEGORY);
            for (String rail : new String[]{category.getRail1Content(), category.getRail2Wallpapers(), category.getRail3Wallpapers()}) {
                // Each rail is parsed on its own. Bad JSON or a missing key stops that rail at the
                // bad item, but items read before it and the other rails are kept.
                try {
                    if (!rail.isEmpty()) {
                        JSONArray railWallpapers = new JSONArray(rail);
                        for (int i = 0; i < railWallpapers.length(); i++) {
                            JSONObject wallpaper = railWallpapers.getJSONObject(i);
                            wallpapers.add(new EdgeBackgroundWallDataModel(wallpaper.getString("image_id"), wallpaper.getString("image_small"), wallpaper.getString("image_url")));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        backgroundWallpaperArrayList = wallpapers;
        final EdgeBackgroundWallpaperAdapter wallpaperAdapter = new EdgeBackgroundWallpaperAdapter(this, wallpapers);
        wallpaperAdapter.setOnItemClickListener((position, view, btnType) -> {
            EdgeBackgroundWallDataModel wallpaper = wallpapers.get(position);
            commanUtility.setPrefString(Constants.LAST_SELECTED_WALLPAPER, wallpaper.getImage_id());
            // The full image URL is stored so that showStoredEdgeLight loads this background again
            // on the next start.
            commanUtility.setPrefString(Constants.SELECTED_IMAGE_FROM_RAIL_URL, wallpaper.getImage_url());
            wallpaperAdapter.notifyDataSetChanged();
            loadBackground(wallpaper.getImage_url());
            countEdgeFeature();
        });
        swapList(recyclerBackgroundWallpapers, wallpaperAdapter);
    }

    private void setImagePresets() {
        final ImagePresetAdapter presetAdapter = new ImagePresetAdapter(this, imagePresetModelArrayList);
        presetAdapter.setOnItemClickListener((position, view, type) -> {
            // This indexes imagePresetModelArrayList itself, the same list the adapter was built
            // with.
            ImagePresetModel preset = imagePresetModelArrayList.get(position);
            commanUtility.setPrefString(Constants.LAST_SELECTED_IMAGE_PRESET, preset.getImage_id());
            // Presets share the background key with rail wallpapers, so whichever was picked last
            // is restored on the next start.
            commanUtility.setPrefString(Constants.SELECTED_IMAGE_FROM_RAIL_URL, preset.getImage_url());
            presetAdapter.notifyDataSetChanged();
            loadBackground(preset.getImage_url());
            // A preset's colours go only to the preview. Unlike a colour pick, they are not
            // stored, so a restart shows the stored colours again.
            edgeAnimation.changeColor(edgeColors(preset.getEdgecolor_hex1(), preset.getEdgecolor_hex2(), preset.getEdgecolor_hex3(), preset.getEdgecolor_hex4()));
            countEdgeFeature();
        });
        setList(R.id.recyclerImagePresets, presetAdapter);
    }

    /** The ripple categories, shown when the remote config allows them. */
    private void setRippleWallpapers() {
        rippleCategoryAdapter = new RippleWallpaperCategoryAdapter(this, rippleEffectCategoryArrayList);
        rippleCategoryAdapter.setOnItemClickListener((position, view, type) -> {
            SELECTED_RIPPLE_WALLPAPER_CATEGORY = position;
            rippleCategoryAdapter.notifyDataSetChanged();
            // The category is read on the main thread, and only that one object passes to the
            // download thread.
            final RippleEffectCategoryModel category = rippleEffectCategoryArrayList.get(position);
            downloads.execute(() -> {
                try {
                    // Only the first image of the category is used as the ripple image.
                    JSONObject image = new JSONArray(category.getData()).getJSONObject(0);
                    // The image is saved under its id in app storage, replacing any earlier file
                    // with that name.
                    final File file = download(image.getString("image_url"), new File(getFilesDir(), image.getString("image_id")));
                    // Preferences and the wallpaper chooser are handled back on the main thread,
                    // after the file is complete.
                    runOnUiThread(() -> {
                        commanUtility.setPrefString(Constants.RIPPLE_IMAGE_URL_DEFAULT_NEW, file.getPath());
                        commanUtility.setPrefString(Constants.RIPPLE_IMAGE_URL_DEFAULT_CHANGE_STATUS, Constants.STATUS_TRUE);
                        // Picking a single ripple image turns the Auto Changer off.
                        commanUtility.setPrefString(Constants.AWC_RIPPLE_FEATURE_STATUS, Constants.STATUS_FALSE);
                        setLiveWallpaper(RippleWallpaperService.class);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        setList(R.id.recyclerRippleCategories, rippleCategoryAdapter);
        // The list shows only when the stored remote value is exactly 1. Any other value hides it.
        findViewById(R.id.recyclerRippleCategories).setVisibility(commanUtility.getPrefInteger(Constants.REMOTE_RIPPLE_SHOW_STATUS) == 1 ? View.VISIBLE : View.GONE);
    }

    private void setLiveWallpapers() {
        final LiveWallpaperCategoryAdapter categoryAdapter = new LiveWallpaperCategoryAdapter(this, liveWallpaperCollectionArraylist);
        categoryAdapter.setOnItemClickListener((position, view, type) -> {
            SELECTED_LIVE_WALLPAPER_CATEGORY = position;
            categoryAdapter.notifyDataSetChanged();
            showLiveWallpapers();
        });
        setList(R.id.recyclerLiveCategories, categoryAdapter);
        showLiveWallpapers();
    }

    /**
     * Shows the wallpapers of the picked live wallpaper category; the Auto Changer lists the
     * ripple categories instead.
     */
    private void showLiveWallpapers() {
        // Nothing changes when the pick is past the last category, so the list keeps its previous
        // adapter.
        if (SELECTED_LIVE_WALLPAPER_CATEGORY >= liveWallpaperCollectionArraylist.size()) {
            return;
        }
        if (liveWallpaperCollectionArraylist.get(SELECTED_LIVE_WALLPAPER_CATEGORY).getName().equals(Constants.LIVE_WALLPAPER_AWC_CATEGORY_NAME)) {
            AwcLiveWallpaperCategoryAdapter awcAdapter = new AwcLiveWallpaperCategoryAdapter(this, rippleEffectCategoryArrayList);
            // Here a click downloads a whole ripple category for the Auto Changer, not a single
            // video.
            awcAdapter.setOnItemClickListener((position, v, type) -> startRippleAutoChanger(rippleEffectCategoryArrayList.get(position)));
            swapList(recyclerLiveWallpapers, awcAdapter);
            return;
        }
        final ArrayList<LiveWallpaperModel> wallpapers = new ArrayList<>();
        // Bad JSON or a missing key stops parsing at that item, and the items read before it are
        // still shown.
        try {
            JSONArray items = new JSONArray(liveWallpaperCollectionArraylist.get(SELECTED_LIVE_WALLPAPER_CATEGORY).getData());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                wallpapers.add(new LiveWallpaperModel(item.getString("image_id"), item.getString("image_small"), item.getString("video_url")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        liveWallpaperArrayList = wallpapers;
        final LiveWallpaperDataAdapter wallpaperAdapter = new LiveWallpaperDataAdapter(this, wallpapers);
        wallpaperAdapter.setOnItemClickListener((position, view, type) -> {
            final LiveWallpaperModel wallpaper = wallpapers.get(position);
            // Each click queues its own download. With only one thread, downloads finish in the
            // order they were clicked.
            downloads.execute(() -> {
                try {
                    // The video is named by its id plus the mp4 suffix, so picking it again
                    // overwrites the same file.
                    final File file = download(wallpaper.getVideo_url(), new File(getFilesDir(), wallpaper.getImage_id() + Constants.TEXT_MP4_FORMAT));
                    runOnUiThread(() -> {
                        commanUtility.setPrefString(Constants.SELECTED_VIDEO_FROM_MAGICAL_URL, wallpaper.getImage_id());
                        // The path is stored before the chooser opens, because the video engine
                        // reads it whenever it becomes visible.
                        commanUtility.setPrefString(Constants.SELECTED_VIDEO_WALLPAPER_PATH, file.getPath());
                        wallpaperAdapter.notifyDataSetChanged();
                        setLiveWallpaper(MagicalBorderWallpaperService.class);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });
        swapList(recyclerLiveWallpapers, wallpaperAdapter);
    }

    /**
     * Downloads the category's images into the Auto Changer's ripple folder in place of the ones
     * there, turns the Auto Changer on and asks for the ripple wallpaper, which turns through them.
     */
    private void startRippleAutoChanger(final RippleEffectCategoryModel category) {
        downloads.execute(() -> {
            try {
                // The folder is created if missing. listFiles returns null when the path cannot be
                // listed, hence the null check.
                File folder = new File(Constants.internal_awc_ripple_path);
                folder.mkdirs();
                File[] old = folder.listFiles();
                for (int i = 0; old != null && i < old.length; i++) {
                    // Old images are deleted first, so only the new category's images are left to
                    // cycle through.
                    old[i].delete();
                }
                JSONArray images = new JSONArray(category.getData());
                for (int i = 0; i < images.length(); i++) {
                    // A failed download stops the remaining ones and skips enabling the feature.
                    // Images already saved stay in the folder.
                    download(images.getJSONObject(i).getString("image_url"), new File(folder, images.getJSONObject(i).getString("image_id")));
                }
                runOnUiThread(() -> {
                    commanUtility.setPrefString(Constants.AWC_RIPPLE_FEATURE_STATUS, Constants.STATUS_TRUE);
                    // A stored duration of 0 is treated as unset and replaced with the first
                    // duration.
                    if (commanUtility.getPrefInteger(Constants.SELECTED_AWC_FEATURE_DURATION) == 0) {
                        commanUtility.setPrefInteger(Constants.SELECTED_AWC_FEATURE_DURATION, Constants.SELECTED_AWC_FEATURE_DURATION_ONE);
                    }
                    setLiveWallpaper(RippleWallpaperService.class);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static File download(String url, File file) throws IOException {
        // Streams straight from the URL into the file, replacing any file already there, and
        // try-with-resources closes the stream either way. Android refuses network use on the main
        // thread, so this is called only from the downloads thread.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Asks the system to set one of this app's live wallpapers. */
    private void setLiveWallpaper(Class<?> service) {
        try {
            // Opens the system preview for the given service of this app. If a device has no
            // handler, the exception is only logged.
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, service));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts an applied pick; once the count passes the remote ad frequency it starts again and
     * the interstitial is shown.
     */
    private void countEdgeFeature() {
        // Example: if manageEdgeAdCounterStatus turns true on the fourth count, the counter goes
        // 1, 2, 3, 4, then resets to 0 as the ad shows.
        commanUtility.setPrefInteger(Constants.EDGE_FEATURE_COUNTER, commanUtility.getPrefInteger(Constants.EDGE_FEATURE_COUNTER) + 1);
        if (commanUtility.manageEdgeAdCounterStatus()) {
            commanUtility.setPrefInteger(Constants.EDGE_FEATURE_COUNTER, 0);
            AdManagerUtility.displayAdmobFulScreenAd(this);
        }
    }

    /**
     * Puts the screen back to its default state, after an ad has closed: every list re-bound from
     * the stored picks, scrolled to the top.
     */
    public void showDefaultView() {
        // Each list's current adapter is re-bound once.
        for (RecyclerView.Adapter<?> adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
        // The scroll goes back to the top so the preview is in view again.
        scrollMain.scrollTo(0, 0);
    }

    /**
     * Tells a running MainActivity that the ripple wallpaper may have changed.
     */
    public static void sendBroadcastToCheckRippleWallpaperStatus(Context context) {
        Intent intent = new Intent(Constants.BROADCAST_CHANGE_RIPPLE_WALLPAPER);
        // Setting the package limits delivery to this app, which lets the receiver registered as
        // not exported receive it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
