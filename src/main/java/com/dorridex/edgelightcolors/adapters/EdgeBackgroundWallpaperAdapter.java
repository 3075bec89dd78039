/*
 * Shows wallpaper thumbnails and marks the one whose image id matches the id stored in preferences
 * under Constants.LAST_SELECTED_WALLPAPER. Every bind reads that preference again, so the check
 * mark moves once the caller saves a new id and notifies the adapter. Thumbnails load through
 * Glide. Taps reach an optional listener through a one-second throttle that all rows share.
 */
package com.dorridex.edgelightcolors.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.EdgeBackgroundWallDataModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;

import java.util.ArrayList;

public class EdgeBackgroundWallpaperAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<EdgeBackgroundWallDataModel> arrayList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Preference reader built from the constructor's context. onBindViewHolder queries it on every
     * bind.
     */
    CommanUtility commanUtility;

    /**
     * A single last-accepted-tap time for the whole list. Taps on different thumbnails less than
     * 1000 ms apart are still dropped.
     */
    long lastClickTime = 0;

    public EdgeBackgroundWallpaperAdapter(Context context, ArrayList<EdgeBackgroundWallDataModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        commanUtility = new CommanUtility(context);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_backgroun_wallpaper, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {

            // Three outcomes: an empty stored id hides the mark, a case-insensitive id match shows
            // it, and anything else hides it. The mark must be hidden explicitly because holders
            // here are recycled and may still show it from an earlier item.
            if (commanUtility.getPrefString(Constants.LAST_SELECTED_WALLPAPER).isEmpty()) {
                ((MyViewHolder) holder).imgSelectedImageStatus.setVisibility(View.GONE);
            } else if (commanUtility.getPrefString(Constants.LAST_SELECTED_WALLPAPER).equalsIgnoreCase(arrayList.get(position).getImage_id())) {
                ((MyViewHolder) holder).imgSelectedImageStatus.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).imgSelectedImageStatus.setVisibility(View.GONE);
            }


            // Glide first shows a 10%-size thumbnail of the small image. It shows default_bg_image
            // while loading and again if the load fails.
            Glide.with(context)
                    .load(arrayList.get(position).getImage_small())
                    .thumbnail(0.10f)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.default_bg_image)
                            .error(R.drawable.default_bg_image))
                    .into(((MyViewHolder) holder).imgRailWallpaper);

            ((MyViewHolder) holder).imgRailWallpaper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (mOnItemClickListener != null) {
                        // Passes the position captured at bind time. The listener looks the item
                        // up in its own list by that index.
                        mOnItemClickListener.onItemClick(position, v, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, int btnType);
    }

    /**
     * Caches the thumbnail view and the check-mark view of one row, so binding avoids repeated
     * lookups.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgRailWallpaper, imgSelectedImageStatus;

        private MyViewHolder(View itemView) {
            super(itemView);
            imgSelectedImageStatus = itemView.findViewById(R.id.imgSelectedImageStatus);
            imgRailWallpaper = itemView.findViewById(R.id.imgRailWallpaper);
        }

    }


}
