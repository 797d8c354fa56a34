/*
 * Keeps its own list of Thumbnail items, filled by setData, and builds each row in code with no
 * layout file: a vertical LinearLayout holding a square image with a name below it. The holder
 * keeps the two child views, so binding needs no view lookups. Each bind installs a click listener
 * that reads the adapter's listener field only at tap time.
 */
package com.zomato.library.mediakit.photos.photos.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.library.mediakit.photos.imageFilters.modals.Thumbnail;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal strip of filter previews: each row shows the filtered thumbnail with the filter's
 * name, and a tap reports the thumbnail to the listener.
 */
public class PhotoFilterAdapter extends RecyclerView.Adapter<PhotoFilterAdapter.FilterViewHolder> {

    public interface Listener {
        void onFilterSelected(Thumbnail thumbnail);
    }

    public Listener listener;
    private final List<Thumbnail> thumbnails = new ArrayList<>();

    /** Replaces the shown thumbnails. */
    public void setData(List<Thumbnail> list) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setData runs again. A null list empties the strip.
        thumbnails.clear();
        if (list != null) {
            thumbnails.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Converts the 72dp image size and the 4dp padding to pixels. At density 2.0 that is 144px
        // and 8px; at 1.5 it is 108px and 6px.
        int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
        int gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(gap, gap, gap, gap);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(image, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        // The name is as wide as the image, so a longer name wraps under it instead of widening
        // the row.
        item.addView(name, new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FilterViewHolder(item, image, name);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        final Thumbnail thumbnail = thumbnails.get(position);
        holder.image.setImageBitmap(thumbnail.bitmap);
        holder.name.setText(thumbnail.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read when the tap happens, so it may be set after binding. With no
                // listener set, the tap is ignored.
                if (listener != null) {
                    listener.onFilterSelected(thumbnail);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        FilterViewHolder(View itemView, ImageView image, TextView name) {
            super(itemView);
            this.image = image;
            this.name = name;
        }
    }
}
