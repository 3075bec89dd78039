/*
 * Shows edge-shape category names as rounded rows and forwards taps to an optional listener. The
 * highlighted row comes from the static MainActivity.SELECTED_BORDERTYPE_CATEGORY, checked on
 * every bind, so the caller updates that field and then notifies the adapter. Unlike the
 * background category list, only the background changes here, never the text color. The adapter
 * keeps a single last-tap time, so all rows share one one-second throttle.
 */
package com.dorridex.edgelightcolors.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.EdgeShapeCategoryModel;
import com.dorridex.edgelightcolors.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class EdgeShapeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context ctx;
    private List<EdgeShapeCategoryModel> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * The highest position setAnimation has animated. The value -1 lets the first row animate.
     */
    int selectedPosition = -1;
    /**
     * A single value for the whole list, so a quick tap on another row is ignored as well.
     */
    long lastClickTime = 0;


    public EdgeShapeCategoryAdapter(Context context, List<EdgeShapeCategoryModel> items) {
        this.ctx = context;
        this.items = items;
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bg_wallpaper_category_name, parent, false);
        return new ViewHolderMainItem(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            holder.setIsRecyclable(false);
            final ViewHolderMainItem viewHolderMainItem = (ViewHolderMainItem) holder;
            // Reads the model at the holder's current adapter position. The highlight and the
            // callback below use the bound position.
            final EdgeShapeCategoryModel obj = items.get(holder.getAdapterPosition());

            viewHolderMainItem.txtStaticCategoryName.setText(obj.getEdge_shape_category_name());

            // The selected row gets a filled white background and the others a white outline. The
            // text color is never touched, so it stays as the layout defines it.
            if (MainActivity.SELECTED_BORDERTYPE_CATEGORY == position) {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_fill_white));
            } else {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_empty_white));
            }

            viewHolderMainItem.relStaticWallpaperNameRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    // The time updates only for taps that pass. A second tap 999 ms after an
                    // accepted one is dropped, while one at 1000 ms passes.
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (mOnItemClickListener != null) {
                        // Sends the bound position with type 1. The listener must map it to its
                        // own category list.
                        mOnItemClickListener.onItemClick(position, v, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides a row in only when its position exceeds every earlier animated position. Scrolling
     * back up therefore shows no animation.
     */
    private void setAnimation(View viewToAnimate, int position) {

        if (position > selectedPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v, int type);
    }


    public class ViewHolderMainItem extends RecyclerView.ViewHolder {
        TextView txtStaticCategoryName;
        RelativeLayout relStaticWallpaperNameRoot;

        public ViewHolderMainItem(View holder) {
            super(holder);
            relStaticWallpaperNameRoot = holder.findViewById(R.id.relStaticWallpaperNameRoot);
            txtStaticCategoryName = holder.findViewById(R.id.txtStaticCategoryName);

        }
    }

}
