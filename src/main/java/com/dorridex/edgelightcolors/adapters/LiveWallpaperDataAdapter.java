/*
 * Shows live wallpaper previews in rows and marks the one currently playing as this app's magical
 * border wallpaper. The mark is visible only when the active live wallpaper is this app's magical
 * border service and the saved SELECTED_VIDEO_FROM_MAGICAL_URL value matches the item id. Both
 * checks run on every bind, against WallpaperManager and CommanUtility. Taps on a preview go to
 * one outside listener, with a one-second throttle shared by all rows.
 */
package com.dorridex.edgelightcolors.adapters;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.LiveWallpaperModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;

import java.util.ArrayList;

public class LiveWallpaperDataAdapter extends RecyclerView.Adapter {
    private ArrayList<LiveWallpaperModel> arrayList;
    long lastClickTime = 0;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Obtained once in the constructor and asked about the current live wallpaper on each bind. If
     * setup failed, it stays null, and every bind then fails inside its catch.
     */
    WallpaperManager wallpaperManager;
    CommanUtility commanUtility;


    public interface OnItemClickListener {
        void onItemClick(int position, View view, int type);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public LiveWallpaperDataAdapter(Context context, ArrayList<LiveWallpaperModel> arrayList) {
        // A failure here is only logged, which can leave fields null and make later binds or
        // getItemCount throw.
        try {
            this.arrayList = arrayList;
            this.context = context;
            commanUtility = new CommanUtility(context);
            wallpaperManager = WallpaperManager.getInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter instance. It
     * caches the preview image, the tap area and the status label.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relImageLayout;
        private ImageView imgBoderWallpaper;
        private TextView txtMagicalVideoStatus;

        private MyViewHolder(View v) {
            super(v);
            try {
                relImageLayout = v.findViewById(R.id.relImageLayout);
                imgBoderWallpaper = v.findViewById(R.id.imgBoderWallpaper);
                txtMagicalVideoStatus = v.findViewById(R.id.txtMagicalVideoStatus);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_magical_border_wallpaper, parent, false));
    }

    /**
     * WallpaperManager.getWallpaperInfo returns null when no live wallpaper is set. The visibility
     * test checks for null first, so the package and service comparisons run only on real
     * wallpaper info.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Loads the small preview with a tenth-size thumbnail shown first, and uses the same
            // default drawable while loading and on error.
            Glide.with(context).load(arrayList.get(position).getImage_small()).thumbnail(0.1f).apply(new RequestOptions().placeholder(R.drawable.default_preset_wallpaper).error(R.drawable.default_preset_wallpaper)).into(((MyViewHolder) holder).imgBoderWallpaper);
            // The status mark only shows while this app's magical border service is the active live wallpaper
            if (wallpaperManager.getWallpaperInfo() == null || !wallpaperManager.getWallpaperInfo().getPackageName().equals(context.getPackageName()) || !wallpaperManager.getWallpaperInfo().getServiceName().equalsIgnoreCase(context.getResources().getString(R.string.magical_border_service))) {
                ((MyViewHolder) holder).txtMagicalVideoStatus.setVisibility(View.GONE);
            } else if (commanUtility.getPrefString("SELECTED_VIDEO_FROM_MAGICAL_URL").equalsIgnoreCase(arrayList.get(position).getImage_id())) {
                ((MyViewHolder) holder).txtMagicalVideoStatus.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).txtMagicalVideoStatus.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).relImageLayout.setOnClickListener(new View.OnClickListener() {
                // lastClickTime is shared by every row. Example: taps at 2000 ms and 2500 ms on
                // different previews forward only the first.
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        if (mOnItemClickListener != null) {
                            // The position is captured at bind time, and the listener is set again
                            // on every bind, so it follows the latest binding. The type is always
                            // 1.
                            mOnItemClickListener.onItemClick(position, v, 1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure during bind, such as a null wallpaperManager or list, is only logged.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor failed before the list was stored.
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so ids shift when items move.
        return position;
    }
}
