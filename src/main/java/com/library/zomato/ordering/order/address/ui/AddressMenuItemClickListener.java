/*
 * Handles a choice from an address row's popup menu. Edit starts a new location session, logs it
 * together with an edit event, and opens location search for this address under the activity's
 * edit request code. Delete shows a cancelable yes/no dialog whose answer goes to
 * AddressDeleteConfirmListener. Any other menu id is read as an index into the item's action
 * buttons, whose click action data opens either delivery instructions or a generic bottom sheet.
 */
package com.library.zomato.ordering.order.address.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.application.zomato.R;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.location.LocationSession;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.location.model.UserAddressConverter;
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.library.zomato.ordering.utils.LocationAnalytics;
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData;
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction;

public final class AddressMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final UserAddress address;
    public final UserAddressesActivity activity;
    /**
     * Supplies the extra actions; menu ids other than edit and delete index into its getActions()
     * list.
     */
    public final UserAddressItem item;

    public AddressMenuItemClickListener(UserAddressesActivity userAddressesActivity, UserAddress userAddress, UserAddressItem userAddressItem) {
        this.activity = userAddressesActivity;
        this.address = userAddress;
        this.item = userAddressItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        boolean isDeliveryInstruction = true;
        if (itemId == R.id.action_edit) {
            LocationSearchSource locationSearchSource = LocationSearchSource.ADDRESS_BOOK;
            // As in the delete flow, the session is reset before it is read, so the session event
            // and the edit event share a new id.
            LocationSession.Companion.resetSessionId();
            String sessionId = LocationSession.Companion.getSessionId();
            CustomEventMetric.TrackingEvent createPlaceEvent = LocationAnalytics.createPlaceEvent();
            createPlaceEvent.eventName = "AddressBookCreateSession";
            createPlaceEvent.sessionId = sessionId;
            createPlaceEvent.setValue(13, locationSearchSource.getSource());
            JumboLogger.logEvent(createPlaceEvent.build());
            LocationAnalytics.trackSavedLocationEdit(UserAddressConverter.Companion.toZomatoLocation(this.address), sessionId, locationSearchSource.getSource());
            // The search result returns to the activity's onActivityResult under editRequestCode.
            LocationController.LocationHelper.getInstance().startForResult(this.activity, new LocationSearchActivityStarterConfig(this.address, null, locationSearchSource, null, false), this.activity.getEditRequestCode());
        } else if (itemId == R.id.action_delete) {
            // The dialog is built on the activity, and AddressDeleteConfirmListener gets both the
            // activity and the address so it can show the progress overlay and delete by id.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this.activity);
            builder.setMessage(ResourceHelper.getString(R.string.address_delete_ask));
            builder.setPositiveText(ResourceHelper.getString(R.string.yes));
            builder.setNegativeText(ResourceHelper.getString(R.string.no));
            builder.setActionListener(new AddressDeleteConfirmListener(this.activity, this.address));
            // setCancelable(true) lets the user close the dialog without choosing yes or no.
            builder.show().setCancelable(true);
        } else {
            // Example: with three actions, menu id 2 selects the third action and id 3 is ignored;
            // a null action list ignores every such id.
            if (this.item.getActions() != null && itemId < this.item.getActions().size()) {
                ButtonData action = this.item.getActions().get(itemId);
                if (!(action == null || action.getClickAction() == null)) {
                    // isDeliveryInstruction stays true only for DeliveryInstructionAction data. Otherwise
                    // GenericBottomSheetData opens a bottom sheet, and any other data is ignored.
                    if (action.getClickAction().getActionData() == null || !(action.getClickAction().getActionData() instanceof DeliveryInstructionAction)) {
                        isDeliveryInstruction = false;
                    }
                    if (isDeliveryInstruction) {
                        this.activity.openDeliveryInstructions((DeliveryInstructionAction) action.getClickAction().getActionData());
                    } else if (action.getClickAction().getActionData() instanceof GenericBottomSheetData) {
                        // The sheet is shown on the activity's fragment manager under the tag
                        // GenericBottomSheet.
                        GenericBottomSheet.Companion.newInstance((GenericBottomSheetData) action.getClickAction().getActionData()).show(this.activity.getSupportFragmentManager(), "GenericBottomSheet");
                    }
                }
            }
        }
        // Every branch returns false, reporting the click to PopupMenu as not handled.
        return false;
    }
}
