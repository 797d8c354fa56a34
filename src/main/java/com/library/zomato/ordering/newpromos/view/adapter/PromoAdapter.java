/*
 * Turns a flat list of section headers, voucher rows and other items into RecyclerView rows,
 * choosing the row kind by the item's class. Headers are built in code as a vertical layout of two
 * text views. Vouchers become PromoViewRenderer views that pass apply taps to the shared
 * PromoItemClickListener. Every other item becomes a thin grey divider. setItems replaces the
 * whole list and redraws every row.
 */
package com.library.zomato.ordering.newpromos.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.newpromos.view.PromoItemClickListener;
import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the promo page: a header per section, its vouchers, and a separator (type 4) between
 * vouchers.
 */
public class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_PROMO = 2;
    private static final int TYPE_SEPARATOR = 4;

    /**
     * Both getters return this same list rather than a copy, so a caller that edits it must notify
     * the adapter itself.
     */
    public final List<CustomRecyclerViewData> items = new ArrayList<>();
    private final PromoItemClickListener listener;

    public PromoAdapter(PromoItemClickListener listener) {
        this.listener = listener;
    }

    public List<CustomRecyclerViewData> getItems() {
        return items;
    }

    public List<CustomRecyclerViewData> promoItems() {
        return items;
    }

    /**
     * Replaces the rows in place. A null argument leaves the list empty, and notifyDataSetChanged
     * rebinds every row because no diff is computed.
     */
    public void setItems(List<? extends CustomRecyclerViewData> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        CustomRecyclerViewData item = items.get(position);
        if (item instanceof PromoHeaderData) {
            return TYPE_HEADER;
        }
        if (item instanceof PromoVHData) {
            return TYPE_PROMO;
        }
        // Any item that is neither a header nor a voucher falls through to the separator type, so
        // it is drawn as a divider with no content.
        return TYPE_SEPARATOR;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            LinearLayout header = new LinearLayout(parent.getContext());
            header.setOrientation(LinearLayout.VERTICAL);
            int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base);
            header.setPadding(padding, padding, padding, 0);
            // onBindViewHolder puts the title in child 0 and the subtitle in child 1, so these two
            // views must stay first and in this order.
            header.addView(new TextView(parent.getContext()));
            header.addView(new TextView(parent.getContext()));
            view = header;
        } else if (viewType == TYPE_PROMO) {
            view = new PromoViewRenderer(parent.getContext(), listener);
        } else {
            view = new View(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)));
            view.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_grey_200));
        }
        // Header and voucher views have no layout params yet, so they get full width and wrap
        // their content height. The separator keeps its fixed pico-spacing height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An empty anonymous subclass is enough here, because RecyclerView.ViewHolder is abstract
        // and all binding reads holder.itemView directly.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomRecyclerViewData item = items.get(position);
        // The itemView checks stop a mismatched view from being cast. Separator rows match neither
        // branch and need no binding.
        if (item instanceof PromoHeaderData && holder.itemView instanceof LinearLayout) {
            PromoHeaderData header = (PromoHeaderData) item;
            LinearLayout layout = (LinearLayout) holder.itemView;
            ((TextView) layout.getChildAt(0)).setText(header.getTitle());
            ((TextView) layout.getChildAt(1)).setText(header.getSubTitle());
            // Headers of an invalid section are drawn at half opacity, as PromoViewRenderer does
            // for their vouchers.
            layout.setAlpha(header.isValid() ? 1f : 0.5f);
        } else if (item instanceof PromoVHData && holder.itemView instanceof PromoViewRenderer) {
            ((PromoViewRenderer) holder.itemView).renderPromo((PromoVHData) item);
        }
    }
}
