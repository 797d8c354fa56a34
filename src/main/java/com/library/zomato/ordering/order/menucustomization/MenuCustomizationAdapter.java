/*
 * Turns the section list built by MenuCustomizationActivity into RecyclerView rows.
 * onCreateViewHolder inflates a holder for each type code, and onBindViewHolder casts the row to
 * the model for that code: 1 title header, 2 group header, 3 single-choice group, 4 many-choice
 * group, 5 footer spacer. Choice rows wrap each menu item of the group in a CustomisationSelection
 * and pass the activity's listeners to the check groups. Taps therefore reach the activity, which
 * updates the tree and hands back a rebuilt list.
 */
package com.library.zomato.ordering.order.menucustomization;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.order.menucustomization.models.ChooseManySection;
import com.library.zomato.ordering.order.menucustomization.models.ChooseOneSection;
import com.library.zomato.ordering.order.menucustomization.models.CustomisationSelection;
import com.library.zomato.ordering.order.menucustomization.models.Header;
import com.library.zomato.ordering.order.menucustomization.models.MenuSectionHeader;
import com.library.zomato.ordering.order.menucustomization.viewholders.ChooseManyViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.ChooseOneViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.FooterViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.MenuHeaderViewHolder;
import com.library.zomato.ordering.order.menucustomization.viewholders.SectionHeaderViewHolder;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttonSet.ItemSelectionListener;
import com.zomato.ui.android.buttonSet.ValidatedCheckboxGroup;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.ArrayList;

public final class MenuCustomizationAdapter extends SexyAdapter {
    /**
     * Set by the activity after each setData. While null, check groups are bound without a
     * listener.
     */
    public ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection> chooseManyListener;
    public ItemSelectionListener<CustomisationSelection> chooseOneListener;
    public Context context;
    /**
     * Fixed at construction and passed to each choice view holder when it is created.
     */
    public String currency;
    public boolean currencySuffix;

    public MenuCustomizationAdapter(Context context, String currency, boolean currencySuffix) {
        super(context);
        this.context = context;
        this.currency = currency;
        this.currencySuffix = currencySuffix;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CustomRecyclerViewData data = (CustomRecyclerViewData) getItems().get(position);
        // The row's model class follows from its type code, so a code that does not match its
        // model fails at the cast.
        switch (data.getType()) {
            case 4:
                ChooseManyViewHolder holder = ((ChooseManyViewHolder) viewHolder);
                ChooseManySection section = (ChooseManySection) getItems().get(position);
                ValidatedCheckboxGroup.ValidatedSelectionListener<CustomisationSelection> listener = chooseManyListener;

                // Wrappers are rebuilt on every bind from each item's current isSelected, so the
                // boxes show the tree as it stands after each refreshList.
                ArrayList items = new ArrayList<>();
                for (ZMenuItem item : section.group.getItems()) {
                    items.add(new CustomisationSelection(item, section.group, holder.textColor, holder.badgeColor, item.getIsSelected()));
                }
                holder.checkGroup.setItemsWithSidePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), items);

                if (listener != null) {
                    holder.checkGroup.setCheckboxListener(listener);
                }
                break;

            // Same as case 4, but the group receives the single-choice listener.
            case 3:
                ChooseOneViewHolder chooseOneHolder = (ChooseOneViewHolder) viewHolder;
                ChooseOneSection chooseOneSection = (ChooseOneSection) getItems().get(position);
                ItemSelectionListener<CustomisationSelection> oneListener = chooseOneListener;

                ArrayList radioItems = new ArrayList<>();
                for (ZMenuItem item : chooseOneSection.group.getItems()) {
                    radioItems.add(new CustomisationSelection(item, chooseOneSection.group, chooseOneHolder.textColor, chooseOneHolder.badgeColor, item.getIsSelected()));
                }
                chooseOneHolder.checkGroup.setItemsWithSidePadding(ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding), radioItems);

                if (oneListener != null) {
                    chooseOneHolder.checkGroup.setItemSelectionListener(oneListener);
                }
                break;

            case 2:
                SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) viewHolder;
                MenuSectionHeader header = (MenuSectionHeader) getItems().get(position);
                headerViewHolder.headerView.bind(header.title, header.subtitle);
                break;

            case 1:
                MenuHeaderViewHolder titleViewHolder = (MenuHeaderViewHolder) viewHolder;
                Header h = (Header) getItems().get(position);
                titleViewHolder.titleView.setText(h.title);
                break;

            // Footer rows (type 5) have nothing to bind.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder = null;

        // Switches on the same type codes that onBindViewHolder reads from getType(), despite the
        // parameter name.
        switch (position) {
            case 1:
                View headerView = LayoutInflater.from(context).inflate(R.layout.menu_custom_header, parent, false);
                holder = new MenuHeaderViewHolder(headerView);
                break;

            case 2:
                View menuSectionHeaderView = LayoutInflater.from(context).inflate(R.layout.item_header_layout, parent, false);
                holder = new SectionHeaderViewHolder(menuSectionHeaderView);
                break;

            case 3:
                View radioView = LayoutInflater.from(context).inflate(R.layout.menu_custom_choose_one, parent, false);
                holder = new ChooseOneViewHolder(radioView, currency, currencySuffix);
                break;

            case 4:
                View customCheckView = LayoutInflater.from(context).inflate(R.layout.menu_custom_choose_many, parent, false);
                holder = new ChooseManyViewHolder(customCheckView, currency, currencySuffix);
                break;

            // The footer is a bare View of fixed height that adds spacing below the last section.
            case 5:
                View footerView = new View(context);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ResourceHelper.getDimensionPixelOffset(R.dimen.rv_footer_height));
                footerView.setLayoutParams(layoutParams);
                holder = new FooterViewHolder(footerView);
                break;
            // An unknown code leaves the holder null.
            default:
                break;
        }

        return holder;
    }
}
