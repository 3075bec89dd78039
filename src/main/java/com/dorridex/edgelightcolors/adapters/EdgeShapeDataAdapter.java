/*
 * Binds a list of EdgeShapeModel items into rows that each show a shape image, and gives a green
 * background to the row whose image id matches the shape id saved in preferences. If no id is
 * saved, the line shape is the one highlighted. The saved id is read through CommanUtility on
 * every bind, so a caller that saves a new id and rebinds moves the highlight. Taps go to one
 * outside OnItemClickListener and are throttled to one per second across all rows by the shared
 * lastClickTime.
 */
package com.dorridex.edgelightcolors.adapters;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorridex.edgelightcolors.R;
import com.dorridex.edgelightcolors.models.EdgeShapeModel;
import com.dorridex.edgelightcolors.utility.CommanUtility;
import com.dorridex.edgelightcolors.utility.Constants;

import java.util.ArrayList;
import java.util.List;

public class EdgeShapeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elapsed-realtime stamp of the last tap passed on to the listener. There is one value for the
     * whole adapter, so a tap on one row also blocks taps on every other row for the next second.
     */
    long lastClickTime;
    int selectedPosition;
    /**
     * The constructor replaces this empty list with the caller's list reference, so the item count
     * and binding follow that list.
     */
    private List<EdgeShapeModel> items = new ArrayList<>();
    /**
     * Stays null until setOnItemClickListener is called, and taps made before then are dropped.
     */
    private OnItemClickListener mOnItemClickListener;
    private final Context ctx;
    CommanUtility commanUtility;

    public interface OnItemClickListener {
        void onItemClick(int position, View view, int type);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public EdgeShapeDataAdapter(Context ctx, List<EdgeShapeModel> items) {
        this.selectedPosition = -1;
        this.lastClickTime = 0;
        this.ctx = ctx;
        this.items = items;
        // Preference helper that onBindViewHolder uses to read the saved shape id for each row.
        commanUtility = new CommanUtility(ctx);
    }

    public class ViewHolderMainItem extends RecyclerView.ViewHolder {
        ImageView imgBorderTypeImage;
        RelativeLayout relBorderTypeRoot;

        public ViewHolderMainItem(View itemView) {
            super(itemView);
            imgBorderTypeImage = itemView.findViewById(R.id.imgBorderTypeImage);
            relBorderTypeRoot = itemView.findViewById(R.id.relBorderTypeRoot);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_border_type_data, parent, false);
        return new ViewHolderMainItem(itemView);
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // With this flag off, RecyclerView does not put the holder back into its pool for use
            // at another position. That matters here because binding only ever sets the selected
            // background and never resets it.
            holder.setIsRecyclable(false);
            final ViewHolderMainItem viewHolderMainItem = (ViewHolderMainItem) holder;
            // Reads by getAdapterPosition rather than by the position argument. If the holder has
            // no adapter position, this is -1, get throws, and the catch below ends the bind.
            final EdgeShapeModel borderShape = items.get(holder.getAdapterPosition());
            // An empty saved shape id means nothing was chosen yet, so only the line shape is
            // highlighted.
            if (commanUtility.getPrefString(Constants.SELECTED_BORDER_SHAPE_ID).isEmpty()) {
                // No shape saved yet: highlight the default one
                if (borderShape.getImage_id().equalsIgnoreCase(Constants.BORDER_SHAPE_LINE)) {
                    viewHolderMainItem.relBorderTypeRoot.setBackground(ctx.getResources().getDrawable(R.drawable.bg_type_selected_green));
                }
            } else if (borderShape.getImage_id().equalsIgnoreCase(commanUtility.getPrefString(Constants.SELECTED_BORDER_SHAPE_ID))) {
                // Matching ignores case, so a saved id "abc" highlights an item whose id is "ABC".
                viewHolderMainItem.relBorderTypeRoot.setBackground(ctx.getResources().getDrawable(R.drawable.bg_type_selected_green));
            }
            // The image_url string is parsed as an integer drawable resource id. A non-numeric
            // value throws NumberFormatException, which skips the click listener setup below.
            Glide.with(ctx).load(Integer.valueOf(borderShape.getImage_url())).apply(new RequestOptions().placeholder(R.drawable.default_bg_bordertype).error(R.drawable.default_bg_bordertype)).into(viewHolderMainItem.imgBorderTypeImage);
            viewHolderMainItem.relBorderTypeRoot.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Worked example: a tap at 5000 ms sets lastClickTime to 5000. A tap at 5600
                    // ms gives 600, which is less than 1000, so it is ignored. A tap at 6000 ms
                    // passes.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        if (mOnItemClickListener != null) {
                            // Passes the position captured at bind time, and the type argument is
                            // always 1.
                            mOnItemClickListener.onItemClick(position, v, 1);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is only logged, which can leave the row partly bound.
            e.printStackTrace();
        }
    }


    public int getItemCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }
}
