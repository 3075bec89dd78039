/*
 * Shows border color swatches, each with a status icon that tells whether it is the color chosen
 * last. On every bind, checkBorderColorStatus compares the preference
 * "SELECTED_BORDER_COLOR_FROM_URL" with the item's image id. The matching row shows a drawable
 * found by name, and every other row shows ic_not_selected_color. Each swatch image loads from the
 * model's URL through Glide. Taps go to an optional listener through a one-second throttle shared
 * by all rows.
 */
package com.dorridex.edgelightcolors.adapters;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.EdgeColorModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;

import java.util.ArrayList;

public class EdgeColorsAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<EdgeColorModel> arrayList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener;
    CommanUtility commanUtility;
    WallpaperManager wallpaperManager;
    private String strBorderColorType;
    /**
     * One timestamp throttles taps on every swatch, not each swatch separately.
     */
    long lastClickTime = 0;

    public EdgeColorsAdapter(Context context, ArrayList<EdgeColorModel> arrayList, String strBorderColorType) {
        this.arrayList = arrayList;
        this.context = context;
        this.strBorderColorType = strBorderColorType;
        commanUtility = new CommanUtility(context);
        wallpaperManager = WallpaperManager.getInstance(context);


    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_border_color, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            // The status icon is set in both branches. Recycled holders therefore never keep a
            // selected icon from an earlier item.
            if (checkBorderColorStatus(position)) {
                // Resolves a drawable by name from the image id: an id of "7" looks up "ic_7".
                // getIdentifier returns 0 when no drawable has that name.
                int resID = context.getResources().getIdentifier("ic_" + arrayList.get(position).getImage_id(), "drawable", context.getPackageName());
                Glide.with(context)
                        .load(resID)
                        .thumbnail(0.10f)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_not_selected_color)
                                .error(R.drawable.ic_not_selected_color))
                        .into(((MyViewHolder) holder).imgBorderColorStatus);
            } else {
                // The unselected icon is loaded explicitly, not left alone, so it replaces
                // whatever the reused view showed before.
                Glide.with(context)
                        .load(R.drawable.ic_not_selected_color)
                        .thumbnail(0.10f)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_not_selected_color)
                                .error(R.drawable.ic_not_selected_color))
                        .into(((MyViewHolder) holder).imgBorderColorStatus);
            }
            // The swatch itself comes from the item's URL, with bg_black shown while loading and
            // on failure.
            Glide.with(context)
                    .load(arrayList.get(position).getImage_url())
                    .thumbnail(0.10f)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_black)
                            .error(R.drawable.bg_black))
                    .into(((MyViewHolder) holder).imgBorderColor);

            ((MyViewHolder) holder).relBorderColorRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    // Only accepted taps move the timestamp. Taps at 0, 900 and 1000 ms give
                    // accept, drop, accept.
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (mOnItemClickListener != null) {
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

    // true when the stored border color matches this item's image id
    private boolean checkBorderColorStatus(int position) {
        // An empty stored value returns false at once, so before any color is chosen no row is
        // marked.
        if (commanUtility.getPrefString("SELECTED_BORDER_COLOR_FROM_URL").isEmpty()) {
            return false;
        } else {
            // The comparison ignores case, so a stored "Red" matches an image id of "red".
            if (commanUtility.getPrefString("SELECTED_BORDER_COLOR_FROM_URL").equalsIgnoreCase(arrayList.get(position).getImage_id())) {
                return true;
            } else {
                return false;
            }

        }

    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, not color ids, so they are not stable if the list is reordered.
        return position;
    }

    public interface OnItemClickListener {
        /**
         * btnType is always 1 from this adapter.
         */
        void onItemClick(int position, View view, int btnType);
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgBorderColor, imgBorderColorStatus;
        private RelativeLayout relBorderColorRoot;

        private MyViewHolder(View itemView) {
            super(itemView);
            imgBorderColor = itemView.findViewById(R.id.imgBorderColor);
            imgBorderColorStatus = itemView.findViewById(R.id.imgBorderColorStatus);
            relBorderColorRoot = itemView.findViewById(R.id.relBorderColorRoot);
        }

    }


}
