/*
 * Shows image presets as rows of thumbnails, with a status icon on the one preset whose id matches
 * the last selected preset saved in preferences. The saved value is read through CommanUtility
 * during each bind, so saving a new id and rebinding moves the icon. Thumbnails are loaded by
 * Glide from each model's display URL. Taps on the image go to an outside OnItemClickListener and
 * are throttled to one per second across the whole adapter.
 */
package com.dorridex.edgelightcolors.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.ImagePresetModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;

import java.util.ArrayList;

public class ImagePresetAdapter extends RecyclerView.Adapter {
    long lastClickTime = 0;
    /**
     * Holds the caller's list directly, so the caller's changes show up on the next count or bind.
     */
    private final ArrayList<ImagePresetModel> arrayList;
    private final Context context;
    private OnItemClickListener mOnItemClickListener;
    CommanUtility commanUtility;


    public interface OnItemClickListener {
        void onItemClick(int position, View view, int type);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public ImagePresetAdapter(Context context, ArrayList<ImagePresetModel> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        commanUtility = new CommanUtility(context);
    }

    /**
     * A static holder, so it keeps no reference to the adapter. It only caches the two image views
     * from row_imagepreset.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imgImagePreset;
        private final ImageView imgImagePresetStatus;

        private MyViewHolder(View v) {
            super(v);
            imgImagePreset = v.findViewById(R.id.imgImagePreset);
            imgImagePresetStatus = v.findViewById(R.id.imgImagePresetStatus);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_imagepreset, parent, false));
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Each of the three branches sets the visibility explicitly. These holders are
            // recycled, so a view that showed the icon for one preset must have it hidden again
            // when bound to another. When nothing is saved, no row shows the icon.
            if (commanUtility.getPrefString(Constants.LAST_SELECTED_IMAGE_PRESET).isEmpty()) {
                ((MyViewHolder) holder).imgImagePresetStatus.setVisibility(View.GONE);
            } else if (commanUtility.getPrefString(Constants.LAST_SELECTED_IMAGE_PRESET).equalsIgnoreCase(arrayList.get(position).getImage_id())) {
                ((MyViewHolder) holder).imgImagePresetStatus.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).imgImagePresetStatus.setVisibility(View.GONE);
            }
            // thumbnail(0.1f) first shows a copy at a tenth of the target size until the full
            // image is ready. The placeholder covers the loading time, and the same drawable
            // replaces a failed load.
            Glide.with(context).load(arrayList.get(position).getDispimg_url()).thumbnail(0.1f).apply(new RequestOptions().placeholder(R.drawable.default_bg_image).error(R.drawable.default_bg_image)).into(((MyViewHolder) holder).imgImagePreset);
            ((MyViewHolder) holder).imgImagePreset.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // lastClickTime is shared by every row, so two taps on different presets
                    // within 1000 ms forward only the first.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        if (mOnItemClickListener != null) {
                            // The click listener is set again on every bind, so the captured
                            // position is the one from this holder's most recent bind. The type is
                            // always 1.
                            mOnItemClickListener.onItemClick(position, v, 1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure such as an index outside the list is only logged, and the row keeps
            // whatever was set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it moves with the item's place in the list rather than
        // staying with the item.
        return position;
    }
}
