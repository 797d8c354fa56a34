/*
 * Adapts the address screen's list to five row kinds chosen by view type: 0 a saved-address row, 1
 * a page header, 2 the add-address footer, 3 an address-sharing info snippet, and 4 a separator.
 * onCreateViewHolder builds the matching holder, giving rows and the footer the shared callback
 * and wiring the snippet to AddressInfoSnippetInteraction so it can remove itself.
 * onBindViewHolder reads the inherited items list by position and fills the address, header and
 * snippet holders. An unknown type gets a null holder.
 */
package com.library.zomato.ordering.order.address.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.deprecated.pageHeader.PageHeaderItemViewHolder;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeaderItem;
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable;
import com.library.zomato.ordering.order.address.ui.items.UserAddressInfoItem;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.library.zomato.ordering.order.address.ui.viewholder.AddAddressViewHolder;
import com.library.zomato.ordering.order.address.ui.viewholder.BareViewHolder;
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressViewHolder;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.databinding.PageHeaderBaseBinding;
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderViewHolder2;
import com.zomato.ui.android.sexyadapter.SexyAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class AddressAdapter extends SexyAdapter {
    /**
     * Handed to every UserAddressViewHolder and AddAddressViewHolder created here; the interface
     * itself declares no methods.
     */
    public AddressAdapterCallback listener;

    public interface AddressAdapterCallback {
    }

    public AddressAdapter(AddressAdapterCallback addressAdapterCallback) {
        this.listener = addressAdapterCallback;
    }

    /**
     * The snippet and separator views are built in code from the RecyclerView's context; the other
     * three are inflated from layouts.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        // The checks peel off one type at a time, so the innermost branch handles 4 and the final
        // return handles 0.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            return null;
                        }
                        NitroZSeparator nitroZSeparator = new NitroZSeparator(recyclerView.getContext(), 0);
                        nitroZSeparator.setSeparatorColor(ResourceHelper.getColor(R.color.z_color_separator));
                        nitroZSeparator.setPadding(0, ResourceHelper.getDimensionPixelOffset(R.dimen.size_8), 0, 0);
                        // The wrapper adds no behavior, and type 4 binding sets nothing on it.
                        return new NitroSeparatorViewHolder(nitroZSeparator);
                    }
                    ZImageTextSnippetType33 zImageTextSnippetType33 = new ZImageTextSnippetType33(recyclerView.getContext());
                    // The holder exists before the interaction, so the interaction can ask it for
                    // its current adapter position when the snippet is dismissed.
                    BareViewHolder bareViewHolder = new BareViewHolder(zImageTextSnippetType33);
                    zImageTextSnippetType33.setInteraction(new AddressInfoSnippetInteraction(this, bareViewHolder));
                    // The top margin uses the negative spacing dimension, and the other three sides
                    // use base spacing.
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base), recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini_negative), recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base), recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_base));
                    zImageTextSnippetType33.setLayoutParams(layoutParams);
                    return bareViewHolder;
                }
                // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds
                // the view to the list.
                return new AddAddressViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ordering_user_addresses_recyclerview_footer, recyclerView, false), this.listener);
            }
            // Data binding inflates the header layout; PageHeaderItemViewHolder keeps the binding,
            // and onBindViewHolder sets the header on it.
            PageHeaderBaseBinding pageHeaderBaseBinding = (PageHeaderBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.page_header_layout_uikit, recyclerView, false, null);
            return new PageHeaderItemViewHolder(pageHeaderBaseBinding);
        }
        return new UserAddressViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ordering_user_addresses_recylerview_row, recyclerView, false), this.listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is read again for this position so that each branch can cast both the holder
        // and the item; the casts rely on the holder having been created for the same type.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType == 4) {
                            CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(position);
                        }
                    } else {
                        // Any other item type leaves the snippet view unchanged.
                        CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(position);
                        BareViewHolder bareViewHolder = (BareViewHolder) viewHolder;
                        if (data instanceof UserAddressInfoItem) {
                            ImageTextSnippetDataType33 snippetData = ((UserAddressInfoItem) data).imageTextData;
                            ((ZImageTextSnippetType33) bareViewHolder.itemView).setData(snippetData);
                        }
                    }
                } else {
                    CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(position);
                }
            } else {
                CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(position);
                PageHeaderViewHolder2 pageHeaderViewHolder = (PageHeaderItemViewHolder) viewHolder;
                // The item must be a PaymentPageHeaderItem, or this cast throws
                // ClassCastException.
                PaymentPageHeaderItem item = (PaymentPageHeaderItem) data;
                PaymentPageHeader pageHeader = new PaymentPageHeader(item);
                pageHeaderViewHolder.binding.setPageHeader(pageHeader);
                // executePendingBindings applies the new header right away instead of on the next
                // frame, so the view is filled before it is laid out.
                pageHeaderViewHolder.binding.executePendingBindings();
            }
        } else {
            CustomRecyclerViewData data = (CustomRecyclerViewData) this.items.get(position);
            // Type 0 casts the item to UserAddressItem; a null entry in items reaches the clearing
            // branch below.
            UserAddressViewHolder userAddressViewHolder = (UserAddressViewHolder) viewHolder;
            UserAddressItem item = (UserAddressItem) data;
            // A null item clears every visible field, so a recycled holder shows no text from a
            // previous address.
            if (item == null) {
                userAddressViewHolder.addressListItem.setTitleText("");
                userAddressViewHolder.addressListItem.setSecondaryDescriptionText("");
                userAddressViewHolder.addressListItem.setRightIconFontSource("");
                userAddressViewHolder.addressListItem.setBottomButtonData(null);
                userAddressViewHolder.addressListItem.setIconData(null);
                userAddressViewHolder.addressListItem.setDistanceText(null);
            } else {
                userAddressViewHolder.addressItem = item;
                String displayTitle = item.userAddress.getDisplayTitle();
                userAddressViewHolder.addressListItem.setTitleText(displayTitle);
                String displaySubtitle = item.userAddress.getDisplaySubtitle();
                // A subtitle of only whitespace counts as empty: "  " trims to length 0, and the
                // secondary line is cleared with null.
                if (!TextUtils.isEmpty(displaySubtitle) && displaySubtitle.trim().length() > 0) {
                    userAddressViewHolder.addressListItem.setSecondaryDescriptionText(displaySubtitle);
                } else {
                    userAddressViewHolder.addressListItem.setSecondaryDescriptionText(null);
                }
                String iconFont = ResourceHelper.getString(R.string.iconfont_three_dots_vertical);
                userAddressViewHolder.addressListItem.setRightIconFontSource(iconFont);
                userAddressViewHolder.addressListItem.setShowRightArrow(false);
                // The share button flag is the item's second constructor flag (isSelected, read nowhere else).
                userAddressViewHolder.addressListItem.setupNewActionButtons(item.isSelected);
                // Each tag is set when it is non-null, otherwise it is hidden (setTag1Data needs
                // non-null data).
                if (item.userAddress.getTag1() != null) {
                    userAddressViewHolder.addressListItem.setTag1Data(item.userAddress.getTag1());
                } else {
                    userAddressViewHolder.addressListItem.binding.frameContainer.setVisibility(View.GONE);
                }
                if (item.userAddress.getTag2() != null) {
                    userAddressViewHolder.addressListItem.setTag2Data(item.userAddress.getTag2());
                } else {
                    userAddressViewHolder.addressListItem.binding.secondaryTag.setVisibility(View.GONE);
                }
                // Each optional field below is passed null when missing, so a recycled row drops
                // the previous address's button, icon or distance.
                if (item.getButtonData() != null) {
                    ButtonData buttonData = item.getButtonData();
                    userAddressViewHolder.addressListItem.setBottomButtonData(buttonData);
                } else {
                    userAddressViewHolder.addressListItem.setBottomButtonData(null);
                }
                // An icon whose code is empty is treated as no icon.
                if (item.userAddress.getIcon() != null && !TextUtils.isEmpty(item.userAddress.getIcon().getCode())) {
                    IconData icon = item.userAddress.getIcon();
                    userAddressViewHolder.addressListItem.setIconData(icon);
                } else {
                    userAddressViewHolder.addressListItem.setIconData(null);
                }
                if (!TextUtils.isEmpty(item.userAddress.getDistance())) {
                    String distance = item.userAddress.getDistance();
                    userAddressViewHolder.addressListItem.setDistanceText(distance);
                } else {
                    userAddressViewHolder.addressListItem.setDistanceText(null);
                }
                // The item's showDivider flag decides whether this row draws a bottom separator.
                userAddressViewHolder.addressListItem.setShowBottomSeparator(item.showDivider);
            }
            // For an expanded item, SwitchingRunnable is posted with the adapter, the value 5 and
            // the holder; post queues it on the UI thread, so it runs after this bind returns.
            if (item != null && item.isExpanded) {
                userAddressViewHolder.itemView.post(new SwitchingRunnable(this, 5, userAddressViewHolder));
            }
        }
    }
}
