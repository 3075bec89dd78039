/*
 * Lists ripple-wallpaper category names as rounded labels. The one whose position equals the
 * static MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY is drawn filled grey with black text, and
 * the rest are drawn as grey outlines with white text. A caller moves the highlight by changing
 * that static field and then rebinding. Taps are passed to one outside listener, throttled to one
 * per second across all rows.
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

public class RippleWallpaperCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single stamp for the whole adapter, so a tap on any label blocks taps on every label for
     * 1000 ms.
     */
    long lastClickTime;
    /**
     * Used only by setAnimation, as the highest position animated so far. It starts at -1.
     */
    int selectedPosition;
    /**
     * The constructor replaces this default with the caller's list reference, so size and items
     * follow that list.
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


    public RippleWallpaperCategoryAdapter(Context ctx, List<RippleEffectCategoryModel> items) {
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
     * Uses the same row layout as the live-wallpaper category list, so both adapters depend on the
     * same view ids.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ripple_category_name, parent, false);
        return new ViewHolderMainItem(itemView);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // The holder stays out of the reuse pool. Both branches below set the background and
            // the text color, so each bind fully decides the look.
            holder.setIsRecyclable(false);
            final ViewHolderMainItem viewHolderMainItem = (ViewHolderMainItem) holder;
            // The item comes from getAdapterPosition, and the highlight uses the position
            // argument. A holder with no adapter position makes get throw, which the catch
            // handles.
            final RippleEffectCategoryModel categoryModel = items.get(holder.getAdapterPosition());
            viewHolderMainItem.txtStaticCategoryName.setText(categoryModel.getName());
            // Matches by index, not by item. If the list changes order or size, the static value
            // points at whatever sits at that index.
            if (MainActivity.SELECTED_RIPPLE_WALLPAPER_CATEGORY == position) {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_fill_grey));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.black));
            } else {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_empty_grey));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.colorWhite));
            }
            // Reports the bind-time position with type 1 after the shared one-second check.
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
            // A failure while binding is only logged, and the row may keep its inflated default
            // look.
            e.printStackTrace();
        }
    }

    /**
     * Example: with selectedPosition at 2, binding 1 does nothing. Binding 5 starts
     * slide_in_bottom and stores 5, so each position animates at most once while positions only
     * increase.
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
        // The id equals the position, so it does not stay with a category when the list changes.
        return position;
    }
}
