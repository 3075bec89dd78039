/*
 * Binds a list of category models to rows that each hold one radio button labelled with the
 * model's name, and reports a newly checked row to an optional listener. When a row becomes
 * checked, the adapter records that row's position, calls the listener with type 1, and then
 * rebinds every row. On that rebind only the row whose bound position equals the recorded position
 * stays checked. The listener is read when the check happens, so setting it after the rows exist
 * still takes effect.
 */
package com.dorridex.edgelightcolors.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.RippleEffectCategoryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of category names shown as radio buttons; lastCheckedPosition holds the one
 * checked row, none (-1) until one is picked.
 */
public class AwcLiveWallpaperCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context ctx;
    private List<RippleEffectCategoryModel> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int lastCheckedPosition = -1;

    public AwcLiveWallpaperCategoryAdapter(Context context, List<RippleEffectCategoryModel> items) {
        this.ctx = context;
        this.items = items;
    }


    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_awc_live_category_name, parent, false);
        return new ViewHolderMainItem(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Marks this holder so RecyclerView does not return it to the pool while the flag is
            // false.
            holder.setIsRecyclable(false);
            final ViewHolderMainItem viewHolderMainItem = (ViewHolderMainItem) holder;
            final RippleEffectCategoryModel obj = items.get(holder.getAdapterPosition());

            // No position equals the starting value of -1, so every row starts unchecked until the
            // user picks one.
            viewHolderMainItem.rb_select_awc_live_category.setChecked(position == lastCheckedPosition);
            viewHolderMainItem.rb_select_awc_live_category.setText(obj.getName());

            viewHolderMainItem.rb_select_awc_live_category.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // Stores the holder's current adapter position, while the listener below
                        // receives the position captured when the row was bound.
                        lastCheckedPosition = holder.getAdapterPosition();
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position, compoundButton, 1);
                        }
                        // Each row's radio button stands alone rather than sitting in a shared
                        // group. This full rebind is therefore what clears the previously checked
                        // row.
                        notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id follows the slot, not the category, when the list
        // changes.
        return position;
    }

    /**
     * This adapter always passes 1 as type.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, int type);
    }


    public class ViewHolderMainItem extends RecyclerView.ViewHolder {
        RadioButton rb_select_awc_live_category;

        public ViewHolderMainItem(View holder) {
            super(holder);
            rb_select_awc_live_category = holder.findViewById(R.id.rb_select_awc_live_category);

        }
    }

}
