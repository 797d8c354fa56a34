/*
 * Binds one saved-address row and wires its three taps: the proceed click opens an options menu,
 * the share button logs an event and requests a share link, and the bottom button opens delivery
 * instructions or a bottom sheet. Each handler reads addressItem when tapped, not when the
 * listener is set, so the listeners survive recycling and only the field needs updating on bind.
 * The callback given to the constructor must be the UserAddressesActivity, because every handler
 * casts it.
 */
package com.library.zomato.ordering.order.address.ui.viewholder;

import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationSession;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.order.address.ui.AddressAdapter.AddressAdapterCallback;
import com.library.zomato.ordering.order.address.ui.AddressMenuItemClickListener;
import com.library.zomato.ordering.order.address.ui.AddressShareCallback;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet;
import com.zomato.ui.android.nitro.tablecell.ZListItem;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData;
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction;

import java.util.List;

public final class UserAddressViewHolder extends RecyclerView.ViewHolder {

    public ZListItem addressListItem;
    public ZIconFontTextView shareButton;
    public LinearLayout rightContainer;
    /**
     * Null until a row is bound; while it is null every handler returns without acting.
     */
    public UserAddressItem addressItem = null;

    public UserAddressViewHolder(View view, final AddressAdapterCallback clickCallback) {
        super(view);
        // All three views must exist in the inflated layout, and the casts require these exact
        // view classes.
        addressListItem = (ZListItem) view.findViewById(R.id.zli_user_address);
        shareButton = (ZIconFontTextView) view.findViewById(R.id.btn_share);
        rightContainer = (LinearLayout) view.findViewById(R.id.right_container);
        addressListItem.listItemData.setProceedOnClickListener(v -> showAddressOptions(v, clickCallback));
        addressListItem.refreshView();
        addressListItem.listItemData.setShareBtnClickListener(v -> shareAddress(clickCallback));
        addressListItem.refreshView();
        addressListItem.listItemData.setBottomButtonClickListener(v -> onBottomButtonClicked(clickCallback));
        addressListItem.refreshView();
    }

    /**
     * The row's options menu, anchored to the tapped view: the menu resource's entries first, then
     * the address's own actions, each with its index as item id. Nothing shows when no address is
     * bound or the bound address is no longer in the activity's list. The callback must be the
     * UserAddressesActivity.
     */
    private void showAddressOptions(View view, AddressAdapterCallback clickCallback) {
        UserAddressItem item = addressItem;
        if (item == null) {
            return;
        }
        UserAddressesActivity activity = (UserAddressesActivity) clickCallback;
        int addressId = item.userAddress.getId();
        UserAddress matchedAddress = null;
        List<UserAddress> addresses = activity.getAddresses();
        if (addresses != null) {
            for (UserAddress userAddress : addresses) {
                // Null entries are skipped and the first address with the bound id is used. That
                // entry from the activity's list, not the row's own copy, is handed to the click
                // listener.
                if (userAddress != null && userAddress.getId() == addressId) {
                    matchedAddress = userAddress;
                    break;
                }
            }
        }
        if (matchedAddress == null) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(activity, view, Gravity.END);
        popupMenu.inflate(R.menu.account_page_address_options);
        // Actions come from the row's item, read from its address at this point; a null list
        // leaves only the resource's entries.
        List<ButtonData> menuOptions = item.getActions();
        if (menuOptions != null) {
            Menu menu = popupMenu.getMenu();
            for (int i = 0; i < menuOptions.size(); i++) {
                // Group and order are 0 for every added entry; for example, three actions get item
                // ids 0, 1 and 2.
                menu.add(0, i, 0, menuOptions.get(i).getText());
            }
        }
        popupMenu.setOnMenuItemClickListener(new AddressMenuItemClickListener(activity, matchedAddress, item));
        popupMenu.show();
    }

    /**
     * Logs the share tap, then asks for the address's sharing link; the result opens the share
     * sheet (AddressShareCallback). Nothing happens when no address is bound.
     */
    private void shareAddress(AddressAdapterCallback clickCallback) {
        UserAddressItem item = addressItem;
        if (item == null) {
            return;
        }
        UserAddressesActivity activity = (UserAddressesActivity) clickCallback;
        // The same id is both the event value and the share request key; for example, id 42 is
        // logged as "42".
        int id = item.userAddress.getId();
        CustomEventMetric.TrackingEvent event = LocationAnalytics.INSTANCE.createBaseEvent();
        event.eventName = "ShareAddressTapped";
        // The location session's id and the address-book search source tag the event.
        event.sessionId = LocationSession.Companion.getSessionId();
        event.eventValue = Integer.toString(id);
        event.eventSource = LocationSearchSource.ADDRESS_BOOK.getSource();
        JumboLogger.log(event.build());
        // The repository reports back through AddressShareCallback, which is built with the
        // activity and the same id.
        activity.getAddressRepository().requestAddressShare(id, new AddressShareCallback(activity, id));
    }

    /**
     * The bottom button opens the delivery instructions or a generic bottom sheet, by its click
     * action's data; other action data is ignored.
     */
    private void onBottomButtonClicked(AddressAdapterCallback clickCallback) {
        UserAddressItem item = addressItem;
        // Each step is null-checked, so a missing item, button, click action or action data leads
        // to no action.
        ButtonData buttonData = item != null ? item.getButtonData() : null;
        ActionItemData clickAction = buttonData != null ? buttonData.getClickAction() : null;
        Object actionData = clickAction != null ? clickAction.getActionData() : null;
        // instanceof is false for null, so null action data fails both tests and nothing opens.
        if (actionData instanceof DeliveryInstructionAction) {
            ((UserAddressesActivity) clickCallback).openDeliveryInstructions((DeliveryInstructionAction) actionData);
        } else if (actionData instanceof GenericBottomSheetData) {
            UserAddressesActivity activity = (UserAddressesActivity) clickCallback;
            GenericBottomSheet.newInstance((GenericBottomSheetData) actionData)
                    .show(activity.getSupportFragmentManager(), "GenericBottomSheet");
        }
    }
}
