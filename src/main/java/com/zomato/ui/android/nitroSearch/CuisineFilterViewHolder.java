/*
 * Binds a result-count header row in a list. The constructor looks up the count label, sort
 * button, separator and icons once, and bindData fills them from a CuisineFilterVHData item. Any
 * other object passed to bindData leaves the views as they were.
 */
package com.zomato.ui.android.nitroSearch;

import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.sexyadapter.SexyAdapterViewHolder;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class CuisineFilterViewHolder extends SexyAdapterViewHolder {
    public NitroTextView resultCountView;
    public IconFont filterAppliedIcon;
    public IconFont sortIcon;
    public LinearLayout filterContainer;
    public ZTextButton sortButton;
    public NitroZSeparator separator;

    /**
     * Every id must exist in the inflated layout, because bindData calls methods on these views
     * without null checks.
     */
    public CuisineFilterViewHolder(View view) {
        super(view);
        this.resultCountView = (NitroTextView) view.findViewById(R.id.tv_no_of_res);
        this.filterContainer = (LinearLayout) view.findViewById(R.id.ll_container_filter);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_container_sort);
        ZTextButton zTextButton = (ZTextButton) view.findViewById(R.id.text_button_filters);
        this.sortButton = (ZTextButton) view.findViewById(R.id.text_button_sort);
        this.filterAppliedIcon = (IconFont) view.findViewById(R.id.icon_font_filter_applied);
        this.separator = (NitroZSeparator) view.findViewById(R.id.separator);
        this.sortIcon = (IconFont) view.findViewById(R.id.sort_icon);
    }

    @Override // com.zomato.ui.android.sexyadapter.SexyAdapterViewHolder
    public final void bindData(Object obj) {
        // Objects that are not CustomRecyclerViewData, or that are another subtype of it, return
        // without touching the views, so the row keeps its previous content.
        if (obj instanceof CustomRecyclerViewData) {
            CustomRecyclerViewData customRecyclerViewData = (CustomRecyclerViewData) obj;
            if (customRecyclerViewData == null || !(customRecyclerViewData instanceof CuisineFilterVHData)) {
                return;
            }
            CuisineFilterVHData cuisineFilterVHData = (CuisineFilterVHData) customRecyclerViewData;
            int restaurantCount = cuisineFilterVHData.restaurantCount;
            // A negative count hides the label with INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            if (restaurantCount < 0) {
                this.resultCountView.setVisibility(View.INVISIBLE);
            } else {
                // Exactly 1 picks the singular string and any other count, including 0, picks the
                // plural; for example, 12 formats order_many_restaurant with 12.
                this.resultCountView.setText(ResourceHelper.getStringWithInt(restaurantCount == 1 ? R.string.order_one_restaurant : R.string.order_many_restaurant, restaurantCount));
                this.resultCountView.setVisibility(View.VISIBLE);
            }
            this.sortButton.setText(cuisineFilterVHData.sortText);
            this.filterAppliedIcon.setVisibility(cuisineFilterVHData.filterApplied ? View.VISIBLE : View.GONE);
            // The separator and the down-arrow glyph are reset on every bind, whatever the data
            // holds.
            this.separator.setVisibility(View.GONE);
            this.sortIcon.setText(R.string.iconfont_thin_down_arrow);
        }
    }
}
