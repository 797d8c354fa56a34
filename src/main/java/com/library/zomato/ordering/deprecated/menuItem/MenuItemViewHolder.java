/*
 * Caches the child views of one menu item row in public fields that binding code sets directly, so
 * no lookup happens at bind time. The views are found once by ID in the constructor, and rootView
 * and itemView refer to the same view.
 */
package com.library.zomato.ordering.deprecated.menuItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.molecules.ZStepper;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {

    public TextView costView;
    public TextView costWithoutDiscountView;
    public TextView totalCostView;
    public TextView totalDiscountCostView;
    public NitroTextView bottomKeyView;
    public NitroTextView bottomValueView;
    public TextView descriptionView;
    public ZStepper stepper;
    public View rootView;
    public View separatorView;
    public NitroTextView quantityView;
    public TextView titleView;
    public ImageView vegNonVegIcon;

    /**
     * Callbacks for the add and remove actions on the row.
     */
    public interface Listener {
        void onAddClicked();

        void onRemoveClicked();
    }

    /**
     * Delegates with a null Listener, for callers that need no add or remove callbacks.
     */
    public MenuItemViewHolder(View view) {
        this(view, null);
    }

    /**
     * findViewById returns null for any ID missing from the inflated layout, so such a field stays
     * null, and a view of another type at that ID makes the cast throw ClassCastException. The
     * layout must hold every ID below for all fields to be usable.
     */
    public MenuItemViewHolder(View view, Listener listener) {
        super(view);
        this.rootView = view;
        this.titleView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_title);
        this.descriptionView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_description);
        this.costView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_cost);
        this.costWithoutDiscountView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_cost_without_discount);
        this.totalCostView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_total_cost);
        this.totalDiscountCostView = (TextView) this.itemView.findViewById(R.id.tv_menu_item_total_discount_cost);
        this.stepper = (ZStepper) this.itemView.findViewById(R.id.stepper_menu_item);
        this.separatorView = this.itemView.findViewById(R.id.menu_item_separator);
        this.vegNonVegIcon = (ImageView) this.itemView.findViewById(R.id.veg_non_veg_icon);
        this.quantityView = (NitroTextView) this.itemView.findViewById(R.id.order_summary_item_quantity);
        this.bottomKeyView = (NitroTextView) this.itemView.findViewById(R.id.tv_menu_item_bottom_key);
        this.bottomValueView = (NitroTextView) this.itemView.findViewById(R.id.tv_menu_item_bottom_value);
    }
}
