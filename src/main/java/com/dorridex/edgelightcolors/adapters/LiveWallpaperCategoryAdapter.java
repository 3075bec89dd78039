/*
 * Lists live-wallpaper category names as rounded labels. The static
 * MainActivity.SELECTED_LIVE_WALLPAPER_CATEGORY decides which label is drawn filled with black
 * text, while the others are drawn as outlines with white text. A category named exactly "Auto
 * Changer" uses blue drawables and the rest use grey ones, which gives four possible looks. To
 * move the highlight, a caller must change the static field and then rebind. Taps are throttled to
 * one per second across all rows and are passed to one outside listener.
 */
package com.dorridex.edgelightcolors.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel;
import com.dorridex.edgelightcolors.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveWallpaperCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stamp of the last tap passed on. It is shared by all rows, so the one-second gap applies
     * across the whole list.
     */
    long lastClickTime;
    /**
     * Used only by setAnimation, where it holds the highest position animated so far. It starts at
     * -1, so position 0 is the first to animate.
     */
    int selectedPosition;
    /**
     * The constructor replaces this empty list with the caller's list reference.
     */
    private List<RippleEffectCategoryModel> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private final Context ctx;

    public interface OnItemClickListener {
        void onItemClick(int position, View view, int type);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public LiveWallpaperCategoryAdapter(Context ctx, List<RippleEffectCategoryModel> items) {
        this.selectedPosition = -1;
        this.lastClickTime = 0;
        this.ctx = ctx;
        this.items = items;
    }

    public class ViewHolderMainItem extends RecyclerView.ViewHolder {
        RelativeLayout relStaticWallpaperNameRoot;
        TextView txtStaticCategoryName;


        public ViewHolderMainItem(View itemView) {
            super(itemView);
            relStaticWallpaperNameRoot = itemView.findViewById(R.id.relStaticWallpaperNameRoot);
            txtStaticCategoryName = itemView.findViewById(R.id.txtStaticCategoryName);
        }
    }

    /**
     * Both category adapters inflate the same row layout, so the view ids bound below must exist
     * in row_ripple_category_name.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ripple_category_name, parent, false);
        return new ViewHolderMainItem(itemView);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The holder is kept out of the reuse pool. Every branch below still sets both the
            // background and the text color, so no style depends on earlier state.
            holder.setIsRecyclable(false);
            final ViewHolderMainItem viewHolderMainItem = (ViewHolderMainItem) holder;
            // Reads by getAdapterPosition, while the highlight test below uses the position
            // argument. Each is the position at the time of binding.
            final RippleEffectCategoryModel categoryModel = items.get(holder.getAdapterPosition());
            viewHolderMainItem.txtStaticCategoryName.setText(categoryModel.getName());
            // Compared by position, not by item, so inserting or removing categories before the
            // selected one shifts the highlight unless the static field is updated too.
            if (MainActivity.SELECTED_LIVE_WALLPAPER_CATEGORY == position) {
                // The name check is exact and case-sensitive, so "auto changer" gets the grey
                // style.
                if (categoryModel.getName().equals("Auto Changer")) {
                    viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_fill_blue));
                    viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.black));
                } else {
                    viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_fill_grey));
                    viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.black));
                }
            } else if (categoryModel.getName().equals("Auto Changer")) {
                // The unselected Auto Changer label gets a blue outline. The text uses the white
                // color resource, while other unselected labels use colorWhite.
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_empty_blue));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.white));
            } else {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_empty_grey));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.colorWhite));
            }
            // Reports the position captured at this bind with type 1, and the one-second check
            // applies across all rows.
            viewHolderMainItem.relStaticWallpaperNameRoot.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, v, 1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding, such as a cast to the wrong holder type, is logged and
            // leaves the row partly styled.
            e.printStackTrace();
        }
    }


    /**
     * Animates a row only if its position is beyond every position animated so far. Example:
     * starting from -1, binding 0 animates it and stores 0. Binding 0 again does nothing, and
     * binding 3 animates it and stores 3.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > this.selectedPosition) {
            viewToAnimate.startAnimation(AnimationUtils.loadAnimation(this.ctx, R.anim.slide_in_bottom));
            this.selectedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it is not tied to a particular category.
        return position;
    }
}
