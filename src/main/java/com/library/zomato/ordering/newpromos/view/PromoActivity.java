/*
 * Shows the promo wall for one restaurant and payment setup, and lets the user pick a voucher from
 * it. onCreate must run in this order: it reads the intent extras into the public fields, binds
 * the views, builds the view model from those fields, attaches the LiveData observers and then
 * calls fetchPromos. fetchPromos loads the wall, and populatePromos turns it into header, voucher
 * and separator items for PromoAdapter. Applying a voucher goes through the view model, whose
 * LiveData drives PromoFlowObserver and PromoUpdateObserver to finish the screen with a result or
 * refresh shown items. Those observer classes read this activity's public fields directly.
 */
package com.library.zomato.ordering.newpromos.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.analytics.AnalyticsTracker;
import com.library.zomato.ordering.data.OrderPromo;
import com.library.zomato.ordering.data.TextObject;
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider;
import com.library.zomato.ordering.location.LocationController;
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandler;
import com.library.zomato.ordering.menucart.utils.VersionedStrings;
import com.library.zomato.ordering.menucart.views.ClickRouter;
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment;
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession;
import com.library.zomato.ordering.newpromos.repo.model.PromoData;
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse;
import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.repo.network.PromoService2;
import com.library.zomato.ordering.newpromos.repo.network.PromoServiceRepoImpl;
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter;
import com.library.zomato.ordering.newpromos.view.model.PromoHeaderData;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel;
import com.library.zomato.ordering.newpromos.viewmodel.PromoViewModelContract;
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher;
import com.library.zomato.ordering.instructions.view.LiveDataObserver;
import com.library.zomato.ordering.offerwall.data.PromoDataInterface;
import com.zomato.android.zcommons.baseClasses.ActivityResult2;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.emptyStates.EmptyStateViews;
import com.zomato.ui.android.nitro.editText.PromoEditText;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Also acts as the PromoDetailsFragment callback and as the lookup that finds a shown voucher by
 * its code.
 */
public class PromoActivity extends ToolbarActivity implements PromoDetailsFragment.Callback, PromoDataFinder {

    public EmptyStateViews emptyStateView;
    public View overlayView;
    /**
     * Holds the flat item list that findPromoData searches and PromoUpdateObserver patches in
     * place.
     */
    public PromoAdapter promoAdapter;
    /**
     * Built once in onCreate from a factory. ViewModelProvider returns the existing instance when
     * one is already stored for this activity.
     */
    public PromoViewModelContract promoViewModel;

    public PromoEditText promoEditText;
    public RecyclerView promoRecyclerView;
    public View noPromosView;
    public View broadSeparator;
    public LinearLayout linearContainer;
    /**
     * These fields start as empty strings, but onCreate can set them to null when an extra is
     * missing, because getString without a default returns null. The request code checks them with
     * TextUtils.isEmpty.
     */
    public String paymentId = "";
    public String paymentMethodType = "";
    public String paymentMethodTypeForPromo = "";
    public String paymentMode = "";
    public String cartSubtotal = "";
    public String postbackParams = "";
    /**
     * Stays 0 when the extra is absent. It is sent as res_id and as the analytics restaurant
     * value.
     */
    public int resId;
    public static final int defaultPosition = 0;
    public String source = "";

    /**
     * Stays null if the intent carries no extras. fetchPromos then takes the ORDER branch, because
     * null is not ZOMATO_PAY.
     */
    public BusinessType businessType;

    /**
     * Chooses which promo endpoint fetchPromos calls.
     */
    public enum BusinessType {
        ORDER, ZOMATO_PAY
    }

    // Converts a voucher into the OrderPromo model used by the promo details screen
    public static OrderPromo toOrderPromo(Voucher voucher) {

        OrderPromo promo = new OrderPromo();

        promo.setHeading(new TextData(voucher.getTitle()));
        promo.setTitle(voucher.getTitle());
        promo.setSubtitle(voucher.getSubTitle());
        promo.setImage(voucher.getImage());

        // Only vouchers that have a code get a code button, its colours, the action button and the
        // vertical subtitles. A voucher without a code only gets codeAvailable set to false.
        if (voucher.getVoucherCode() != null) {
            promo.setVoucherCode(voucher.getVoucherCode());
            promo.setCodeAvailable(true);
            TextObject promoCodeTitle = new TextObject();
            promoCodeTitle.setText(voucher.getVoucherCode());
            promo.setButtonTitle(promoCodeTitle);
            // Integer.toHexString on a packed ARGB colour gives bare hex with no leading '#'. For
            // an opaque colour that is eight lowercase digits starting with "ff".
            promo.setButtonBgColor(Integer.toHexString(ResourceHelper.getColor(R.color.sushi_blue_050)));
            promo.setButtonBorderColor(Integer.toHexString(ResourceHelper.getColor(R.color.sushi_blue_400)));

            //noinspection ConstantConditions
            if (voucher.getPromoKnowMoreData() != null && voucher.getPromoKnowMoreData().getRightButton() != null && voucher.getApplyButton() != null)
                voucher.getPromoKnowMoreData().getRightButton().setClickAction(voucher.getApplyButton().getClickAction());
            //noinspection ConstantConditions
            if (voucher.getPromoKnowMoreData() != null && voucher.getPromoKnowMoreData().getRightButton() != null) {
                promo.setPromoActionButton(voucher.getPromoKnowMoreData().getRightButton());
            }

            promo.setVerticalSubTitles(voucher.getVerticalSubTitles());
        } else
            promo.setCodeAvailable(false);

        // Tracking data, the display-code tag and a new list holding the terms are set for every
        // voucher, with or without a code.
        promo.extractAndSaveBaseTrackingData(voucher);
        if (voucher.getDisplayCodeTextData() != null)
            promo.setDisplayCodeTagData(voucher.getDisplayCodeTextData());
        if (voucher.getTerms() != null)
            promo.setTerms(new ArrayList<>(voucher.getTerms()));
        return promo;
    }

    /**
     * A null response, or one without vouchers or without a promo data list, goes to the else
     * branch and shows the no-promos view. Otherwise the response is passed through the view model
     * and flattened into adapter items. Extra snippet views are added to linearContainer, the
     * offer count is stored and the page-load event is tracked.
     */
    public final void populatePromos(PromoResponse promoResponse) {

        if (promoResponse != null && promoResponse.getVouchers() != null && (promoResponse.getVouchers().getPromoDataList()) != null) {
            broadSeparator.setVisibility(View.GONE);
            promoRecyclerView.setVisibility(View.VISIBLE);

            // The view model may return a different response object. Every later read uses the
            // returned one.
            promoResponse = promoViewModel.crossCheckPromoWallResponse(promoResponse);
            ArrayList<CustomRecyclerViewData> items = new ArrayList<>();

            List<PromoData> promoDataList = promoResponse.getVouchers().getPromoDataList();

            if (promoResponse.getResults() != null) {
                for (SnippetResponseData item : promoResponse.getResults()) {
                    // Only results of this one snippet type are rendered above the list. Only the
                    // first entry of each one's item list is used.
                    if (item != null && item.getLayoutData() != null && item.getLayoutData().getSnippetType() != null && item.getLayoutData().getSnippetType().equals("v2_image_text_snippet_type_13")) {
                        if (item.getSnippetData() != null && (SnippetItemListResponse) item.getSnippetData() != null && ((SnippetItemListResponse) item.getSnippetData()).getItemList() != null && ((SnippetItemListResponse) item.getSnippetData()).getItemList().size() > 0 && ((SnippetItemListResponse) item.getSnippetData()).getItemList().get(0) != null) {
                            ZV2ImageTextSnippetType13 zV2ImageTextSnippetType13 = new ZV2ImageTextSnippetType13(linearContainer.getContext(), null);
                            zV2ImageTextSnippetType13.setData(((V2ImageTextSnippetDataType13) ((SnippetItemListResponse) item.getSnippetData()).getItemList().get(0)));
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) zV2ImageTextSnippetType13.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side));
                            // Each view goes in at index 0, so with two matching results the
                            // second ends up above the first.
                            linearContainer.addView(zV2ImageTextSnippetType13,0);
                        }
                    }
                }
            }
            // The field is hidden only when the flag is Boolean TRUE. A null flag leaves it
            // visible.
            if(promoResponse.getShouldHidePromoField() != null && promoResponse.getShouldHidePromoField()){
                promoEditText.setVisibility(View.GONE);
            } else {
                promoEditText.setVisibility(View.VISIBLE);
            }

            // count runs across every section and is not reset for each one. With sections of 2
            // and 3 vouchers, the positions are 0 to 4 and count ends at 5.
            int count = 0;
            for (PromoData promoData : promoDataList) {
                // A header is added for every section, even one with no vouchers. The section
                // counts as valid only when isValid equals exactly 1.
                PromoHeaderData promoHeaderData = new PromoHeaderData(promoData.getTitle(), promoData.getSubTitle(), promoData.getIsValid() == 1);
                items.add(promoHeaderData);
                for (Voucher voucher : promoData.getVouchers()) {
                    PromoVHData promoVHData = new PromoVHData(voucher, promoData.getIsValid() == 1);
                    promoVHData.setMode(paymentMode);
                    promoVHData.setPaymentMethodID(paymentId);
                    promoVHData.setPaymentMethodType(paymentMethodType);
                    promoVHData.setResID(resId);
                    promoVHData.setPosition(count++);
                    items.add(promoVHData);
                    // An item of type 4 separates two vouchers in the same section.
                    items.add(new CustomRecyclerViewData(4));
                }
                // Drop the trailing separator after the last voucher of a section
                if (items.size() > 0 && items.get(items.size() - 1).getType() == 4) {
                    // For a section holding A and B, the items are header, A, separator, B,
                    // separator, and the last separator is removed here. For an empty section the
                    // last item is its header, so nothing is removed.
                    items.remove(items.size() - 1);
                }
            }
            // Stored here so that onBackPressed can report the same count later.
            promoViewModel.setTotalOfferCount(count);
            // The arguments are positional: restaurant id, subtotal, method type, count and mode,
            // with blank slots in between. The last argument is the pickup flag.
            AnalyticsTracker.trackEvent("PromoPageLoaded", Integer.toString(resId), cartSubtotal, paymentMethodType, Integer.toString(count), "", paymentMode, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", isPickupOrder());

            // Because every section adds a header, items is empty only when promoDataList has no
            // sections.
            if (ListUtils.isNullOrEmpty(items)) {
                noPromosView.setVisibility(View.VISIBLE);
                promoRecyclerView.setVisibility(View.GONE);
                broadSeparator.setVisibility(View.GONE);
            } else
                promoAdapter.setItems(items);
        } else {
            noPromosView.setVisibility(View.VISIBLE);
            promoRecyclerView.setVisibility(View.GONE);
            broadSeparator.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the loading overlay, builds the request for the current businessType and sends it
     * asynchronously. Both callbacks hide the overlay again and end in populatePromos.
     */
    public final void fetchPromos() {
        overlayView.setVisibility(View.VISIBLE);
        emptyStateView.setProgressVisible(true);
        PromoService2 promoService = RetrofitHelper.createRetrofitService(PromoService2.class, "Zomato");
        // Locale and location query parameters are only passed to the ORDER request. The other
        // endpoint does not take queryParams.
        HashMap queryParams = NetworkUtils.getLocaleParams();
        LocationController.LocationHelper.getClass();
        if (LocationController.LocationHelper.getLocation() != null) {
            queryParams.putAll(LocationController.LocationHelper.getLocation().getLocationParams());
        }
        // TextUtils.isEmpty is true for null, so postback is never null from here on.
        String postback = TextUtils.isEmpty(postbackParams) ? "" : postbackParams;
        Call<PromoResponse> promoResponseCall;
        if (businessType == BusinessType.ZOMATO_PAY) {
            promoResponseCall = promoService.getZomatoPayPromos(resId, postback, paymentMethodType, paymentId, source);
        } else {
            // Request body for the order promo wall
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Each value falls back to an empty string, so no null value reaches the form builder.
            formBuilder.add("res_id", Integer.toString(resId));
            formBuilder.add("service_type", TextUtils.isEmpty(paymentMode) ? "" : paymentMode);
            formBuilder.add("postback_params", TextUtils.isEmpty(postback) ? "" : postback);
            formBuilder.add("payment_method_type", TextUtils.isEmpty(paymentMethodType) ? "" : paymentMethodType);
            formBuilder.add("payment_method_id", TextUtils.isEmpty(paymentId) ? "" : paymentId);
            formBuilder.add("payment_method_type_for_promo", !TextUtils.isEmpty(paymentMethodTypeForPromo) ? paymentMethodTypeForPromo : "");
            PromoCheckoutSession.Companion.getClass();
            // The order field is sent only when a checkout session exists and it holds an order.
            if (PromoCheckoutSession.SessionHolder.getSession() != null
                    && PromoCheckoutSession.SessionHolder.getSession().order != null) {
                formBuilder.add("order", PromoCheckoutSession.SessionHolder.getSession().order);
            }
            promoResponseCall = promoService.getPromos(queryParams, formBuilder.build());
        }

        promoResponseCall.enqueue(new BaseRetrofitCallback<PromoResponse>() {
            @Override
            public void onResponseImpl(Call<PromoResponse> call, Response<PromoResponse> retrofitResponse) {
                emptyStateView.setProgressVisible(false);
                overlayView.setVisibility(View.GONE);
                // A successful response is rendered first and only then passed to the view model.
                // A non-2xx response, a null body or a transport failure all end in
                // populatePromos(null), which shows the no-promos view.
                if (retrofitResponse != null && retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                    populatePromos(retrofitResponse.body());
                    promoViewModel.onPromoWallInfoLoaded(retrofitResponse.body());
                } else {
                    populatePromos(null);
                }
            }

            @Override
            public void onFailureImpl(Call<PromoResponse> call, Throwable throwable) {
                emptyStateView.setProgressVisible(false);
                overlayView.setVisibility(View.GONE);
                populatePromos(null);
            }
        });
    }

    /**
     * Does nothing, not even tracking, unless the view model allows applying. The position sent
     * comes from populatePromos's running voucher index, which skips headers and separators. For
     * example, the first voucher of the second section after two vouchers reports 2, even though
     * its index in the adapter is larger.
     */
    public final void applyPromoVoucher(PromoVHData promoVHData) {
        if(promoViewModel.isPromoApplyAllowed()) {
            Voucher voucher = promoVHData.getVoucher();
            int adapterPosition = promoVHData.getPosition();
            promoViewModel.onVoucherCodeSelected(promoVHData);
            AnalyticsTracker.trackEvent("PromoPagePromoApplyClicked", Integer.toString(resId), voucher.getVoucherCode(), Integer.toString(voucher.getOfferId()), paymentMethodType, Integer.toString(adapterPosition), paymentMode, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", isPickupOrder());
        }
    }

    /**
     * Finds the shown voucher whose code matches the fragment's code, ignoring case, and applies
     * it the same way as a tap in the list.
     */
    @Override
    public final void onPromoSelected(String promoCode) {
        PromoVHData promoData = (PromoVHData) findPromoData(promoCode);
        applyPromoVoucher(promoData);
    }

    @Override
    public final void onPromoActionClicked(ActionItemData actionItemData, String promoCode) {
        // Hands the action to the view model with null as its first argument.
        promoViewModel.resolveAction(null, actionItemData, promoCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 980 is handled by the view model. Every other result goes to the
        // default handling.
        if (requestCode == 980) {
            promoViewModel.onActivityResult(new ActivityResult2(requestCode, resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // Tracks the offer count stored by populatePromos before the default back behaviour closes
        // the screen.
        AnalyticsTracker.trackEvent("PromoPageBackButtonTapped", Integer.toString(resId), paymentMode, Integer.toString(promoViewModel.getTotalOfferCount()), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", isPickupOrder());
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promos);

        // The toolbar gets an empty title. The next block then replaces the left icon's glyph with
        // a large left chevron.
        showTitleToolbarWithIcon("", false, 0, new ClickHandler(this, 11));

        ZToolBar zToolBar = getCurrentToolbar();
        if (zToolBar != null) {
            ZIconFontTextView zIconFontTextView = zToolBar.getLeftIcon();
            if (zIconFontTextView != null) {
                Context context = zIconFontTextView.getContext();
                if (context != null) {
                    zIconFontTextView.setText(context.getString(R.string.icon_font_chevron_left_large));
                }
            }
        }

        promoRecyclerView = findViewById(R.id.promo_recycler_view);
        promoEditText = findViewById(R.id.promo_edit_text);
        overlayView = findViewById(R.id.overlay_viewholder);
        emptyStateView = new EmptyStateViews(overlayView);
        broadSeparator = findViewById(R.id.broad_separator);
        noPromosView = findViewById(R.id.no_promos);
        linearContainer = findViewById(R.id.linearContainer);
        NitroTextView noPromosTextView = findViewById(R.id.no_promo_available_text);

        // Picks one of two string resources for the empty message. The input hint below uses the
        // same kind of choice.
        noPromosTextView.setText(VersionedStrings.getVersionedString(R.string.no_promo_code_available, R.string.no_coupon_code_available));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        promoRecyclerView.setLayoutManager(linearLayoutManager);

        // The retry action in the empty state runs the whole fetch again.
        emptyStateView.noContentView.setOnRefreshClickListener(v -> fetchPromos());

        promoEditText.setHint(VersionedStrings.getVersionedString(R.string.payment_enter_promo_code, R.string.payment_enter_coupon_code));
        promoEditText.setRightActionText(ResourceHelper.getString(R.string.apply));
        promoEditText.setLeftIconVisibilty(false);

        // With no extras, every field keeps its default and businessType stays null. An unknown
        // business type name makes BusinessType.valueOf throw IllegalArgumentException.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            postbackParams = extras.getString("PROMO_INIT_POSTBACK_PARAMS", "");
            paymentId = extras.getString("PROMO_INIT_PAYMENT_ID");
            paymentMethodType = extras.getString("PROMO_PAYMENT_METHOD_TYPE");
            paymentMethodTypeForPromo = extras.getString("PROMO_INIT_PAYMENT_METHOD_TYPE_FOR_PROMO");
            resId = extras.getInt("PROMO_INIT_RES_ID");
            paymentMode = extras.getString("PROMO_INIT_PAYMENT_MODE");
            cartSubtotal = extras.getString("PROMO_CART_SUBTOTAL_AMOUNT", "");
            String selectedBusinessType = extras.getString("PROMO_CART_BUSINESS_TYPE", BusinessType.ORDER.name());
            businessType = BusinessType.valueOf(selectedBusinessType);
            source = extras.getString("source");
        }

        promoEditText.setOnRightActionClickListener(new ClickRouter(this,6));

        promoEditText.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0));

        promoEditText.setOnEditorActionListener(new PromoEditorActionListener(this, 0));

        promoEditText.setTextWatcher(new PromoTextWatcher(this));

        promoAdapter = new PromoAdapter(new PromoItemClickListener(this));
        promoRecyclerView.setAdapter(promoAdapter);

        // The repository receives the payment values and businessType as they are at this moment,
        // so the extras must be read before this line. Since ViewModelProvider reuses a stored
        // view model, the factory is only used when none exists yet.
        promoViewModel = new ViewModelProvider(this, new PromoFlowViewModel.Factory(new WeakReference<>(this), new PromoServiceRepoImpl(RetrofitHelper.createRetrofitService(PromoService2.class, "Zomato"), paymentId, paymentMethodType, paymentMethodTypeForPromo, paymentMode, resId, cartSubtotal, businessType), new SnippetInteractionProvider(this, "key_interaction_source_promo_activity_v2", null, null), false)).get(PromoFlowViewModel.class);
        // The two error and info streams go to PromoUpdateObserver kinds 0 and 1. Code selection
        // and alerts go to PromoFlowObserver kinds 0 and 1.
        promoViewModel.getShowPromoErrorMessageLD().observe(this, new PromoUpdateObserver(this, 0));
        promoViewModel.getOnPromoCodeSelected().observe(this, new PromoFlowObserver(this, 0));
        promoViewModel.getShowLoaderLD().observe(this, new PromoLoaderObserver(this, 0));
        promoViewModel.getShowLoaderOnPromoLD().observe(this, new EventDispatcher(this, 15));
        promoViewModel.getTriggerAutoPaymentFlowLD().observe(this, new LiveDataObserver(this, 15));
        promoViewModel.getTriggerIntentFlow().observe(this, new SwitchingObserver(this, 0));
        promoViewModel.getUpdatePromoAdditionalInfo().observe(this, new PromoUpdateObserver(this, 1));
        promoViewModel.getShowAlertLiveEvent().observe(this, new PromoFlowObserver(this, 1));
        promoViewModel.getUpdateInputEditTextLD().observe(this, new PromoLoaderObserver(this, 1));

        // Runs last, because the response callback needs promoAdapter and promoViewModel to be set
        // up already.
        fetchPromos();
    }

    @Override
    public final PromoDataInterface findPromoData(String promoCode) {
        // A linear scan that skips items other than PromoVHData and vouchers without a code. It
        // compares codes ignoring case, returns the first match, and returns null when nothing
        // matches.
        List<CustomRecyclerViewData> items = (ArrayList<CustomRecyclerViewData>) promoAdapter.items;
        for (CustomRecyclerViewData item : items) {
            if (item instanceof PromoVHData && ((PromoVHData) item).getVoucher() != null && ((PromoVHData) item).getVoucher().getVoucherCode() != null && ((PromoVHData) item).getVoucher().getVoucherCode().equalsIgnoreCase(promoCode)) {
                return (PromoVHData) item;
            }
        }
        return null;
    }

    public final boolean isPickupOrder() {
        // An exact, case-sensitive match. A null paymentMode gives false.
        return "pickup".equals(paymentMode);
    }
}
