/*
 * Shows one order's summary as a scrolling list. onCreate reads the tab id and other extras from
 * the intent and asks an OrderSummaryPresenter to load the tab. renderOrder then turns the loaded
 * ZTab into typed rows for an OrderSummaryAdapter, in a fixed top-to-bottom order. The presenter
 * drives the screen back through the OrderSummaryView methods: loading and empty states, item
 * sheets, menu and ordering launches, and restaurant calls. Call state (phoneNumber, resId,
 * useDirectCall) is shared with the call row's click handler through the getter and setter pairs,
 * and the permission results for phone calls and invoice downloads resume the call or download
 * once granted.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.RefundDetailsV2;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.deprecated.billInfo.BillInfo;
import com.library.zomato.ordering.deprecated.billInfo.BillItemData;
import com.library.zomato.ordering.deprecated.loyalty.LoyaltyLedgerData;
import com.library.zomato.ordering.deprecated.menuItem.MenuItemRvData;
import com.library.zomato.ordering.loginless.UserLoggedInCallbacks;
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData;
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener;
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener;
import com.library.zomato.ordering.menucart.views.ClickRouter;
import com.library.zomato.ordering.order.OrderItemFilter;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryRestHeaderData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.library.zomato.ordering.treats.OrderItemsDialog;
import com.library.zomato.ordering.utils.OrderUtils;
import com.library.zomato.ordering.utils.OrderingUtils;
import com.library.zomato.ordering.utils.ZUtilKT;
import com.zomato.android.zcommons.permissions.PermissionDialogHelper;
import com.zomato.android.zcommons.permissions.PermissionRequest;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.crystal.data.MaskedNumberApiResponse;
import com.zomato.crystal.util.DownloadInvoiceHelper;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.emptyStates.EmptyStateViews;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderRvData;
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Footer;
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;
import java.util.List;

public class OrderSummaryActivity extends ToolbarActivity implements OrderSummaryView {

    public static final int DEFAULT_CODE = 0;
    /**
     * Created in onCreate with this activity; every load, retry and masked-number fetch goes
     * through it.
     */
    public OrderSummaryPresenter presenter;
    public RecyclerView recyclerView;
    public EmptyStateViews emptyStateView;
    public ZUKButton actionButton;

    /**
     * Tab id from the intent's "tabId" extra; used for the first load, the refresh from the empty
     * state, and the summary fetch before a masked call.
     */
    public String tabId;
    /**
     * Restaurant id as a string, from the "resId" extra or else filled from the tab in
     * renderOrder; where a call is dialed it is parsed to int, falling back to -1.
     */
    public String resId;
    public String orderStatus;
    public String eventName;
    public String eta;
    public String deeplink;
    /**
     * Restaurant number to dial, written by the call row's click handler through setPhoneNumbers.
     */
    public String phoneNumber;
    /**
     * The same OrderSummaryActivityCallback the adapter holds; the storage permission result only
     * resumes a download while it is set.
     */
    public OrderSummaryAdapter.OrderSummaryCallback adapterListener;
    /**
     * Read and written as isCallMaskingEnabled; when true, a granted phone permission fetches the
     * summary again instead of dialing phoneNumber.
     */
    public boolean useDirectCall = false;
    /**
     * Limits the page-shown event to one send per activity instance, though renderOrder can run
     * again on each reload.
     */
    public boolean isPageTracked = false;
    /**
     * Download invoice action kept across the storage permission request and run through the
     * ordering host once the permission is granted.
     */
    public DownloadInvoiceHelper pendingAction = null;

    /**
     * Builds one custom event of type order_summary_action from the given action, label and value,
     * and logs it.
     */
    public static void trackAction(String action, String label, String value) {
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.type = "order_summary_action";
        event.action = action;
        event.label = label;
        event.value = value;
        JumboLogger.logEvent(event.build());
    }

    @Override
    public void showEmptyState() {
        emptyStateView.setProgressVisible(false);
        emptyStateView.setNoContentVisible(true);
    }

    @Override
    public void setLoadingState(boolean isLoadingState) {
        // The no-content view is hidden either way; passing true also shows the spinner, and false
        // leaves the spinner as it is.
        emptyStateView.setNoContentVisible(false);
        if (isLoadingState) {
            emptyStateView.setProgressVisible(true);
        }
    }

    @Override
    public void openMenuPage(Bundle extras) {
        extras.putString("MenuPageSource", "Order_Summary");
        // Bundle.getInt returns 0 when "res_id" holds a string, so a string value is parsed
        // instead: "123" gives 123, while "abc" leaves 0.
        int menuResId = extras.getInt("res_id");
        String resIdString = extras.getString("res_id");
        if (resIdString != null) {
            try {
                menuResId = Integer.parseInt(resIdString);
            } catch (NumberFormatException ignored) {
            }
        }
        OrderSDK.openMenuPage(menuResId, this, extras, null, "Order_Summary");
        // The summary screen is finished after the menu opens, so going back from the menu does
        // not return here.
        finish();
    }

    @Override
    public void launchOrderSdk(String slug, int resId, Bundle extras) {
        // Opens ordering as a bottom sheet, carrying the restaurant's menu intent as EXTRA_INTENT
        // and the sanitized slug under the query parameter key.
        extras.putBoolean("IS_BOTTOM_SHEET_MODE", true);
        extras.putString("key_interaction_source", "key_interaction_source_crystal");
        extras.putParcelable(Intent.EXTRA_INTENT,
                OrderingUtils.INSTANCE.getMenuIntent(resId, this));
        extras.putString(OrderUtils.queryParamKey, ZUtilKT.sanitizeString(slug, false).toString());
        OrderSDK.launch(resId, this, extras, null, "Order_Summary");
    }

    @Override
    public void showErrorToast() {
        ((OrderSummaryAdapter) recyclerView.getAdapter()).toggleFavorite();
        // The adapter's favorite state is toggled before the toast; the message is the retry text
        // when a network is connected and the no-internet text otherwise.
        Toast.makeText(this, NetworkUtils.isNetworkConnected(this) ? ResourceHelper.getString(
                R.string.error_try_again) : ResourceHelper.getString(R.string.emptycases_no_internet),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTaxesSheet(ArrayList items) {
        // Shows the tax and charge rows in an items dialog with a close button, and leaves the
        // dialog cancelable.
        String title = getString(R.string.order_taxes_and_charges);
        OrderItemsDialog.Builder builder = new OrderItemsDialog.Builder(this);
        builder.items = items;
        builder.setTitle(title);
        builder.setPositiveText(R.string.ordersdk_close);
        builder.setActionListener(new CancelDialogListener());
        builder.show().setCancelable(true);
    }

    @Override
    public void callRestaurant(MaskedNumberApiResponse response) {
        int resIdValue = -1;
        if (response != null && !TextUtils.isEmpty(response.getMaskedNumber())) {
            String maskedNumber = response.getMaskedNumber();
            try {
                resIdValue = Integer.parseInt(resId);
            } catch (Exception ignored) {
            }
            new PhoneCallHelper(this, maskedNumber, resIdValue).dialPhone();
        } else if (!NetworkUtils.isNetworkConnected(this)) {
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this);
            builder.setMessage(getString(R.string.otof_no_network_dialog_title));
            builder.setPositiveText(getString(R.string.data_kit_try_again));
            builder.setNegativeText(R.string.cancel);
            builder.setActionListener(new CustomDialog.DialogActionListener() {
                @Override
                public void onPositiveClick(CustomDialog customDialog) {
                    // Retry refetches with the same tab id and number before closing the dialog.
                    presenter.fetchOrderSummary(tabId, phoneNumber);
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }

                @Override
                public void onNegativeClick(CustomDialog customDialog) {
                    if (customDialog != null) {
                        customDialog.dismiss();
                    }
                }
            });
            builder.show();
        } else {
            try {
                resIdValue = Integer.parseInt(resId);
            } catch (Exception ignored) {
            }
            new PhoneCallHelper(this, phoneNumber, resIdValue).dialPhone();
        }
    }

    @Override
    public void showTreatsSheet(ArrayList items) {
        // Same items dialog as the taxes sheet, but with an empty title.
        OrderItemsDialog.Builder builder = new OrderItemsDialog.Builder(this);
        builder.items = items;
        builder.setTitle("");
        builder.setPositiveText(R.string.ordersdk_close);
        builder.setActionListener(new DismissDialogListener());
        builder.show().setCancelable(true);

    }

    @Override
    public void showTitledItemsSheet(String title, ArrayList items) {
        // Unlike the other two sheets this dialog is not cancelable, so it closes only through its
        // close button.
        OrderItemsDialog.Builder builder = new OrderItemsDialog.Builder(this);
        builder.items = items;
        builder.setTitle(title);
        builder.setPositiveText(R.string.ordersdk_close);
        builder.setActionListener(new DialogCloseListener());
        builder.show().setCancelable(false);
    }

    @Override
    public void renderOrder(ZTab tab) {
        emptyStateView.setContainerVisible(false);
        // Opened with the tab id only (history, deep link): the order's restaurant is the one of the tab.
        if (resId == null && tab.getRestaurant() != null) resId = String.valueOf(tab.getRestaurant().getId());
        List<CustomRecyclerViewData> itemsToRender = new ArrayList<>();
        OrderSummaryAdapter adapter = (OrderSummaryAdapter) recyclerView.getAdapter();

        // Only the items OrderItemFilter keeps become menu or bill rows further down.
        List<OrderItem> order = OrderItemFilter.filterVisibleItems(tab.getOrder().getAllOrderItem());

        //Title
        String orderSummaryTitleText = ResourceHelper.getString(R.string.order_summary_title);
        String orderSummaryTitleSubtitleMsg = "";
        KeyValueStringPairData keyValueStringPairData =
                new KeyValueStringPairData(orderSummaryTitleText, orderSummaryTitleSubtitleMsg);
        keyValueStringPairData.setType(1);
        itemsToRender.add(keyValueStringPairData);

        //Restaurant Header
        final RestaurantCompact restaurant = tab.getRestaurant();
        OrderSummaryRestHeaderData orderSummaryRestHeaderData =
                new OrderSummaryRestHeaderData(restaurant.getName(), restaurant.getAddress(),
                        restaurant.getDownloadButtonData());
        orderSummaryRestHeaderData.setType(2);
        itemsToRender.add(orderSummaryRestHeaderData);

        if (!TextUtils.isEmpty(tab.getOrderSummaryString())) {
            KeyValueStringPairData summary;
            // Status 7 or 8, or payment status 0, shows the summary text in error red; any other
            // case uses the normal text color. The color int is passed as a string.
            if (tab.getStatus() == 7 || tab.getStatus() == 8 || tab.getPaymentStatus() == 0) {
                summary = new KeyValueStringPairData(tab.getOrderSummaryString(),
                        String.valueOf(ResourceHelper.getColor(R.color.z_color_error_red)));
            } else {
                summary = new KeyValueStringPairData(tab.getOrderSummaryString(),
                        String.valueOf(ResourceHelper.getColor(R.color.z_text_color)));
            }
            summary.setType(13);
            itemsToRender.add(summary);
        }

        CrystalRefundModel crystalRefundModel = null;
        String paymentRefundString = tab.getPaymentRefundString();
        String paymentRefundSubString = tab.getPaymentRefundSubString();
        // Refund strings on the tab take precedence over the crystal refund model. The refund
        // block appears only when both strings are non-empty, or when crystal data supplies a
        // model.
        if (!TextUtils.isEmpty(paymentRefundString) && !TextUtils.isEmpty(paymentRefundSubString)) {
            crystalRefundModel = new CrystalRefundModel();
            crystalRefundModel.setRefundToZcreditsString(paymentRefundString);
            crystalRefundModel.setRefundToZcreditsSubString(paymentRefundSubString);
        } else if (tab.getCrystalData() != null) {
            crystalRefundModel = tab.getCrystalData().getCrystalRefundModel();
        }
        if (crystalRefundModel != null) {
            adapter.addHeaderWithSeparator(ResourceHelper.getString(R.string.ordersdk_refund_status_label_normal), itemsToRender);
            CrystalRefundData refundData = new CrystalRefundData(crystalRefundModel);
            refundData.setType(7);
            itemsToRender.add(refundData);
        }

        // The rating is truncated, so 4.7 shows as 4 and any value below 1 hides the rating block.
        int rating = (int) tab.getYourDeliveryRating();
        if (rating > 0) {
            adapter.addHeaderWithSeparator(ResourceHelper.getString(R.string.order_rating), itemsToRender);
            KeyValueStringPairData ratingItem = new KeyValueStringPairData(null, String.valueOf(rating));
            ratingItem.setType(3);
            itemsToRender.add(ratingItem);
        }

        if (tab.getRefundDetails() != null &&
                tab.getRefundDetails().getRefundItems() != null &&
                !tab.getRefundDetails().getRefundItems().isEmpty()) {
            RefundDetailsV2 refundDetails = tab.getRefundDetails();
            String title = ResourceHelper.getString(R.string.refund_details_title);

            // The server's refund title replaces the default title only when it has text.
            if(refundDetails.getTitle() != null && refundDetails.getTitle().getText() != null) {
                title = refundDetails.getTitle().getText();
            }

            List<TimelineDataType2> list = refundDetails.getRefundItems();
            if(list != null && !list.isEmpty()) {
                adapter.addHeaderWithSeparator(title, itemsToRender);

                for(TimelineDataType2 item: list) {
                    item.setType(16);
                    itemsToRender.add(item);
                }
            }
        }

        // The food rank row is added only when it has a title.
        if (tab.foodRankInfo != null && tab.foodRankInfo.getTitle() != null) {
            tab.foodRankInfo.setType(18);
            itemsToRender.add(tab.foodRankInfo);
        }


        HeaderRvData headerRvData = new HeaderRvData();
        headerRvData.title = ResourceHelper.getString(R.string.order_your_order);
        // Header row for the item list, carrying the tab's favorite flag.
        YourOrderData yourOrder = new YourOrderData(headerRvData, tab.isFavorite());

        yourOrder.setType(4);
        itemsToRender.add(yourOrder);

        for (OrderItem item : order) {
            // Dish-like types and plans become menu item rows with the tab's currency and suffix
            // setting; every other type becomes a bill row.
            switch (item.getType()) {
                case "treat_dish":
                case "gold_dish":
                case "bogo_dish":
                case "free_dish":
                case "dish":
                case "plan":
                    MenuItemRvData itemDataV2 = new MenuItemRvData();
                    itemDataV2.setType(11);
                    itemDataV2.setCurrency(tab.getCurrency());
                    itemDataV2.setCurrencySuffix(tab.isCurrencySuffix());
                    itemDataV2.setOrderSummaryItem(true);
                    itemDataV2.setDataAndAttributes(item, tab);
                    itemsToRender.add(itemDataV2);
                    break;

                default:
                    BillInfo billInfo = new BillInfo();
                    billInfo.setItemName(item.getItem_name());
                    billInfo.setType(item.getType());
                    billInfo.setDisplayCost(item.getDisplay_cost());
                    billInfo.setCost(item.getTotal_cost());
                    billInfo.setDisplayCostColor(item.getDisplayCostColor());
                    billInfo.setItemNameColor(item.getItemNameColor());
                    billInfo.setBgColor(item.getBgColor());
                    billInfo.setBorderColor(item.getBorderColor());
                    billInfo.setPrefixImageData(item.getPriceLeftImage());
                    // A bill row is clickable only when the item has generic popup items.
                    billInfo.setIsClickable(!item.getGenericPopupItems().isEmpty());
                    billInfo.setSubtitle1(item.getSubtitle1());
                    billInfo.setSubtitle2(item.getSubtitle2());

                    final BillItemData billItemData = new BillItemData(billInfo, item.getDisplayDiscountedPrice());
                    billItemData.setType(12);

                    String type = item.getType();
                    // Total rows get a separator both before and after them, and each check marks
                    // the row as separator-shown; for grand_total the rows come out as separator,
                    // total, separator.
                    switch (type) {
                        case "total_user":
                        case "restaurant_total":
                        case "grand_total":
                            itemsToRender.add(adapter.separatorData);
                            billItemData.setSeparatorShown(true);
                            break;
                        default:
                            break;
                    }

                    itemsToRender.add(billItemData);

                    type = item.getType();
                    switch (type) {
                        case "total_user":
                        case "restaurant_total":
                        case "grand_total":
                            itemsToRender.add(adapter.separatorData);
                            billItemData.setSeparatorShown(true);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        }

        // The order details block holds the order number, payment text, creation time, user phone
        // and delivery address.
        OrderSummaryOrderDetailsData orderDetailsData = new OrderSummaryOrderDetailsData();
        orderDetailsData.setType(5);
        orderDetailsData.setOrderNumberKeyValue(new KeyValueStringPairData(ResourceHelper.getString(R.string.order_number),
                String.valueOf(tab.getId())));
        orderDetailsData.setPaymentKeyValue(new KeyValueStringPairData(ResourceHelper.getString(R.string.payment),
                tab.getDeliveryText()));
        orderDetailsData.setTimeKeyValue(new KeyValueStringPairData(ResourceHelper.getString(R.string.date),
                tab.getCreatedTimestampStr()));
        orderDetailsData.setPhoneKeyValue(new KeyValueStringPairData(ResourceHelper.getString(R.string.Phone_number),
                tab.getUserPhone()));
        orderDetailsData.setDeliveryAddressKeyValue(new KeyValueStringPairData(ResourceHelper.getString(R.string.deliver_to),
                tab.getDeliveryAddressString()));

        // A scheduling entry is added only when the scheduled order has both title and subtitle
        // data.
        if(tab.getScheduledOrder() != null && tab.getScheduledOrder().getTitleData() != null && tab.getScheduledOrder().getSubtitleData() != null) {
            orderDetailsData.setSchedulingKeyValue(new KeyValueStringPairData(tab.getScheduledOrder().getTitleData().getText(), tab.getScheduledOrder().getSubtitleData().getText()));
        }

        itemsToRender.add(orderDetailsData);

        // The call row is added only when the restaurant has a phone, and the adapter's itemIndex
        // is set to the restaurant id.
        if (!TextUtils.isEmpty(restaurant.getPhone())) {
            itemsToRender.add(adapter.separatorData);
            adapter.itemIndex = restaurant.getId();
            // The shown number is the part before the first colon, so "0111:0222" shows "0111".
            String callOrderText = ResourceHelper.getFormattedString(R.string.order_call_restaurant_on_number,
                    restaurant.getName(), restaurant.getPhone().split(":")[0]);
            // With call masking the text is built with an empty number and the leftover "()" is
            // removed, so no number shows; the full phone string still goes into the row data.
            if (tab.getCallMaskingEnabled()) {
                callOrderText = ResourceHelper.getFormattedString(R.string.order_call_restaurant_on_number,
                        restaurant.getName(), "").replace("()", "");
            }
            OrderSummaryCallData orderSummaryCallData = new OrderSummaryCallData(callOrderText,
                    restaurant.getPhone(), tab.getCallMaskingEnabled());
            orderSummaryCallData.setType(6);
            itemsToRender.add(orderSummaryCallData);
        }


        if(tab.getzLoyaltyLedger() != null) {
            itemsToRender.add(new LoyaltyLedgerData(tab.getzLoyaltyLedger()));
        }


        // The FSSAI details footer becomes a branding row with 18 and 12 dimension paddings; a
        // missing title, image or subtitle becomes an empty string.
        if(tab.getRestaurant() != null && tab.getRestaurant().getFssaiDetails() != null) {
            itemsToRender.add(adapter.separatorData);
            Footer footer = tab.getRestaurant().getFssaiDetails();

            ButtonData buttonData = footer.getButtonData();
            String title = footer.getTitle() != null ? footer.getTitle().getText() : "";
            String imageUrl = footer.getImage() != null ? footer.getImage().getUrl() : "";
            String subtitle = footer.getSubtitle1() != null ? footer.getSubtitle1().getText() : "";
            LayoutConfigData layoutConfigData = new LayoutConfigData();
            layoutConfigData.setPaddingTop(R.dimen.dimen_18);
            layoutConfigData.setPaddingBottom(R.dimen.dimen_18);
            layoutConfigData.setPaddingStart(R.dimen.dimen_12);
            layoutConfigData.setPaddingEnd(R.dimen.dimen_12);
            MenuBrandingData menuBrandingData = new MenuBrandingData(subtitle, imageUrl, title, layoutConfigData, buttonData, null);
            menuBrandingData.setType(17);
            itemsToRender.add(menuBrandingData);
        }

        // The reorder row is a bare type 9 item with no data.
        if(tab.isShowReorderButton()) {
            itemsToRender.add(new CustomRecyclerViewData(9));
        }

        // The list is handed over in one call, after every row is built.
        adapter.setItems(itemsToRender);

        // A header right button from the tab replaces the toolbar set up in onCreate, with its
        // click action on the right and a click router on the left.
        if (tab.getHeaderRightButton() != null) {
            SwitchingClickListener rightClickListener = new SwitchingClickListener(this, 25,
                    tab.getHeaderRightButton().getClickAction());
            ClickRouter leftClickListener = new ClickRouter(this, 12);
            showTextActionToolbar("", tab.getHeaderRightButton().getText(), rightClickListener,
                    leftClickListener, null);
        }

        // The refund flag is "1" when the tab has refund details and "0" otherwise.
        if(!isPageTracked) {
            JumboTableUtils.Companion.sendTrackingEvent(
                    "OrderSummaryPageShown",
                    tab.id,
                    resId,
                    tab.getCurrentStatus(),
                    tab.getRefundDetails() == null ? "0" : "1",
                    "",
                    "",
                    "",
                    "",
                    "");
            isPageTracked = true;
        }
    }

    @Override
    public void setActionButton(String primaryButtonText, String subButtonText, boolean isVisible) {
        // The button is always made visible, and the flag only enables or disables it. The sub
        // text is set only when non-empty, so without it the button's current sub text is left
        // untouched.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setEnabled(isVisible);
        actionButton.setButtonPrimaryText(primaryButtonText);
        if (!TextUtils.isEmpty(subButtonText)) {
            actionButton.setButtonSubText(subButtonText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter, adapter and empty state view are all created before loadTab runs, since
        // the view methods the presenter drives use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_summary_activity_layout);
        presenter = new OrderSummaryPresenter(this);

        SwitchingClickListener rightClickListener = new SwitchingClickListener(this, 25, null);
        ClickDispatchListener dispatchListener = new ClickDispatchListener(this, 6);
        showTextActionToolbar("", ResourceHelper.getString(R.string.order_chat_support_toolbar_text),
                rightClickListener, dispatchListener, null);

        recyclerView = (RecyclerView) findViewById(R.id.root_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        OrderSummaryActivityCallback activityCallback = new OrderSummaryActivityCallback(this);
        adapterListener = activityCallback;
        recyclerView.setAdapter(new OrderSummaryAdapter(activityCallback));

        emptyStateView = new EmptyStateViews(findViewById(R.id.overlay_viewholder));
        // Refresh in the no-content view reloads the same tab, always passing true.
        ClickListener onRefreshClickListener = v -> presenter.loadTab(tabId, true);
        emptyStateView.noContentView.setOnRefreshClickListener(onRefreshClickListener);
        emptyStateView.setProgressVisible(false);

        actionButton = (ZUKButton) findViewById(R.id.button);
        actionButton.setOnClickListener(new MultiActionClickListener(this, 7));

        // Without extras nothing is loaded and tabId stays null.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            tabId = intent.getExtras().getString("tabId");
            resId = intent.getExtras().getString("resId");
            orderStatus = intent.getExtras().getString("orderStatus");
            eventName = intent.getExtras().getString("event_name");
            eta = intent.getExtras().getString("eta");
            deeplink = intent.getExtras().getString("deeplink");
            boolean isSourceCrystal = intent.getExtras().getBoolean("is_source_crystal", false);
            // The second argument is true unless the screen was opened with is_source_crystal set.
            presenter.loadTab(tabId, !isSourceCrystal);
        }
        // Registered here and unregistered in onDestroy, so the registration lasts exactly as long
        // as the activity.
        UserLoggedInCallbacks.register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserLoggedInCallbacks.unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 6: phone call permission
        if (requestCode == 6) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int resIdValue = -1;
                try {
                    resIdValue = Integer.parseInt(resId);
                } catch (Exception ignored) {
                }
                // On a grant, a masked call refetches the summary; otherwise phoneNumber is dialed
                // with the parsed restaurant id, or -1.
                if (useDirectCall) {
                    presenter.fetchOrderSummary(tabId, phoneNumber);
                } else {
                    new PhoneCallHelper(this, phoneNumber, resIdValue).dialPhone();
                }
            } else {
                // On a denial, the permission dialog is shown for the first requested permission,
                // if there is one.
                if (permissions.length > 0) {
                    PermissionDialogHelper.showPermissionDialog(new PermissionRequest(permissions[0], this), this,
                            requestCode, null);
                }
            }
        // 5: storage permission for downloading the invoice
        } else if (requestCode == 5) {
            // A denial shows the storage rationale dialog. A grant resumes the pending download
            // through the ordering host, but only when the adapter callback is set and both the
            // host and the action exist. Empty grant results do nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PermissionDialogHelper.showPermissionDialog(
                        new PermissionRequest(permissions[0], this,
                                ResourceHelper.getString(R.string.permission_storage_message_download)),
                        this,
                        requestCode,
                        null
                );
            } else if (grantResults.length > 0 && adapterListener != null) {
                if (pendingAction != null) {
                    ActionItemData actionItemData = pendingAction.getDownloadInvoiceActionItemData();
                    ApiCallActionListener apiCallActionListener = pendingAction.getApiCallActionListener();
                    if (OrderingUtils.INSTANCE.getOrderingHost() != null && actionItemData != null) {
                        // pendingAction is rebuilt from the same action and listener before the
                        // host runs the action.
                        pendingAction = new DownloadInvoiceHelper(actionItemData, apiCallActionListener);
                        OrderingUtils.INSTANCE.getOrderingHost().handleItemAction(this, actionItemData, apiCallActionListener);
                    }
                }
            }
        }
    }


    /**
     * The adapter's call listener as the call row's click handler (menucart
     * MultiActionClickListener, case 3) reads it: this$0 is the activity it belongs to.
     */
    public static class CallClickListener {

        public final OrderSummaryActivity this$0;

        public CallClickListener(OrderSummaryActivity activity) {
            this.this$0 = activity;
        }
    }

    // The call row's click handler stores and reads the call state under these names: the
    // numbers, the restaurant id, the masking flag (a masked call first fetches the masked number,
    // as the permission result does with useDirectCall), and the presenter and tab id that fetch.
    public String getPhoneNumbers() {
        return phoneNumber;
    }

    public void setPhoneNumbers(String value) {
        phoneNumber = value;
    }

    public String getResIdString() {
        return resId;
    }

    public void setResIdString(String value) {
        resId = value;
    }

    public boolean isCallMaskingEnabled() {
        return useDirectCall;
    }

    public void setCallMaskingEnabled(boolean value) {
        useDirectCall = value;
    }

    public OrderSummaryPresenter getCallMaskingHelper() {
        return presenter;
    }

    public String getMaskedCallKey() {
        return tabId;
    }

    /**
     * The adapter's callback: row clicks of the summary list reach this activity through it.
     */
    public static final class OrderSummaryActivityCallback extends CallClickListener implements OrderSummaryAdapter.OrderSummaryCallback {

        public final OrderSummaryActivity orderSummaryActivity;

        public OrderSummaryActivityCallback(OrderSummaryActivity orderSummaryActivity) {
            super(orderSummaryActivity);
            this.orderSummaryActivity = orderSummaryActivity;
        }

        /** Opens the menu of the order's restaurant. */
        @Override
        public void onRestaurantNameClicked() {
            // Skips when no restaurant id is known yet, for example when the screen opened without
            // a resId extra and the tab has not loaded.
            if (TextUtils.isEmpty(orderSummaryActivity.resId)) return;
            Bundle extras = new Bundle();
            extras.putString("res_id", orderSummaryActivity.resId);
            orderSummaryActivity.openMenuPage(extras);
        }

        /** Runs the click action of the refund timeline footer's right icon. */
        @Override
        public void onFooterRightIconClicked(IconData rightIcon) {
            // Nothing happens when the icon has no click action or there is no ordering host.
            if (rightIcon.getClickAction() != null && OrderingUtils.INSTANCE.getOrderingHost() != null) {
                OrderingUtils.INSTANCE.getOrderingHost().handleItemAction(orderSummaryActivity, rightIcon.getClickAction(), null);
            }
        }
    }
}
