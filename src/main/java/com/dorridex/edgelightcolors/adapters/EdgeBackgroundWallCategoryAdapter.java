/*
 * Shows category names as rounded rows and forwards taps to an optional listener. The adapter does
 * not track the highlighted row itself. Each bind compares the row's position with the static
 * MainActivity.SELECTED_BACKGROUND_CATEGORY, so the caller must update that field and notify the
 * adapter for the highlight to move. The adapter keeps a single last-tap time, so a tap within one
 * second of the last accepted tap on any row is dropped.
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
import com.dorridex.edgelightcolors.models.EdgeBackgroundCategoryModel;
import com.dorridex.edgelightcolors.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class EdgeBackgroundWallCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context ctx;
    private List<EdgeBackgroundCategoryModel> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Read and written only by setAnimation, where it holds the highest position already animated.
     * Starting at -1 lets position 0 qualify first.
     */
    int selectedPosition = -1;
    /**
     * One timestamp is shared by every row, so it throttles taps across the whole list, not per
     * row.
     */
    long lastClickTime = 0;


    public EdgeBackgroundWallCategoryAdapter(Context context, List<EdgeBackgroundCategoryModel> items) {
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
            // Fetches the item by the holder's current adapter position. The highlight test and
            // the callback use the bound position instead.
            final EdgeBackgroundCategoryModel obj = items.get(holder.getAdapterPosition());

            viewHolderMainItem.txtStaticCategoryName.setText(obj.getName());

            // The selected row gets a filled white background with black text. Every other row
            // gets a white outline with white text. Both branches set both properties, so no state
            // leaks between binds.
            if (MainActivity.SELECTED_BACKGROUND_CATEGORY == position) {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_fill_white));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.black));
            } else {
                viewHolderMainItem.relStaticWallpaperNameRoot.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_bg_empty_white));
                viewHolderMainItem.txtStaticCategoryName.setTextColor(ctx.getResources().getColor(R.color.colorWhite));

            }

            viewHolderMainItem.relStaticWallpaperNameRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return;
                    }
                    // The time is recorded only for accepted taps. With taps at 0, 600 and 1100
                    // ms, the first is accepted, the second is dropped (600 < 1000), and the third
                    // is accepted because 1100 is measured from the first tap.
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (mOnItemClickListener != null) {
                        // The type argument is always 1 here.
                        mOnItemClickListener.onItemClick(position, v, 1);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates a row only when its position is beyond every position animated so far. After rows 0
     * to 4 have slid in, rebinding row 2 does not animate it again.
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
        // Item ids equal positions, so they do not stay attached to a category if the list
        // changes.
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
