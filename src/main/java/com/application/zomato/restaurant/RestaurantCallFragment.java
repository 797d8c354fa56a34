/*
 * Shows a panel that slides up over the screen, listing a restaurant's phone numbers with optional
 * cards for ordering online and booking, plus a strip with opening hours. onCreateView reads the
 * contact data, restaurant, id and tracking identifiers from the arguments. onActivityCreated then
 * builds the views from them, preferring contact data over the restaurant wherever both exist, and
 * starts the slide-in. toggleSlideAnimation moves between the hidden and shown states, and sliding
 * out removes the fragment. Tapping a number logs tracking events and passes the restaurant id and
 * number to the first matching receiver among the hosting activity, parent fragment or context.
 */
package com.application.zomato.restaurant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.brandreferral.repo.BrandReferralHelper;
import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.interactions.RestaurantActions;
import com.application.zomato.newRestaurant.listeners.ActionResultListener;
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;
import com.library.zomato.ordering.menucart.views.MenuCartActivity;
import com.zomato.android.zcommons.baseClasses.BaseFragment;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.helpers.Strings;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.restaurantkit.newRestaurant.data.BookCallOut;
import com.zomato.restaurantkit.newRestaurant.data.TimingUI;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.zdatakit.utils.AppIntentUtils;

import java.util.ArrayList;
import java.util.List;

public class RestaurantCallFragment extends BaseFragment implements androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Numbers actually passed on when a row is tapped, matched by position to phoneList. It falls
     * back to phoneList when the restaurant's two lists differ in size, and it stays null when
     * only contact data is given.
     */
    public List<String> phoneDialerList;
    /**
     * 0 means hidden and 10 means shown; toggleSlideAnimation reads it to choose the direction and
     * sets it when an animation ends.
     */
    public int animationState = 0;
    public View rootView;
    public int restaurantId;
    public ZomatoApp zomatoApp;
    public FragmentActivity activity;
    public Restaurant restaurant;
    public List<String> phoneList = new ArrayList<>();
    public LayoutInflater layoutInflater;
    /**
     * Full display height in pixels, set in onActivityCreated and used as the distance the panel
     * travels.
     */
    public int screenHeight;
    /**
     * True while a slide runs, so extra toggles are ignored until it ends.
     */
    public boolean animating = false;
    /**
     * When present, its details take priority over those of restaurant in every check below.
     */
    public RestaurantContactNextPageData contactData;
    public String triggerIdentifier = "";
    public String nomnomIdentifier;
    public CallOutViewHolder bookCalloutCard;
    public CallOutViewHolder calloutCard;

    /**
     * Shows the status-bar-height spacer at the top of the panel or hides it; a null root does
     * nothing.
     */
    public static void updateStatusBarSpacer(View rootView, boolean shouldShowStatusBar) {
        if (rootView == null) {
            return;
        }

        View spaceView = rootView.findViewById(R.id.dummy_status_bar);

        spaceView.setVisibility(shouldShowStatusBar ? View.VISIBLE : View.GONE);

        if (shouldShowStatusBar) {
            ViewGroup.LayoutParams params = spaceView.getLayoutParams();
            params.height = ViewUtils.getStatusBarHeight(ZomatoApp.instance.getApplicationContext());
            spaceView.setLayoutParams(params);
        }
    }

    /**
     * Slides the panel in from screenHeight pixels below its place, or out by the same distance,
     * over 200 ms; setFillAfter keeps the panel at its end position. E.g. with screenHeight 1920
     * the slide-in starts 1920 px down and ends at 0.
     */
    public final void toggleSlideAnimation() {
        if (animating) {
            return;
        }

        if (animationState == 0) {
            animating = true;
            Animation animation;

            rootView.bringToFront();
            animation = new TranslateAnimation(0, 0, screenHeight, 0);
            animation.setFillAfter(true);
            animation.setDuration(200);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    animating = false;
                    animationState = 10;

                    updateStatusBarSpacer(rootView, shouldShowStatusBar());
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The panel must be visible before the slide-in starts, or the animation would not be
            // seen.
            rootView.setVisibility(View.VISIBLE);
            rootView.startAnimation(animation);
        } else if (animationState == 10) {
            animating = true;
            Animation animation;
            rootView.bringToFront();
            animation = new TranslateAnimation(0, 0, 0, screenHeight);
            animation.setFillAfter(true);
            animation.setDuration(200);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The spacer is hidden as soon as the slide-out starts, not when it ends.
                    updateStatusBarSpacer(rootView, false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    animating = false;
                    animationState = 0;

                    try {
                        // Only a fragment that is still added and visible is hidden and removed;
                        // any exception from the removal is logged instead of thrown.
                        if (RestaurantCallFragment.this.isAdded() && RestaurantCallFragment.this.isVisible()) {
                            rootView.setVisibility(View.GONE);
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                            ft.remove(RestaurantCallFragment.this);
                            ft.commit();
                        }
                    } catch (Exception e) {
                        CrashReporter.logException(e);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            rootView.startAnimation(animation);
        }
    }

    /**
     * When contact data is present it decides alone, and a non-null booking detail is enough.
     * Otherwise the restaurant needs either of the two support flags and a non-null book callout.
     * With neither source the result is false.
     */
    public final boolean hasBookCallOut() {
        boolean hasBookCallOut = false;

        if (contactData != null) {
            hasBookCallOut = contactData.getTrDetails() != null;
        } else if (restaurant != null) {
            hasBookCallOut = (restaurant.isMedioSupport() || restaurant.isMezzoSupport()) && restaurant.getBookCallOut() != null;
        }
        return hasBookCallOut;
    }

    /**
     * With contact data, a non-null order detail is enough. With only a restaurant, it must offer
     * online delivery, be delivering now and have a non-blank dialog title and subtext.
     */
    public final boolean hasOrderCallOut() {
        boolean hasOrderCallOut = false;

        if (contactData != null) {
            hasOrderCallOut = contactData.getO2Details() != null; 
        } else if (restaurant != null) {
            hasOrderCallOut = restaurant != null && restaurant.isHasOnlineDelivery() && restaurant.isDeliveringNow() &&
                    !Strings.isBlank(restaurant.getOrderCallDialogTitle()) && !Strings.isBlank(restaurant.getOrderCallDialogSubtext());
        }
        return hasOrderCallOut;
    }
    /**
     * Closes the panel by sending a back press to the activity unless the activity is already
     * gone; anything thrown is logged.
     */
    public final void dismissFragment() {
        try {
            if (!AppIntentUtils.isActivityGone(activity)) {
                activity.onBackPressed();
            }
        } catch (Throwable t) {
            CrashReporter.logException(t);
        }
    }

    /**
     * Logs the order tap, opens the menu activity for restaurantId with the source, flow and page
     * arguments, then dismisses this panel.
     */
    public final void openOrderMenu() {
        String flow = "RestaurantCallScreen";

        Bundle args = BrandReferralHelper.buildStringBundle("Source", "RestaurantCallDialog");
        args.putInt("res_id", restaurantId);

        CustomEventMetric.TrackingEvent eventTracker = new CustomEventMetric.TrackingEvent();
        eventTracker.eventName = "O2RestaurantCallScreen";
        eventTracker.firstValue = Integer.toString(restaurantId);

        JumboLogger.logEvent(eventTracker.build());

        args.putString("Flow", flow);
        if (!args.containsKey("res_id")) {
            args.putInt("res_id", restaurantId);
        }
        if (!args.containsKey("is_pickup")) {
            args.putBoolean("is_pickup", false);
        }
        args.putString("MenuPageSource", "Consumer_Res_Call_Page");
        Intent intent = MenuCartActivity.Companion.newIntent(activity, args, null);
        // CLEAR_TOP finishes any activities above an existing instance of the menu activity in the
        // task instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);

        JumboLogger.trackUserEvent("opened_o2_menu", "restaurant_call_page", triggerIdentifier, "", "button_tap");

        dismissFragment();
    }

    /**
     * The spacer shows unless the arguments contain a hideStatusBar key; the key's value is not
     * read.
     */
    public final boolean shouldShowStatusBar() {
        return getArguments() == null || !getArguments().containsKey("hideStatusBar");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs rootView and activity from onCreateView; screenHeight must be set before
        // toggleSlideAnimation below uses it.
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        calloutCard = new CallOutViewHolder(rootView.findViewById(R.id.layout_callout));
        bookCalloutCard = new CallOutViewHolder(rootView.findViewById(R.id.layout_book_callout));

        // With neither contact data nor a restaurant no views are filled, but the slide-in below
        // still runs.
        if (contactData != null || restaurant != null) {
            if (contactData != null) {
                // Adds the entries that splitTokens yields from the contact data's phone value.
                phoneList.addAll(AppIntentUtils.splitTokens(contactData.getPhone()));
            }
            if (restaurant != null) {
                // A restaurant's own lists then replace phoneList outright, so its numbers are the
                // ones shown.
                phoneList = restaurant.getPhoneList();
                phoneDialerList = restaurant.getPhoneDialerList();
                if (phoneDialerList.size() != phoneList.size()) {
                    phoneDialerList = phoneList;
                }
            }

            TextView titleView = (TextView) rootView.findViewById(R.id.select_phone_title);
            titleView.setTextColor(ResourceHelper.getColor(R.color.color_black));

            // The title switches to the "still prefer" wording when at least one callout card is
            // offered above the numbers.
            if (!hasBookCallOut() && !hasOrderCallOut()) {
                titleView.setText(ResourceHelper.getString(R.string.tap_to_call));
            } else {
                titleView.setText(ResourceHelper.getString(R.string.still_prefer_tap_to_call));
            }

            PhoneNumberAdapter phoneNumberAdapter = new PhoneNumberAdapter(zomatoApp,
                    R.layout.phone_no_list_item, phoneList, nomnomIdentifier);
            ListView phoneListView = (ListView) rootView.findViewById(R.id.phone_nos_list);
            phoneListView.setAdapter(phoneNumberAdapter);

            // Both cards start hidden and are bound only when their callout applies.
            calloutCard.setVisible(false);

            if (hasOrderCallOut()) {
                CallOutViewHolder.CallOutData o2CallOut = null;

                if (hasOrderCallOut()) {
                    if (contactData != null) {
                        BookCallOut o2Details = contactData.getO2Details();
                        // Contact data's button text falls back to the order_online string when
                        // blank, and its tap goes to RetryClickListener. The restaurant path below
                        // uses SecondaryRetryClickListener and also passes the footer text.
                        o2CallOut = new CallOutViewHolder.CallOutData(
                                o2Details.getTitle(),
                                o2Details.getDescription(),
                                Strings.isBlank(o2Details.getButtonText()) ?
                                        ResourceHelper.getString(R.string.order_online) : o2Details.getButtonText(),
                                "", false, new RetryClickListener(this),
                                1011, R.drawable.icon_delivery);
                    } else if (restaurant != null) {
                        o2CallOut = new CallOutViewHolder.CallOutData(restaurant.getOrderCallDialogTitle(),
                                restaurant.getOrderCallDialogSubtext(),
                                Strings.isBlank(restaurant.getResaurantOrderButtonText()) ? ResourceHelper.getString(R.string.order_online) :
                                        restaurant.getResaurantOrderButtonText(), restaurant.getOrderCallDialogFooterText(), false,
                                new SecondaryRetryClickListener(this),
                                1011, R.drawable.icon_delivery);
                    }
                }

                if (o2CallOut != null) {
                    calloutCard.bind(o2CallOut);
                }
            }

            bookCalloutCard.setVisible(false);

            if (hasBookCallOut()) {
                // Booking details come from contact data first, else from the restaurant's book
                // callout; the button text is used as given.
                BookCallOut trDetails = null;
                if (contactData != null) {
                    trDetails = contactData.getTrDetails();
                } else if (restaurant != null) {
                    trDetails = restaurant.getBookCallOut();
                }

                CallOutViewHolder.CallOutData bookCallOut = null;

                if (trDetails != null) {
                    bookCallOut = new CallOutViewHolder.CallOutData(
                            trDetails.getTitle(),
                            trDetails.getDescription(),
                            trDetails.getButtonText(),
                            "", false, new BookingBannerClickListener(this),
                            2011, R.drawable.icon_book);
                }

                if (bookCallOut != null) {
                    bookCalloutCard.bind(bookCallOut);
                }
            }

            // With no callout at all, the plain tap-to-call title is set again and the order card
            // is hidden.
            if (hasBookCallOut() || hasOrderCallOut()) {
                // we'll keep the calloutCard open.
            } else {
                ((TextView) rootView.findViewById(R.id.select_phone_title)).setText(ResourceHelper.getString(R.string.tap_to_call));
                calloutCard.setVisible(false);
            }

            View timingContainer = rootView.findViewById(R.id.timing_ui_container);
            TimingUI timingUI = null;
            // Opening hours prefer contact data's open-now details, falling back to the
            // restaurant's timing when that is null.
            if (contactData != null) {
                timingUI = contactData.getOpenNowDetails();
            }
            if (timingUI == null && restaurant != null) {
                timingUI = restaurant.getTimingUI();
            }
            // The strip shows only when both the call title and the call description are
            // non-empty.
            if (timingUI == null || TextUtils.isEmpty(timingUI.getTimingCallDescription()) || TextUtils.isEmpty(timingUI.getTimingCallTitle())) {
                timingContainer.setVisibility(View.GONE);
            } else {
                timingContainer.setVisibility(View.VISIBLE);
                TextView titleText = (TextView) rootView.findViewById(R.id.timing_title_text);
                titleText.setTextColor(ResourceHelper.getColor(R.color.color_white));
                TextView descText = (TextView) rootView.findViewById(R.id.timing_description_text);
                // E.g. open title "Open now" and call title "Closes 11pm" give "Open now • Closes
                // 11pm".
                titleText.setText(timingUI.getOpenTitle() + " • " + timingUI.getTimingCallTitle());
                descText.setText(timingUI.getTimingCallDescription());
                // The background color is looked up by the name the timing data carries and drawn
                // as a small-radius rounded rectangle.
                int mColor = ResourceHelper.getColorByName(timingUI.getTimingSearchBgColor());
                titleText.setBackground(
                        ViewUtils.createRoundedDrawable(ResourceHelper.getDimensionPixelSize(R.dimen.corner_radius_small), mColor));
            }

            View tabRoot = rootView.findViewById(R.id.root_layout);
            // A do-nothing click listener makes the panel clickable, so taps on it are consumed
            // instead of reaching views underneath.
            tabRoot.setOnClickListener(new EmptyClickListener());
            View cancelButton = rootView.findViewById(R.id.cancel_button);

            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) cancelButton.getLayoutParams());
            // The cancel button's top margin equals the status bar height when the spacer is
            // shown, else 0, so the button sits below the spacer.
            layoutParams.setMargins(0, shouldShowStatusBar() ? ViewUtils.getStatusBarHeight(ZomatoApp.instance.getApplicationContext()) : 0, 0, 0);
            cancelButton.setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_big),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.padding_big));
            cancelButton.setOnClickListener(new DismissClickListener(this));
        }

        // A fresh start slides the panel in; after recreation the panel is marked shown at once,
        // with no animation.
        if (savedInstanceState == null) {
            toggleSlideAnimation();
        } else {
            animating = false;
            animationState = 10;
            updateStatusBarSpacer(rootView, shouldShowStatusBar());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fragment manager adds the returned view itself, so inflate is told not to attach it
        // to container.
        rootView = inflater.inflate(R.layout.res_call_fragment_layout, container, false);
        this.layoutInflater = inflater;

        Bundle arguments = getArguments();
        // Every key is optional; a missing one leaves its field at the default, e.g.
        // triggerIdentifier stays empty.
        if (arguments != null) {
            if (arguments.containsKey("call_data")) {
                contactData = (RestaurantContactNextPageData) arguments.getSerializable("call_data");
            }

            if (arguments.containsKey("RESTAURANT")) {
                restaurant = (Restaurant) arguments.getSerializable("RESTAURANT");
            }

            if (arguments.containsKey("RESTAURANT_ID")) {
                restaurantId = arguments.getInt("RESTAURANT_ID");
            }

            if (arguments.containsKey("trigger_identifier")) {
                triggerIdentifier = arguments.getString("trigger_identifier");
            }
            if (arguments.containsKey("nomnom_identifier")) {
                nomnomIdentifier = arguments.getString("nomnom_identifier");
            }
        }

        zomatoApp = ZomatoApp.instance;
        // Cached here for onActivityCreated, openOrderMenu and dismissFragment.
        activity = getActivity();
        return rootView;
    }

    /**
     * Lists the display numbers; each row's tap uses the same position to pick the number to dial.
     */
    public final class PhoneNumberAdapter extends ArrayAdapter<String> {

        public List<String> phoneNumbers;

        public PhoneNumberAdapter(Context context, int resourceId, List<String> phoneNumbers, String nomnomIdentifier) {
            super(context, resourceId, phoneNumbers);
            this.phoneNumbers = phoneNumbers;
        }

        @Override
        public final int getCount() {
            // Returns 0 for a null or empty list rather than failing.
            return phoneNumbers != null && !phoneNumbers.isEmpty() ? phoneNumbers.size() : 0;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            String phone = phoneNumbers.get(position);

            // Rows are reused when the list hands back an old view; new rows are inflated with no
            // parent.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.phone_no_list_item, null);
            }

            ZTextButton txtPhoneNo = (ZTextButton) convertView.findViewById(R.id.phone_no);
            txtPhoneNo.setText(phone);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the dialer entry at this position when that list exists, else the shown
                    // number. A blank number stops here, with nothing logged.
                    String phoneNumber = phoneDialerList != null ? phoneDialerList.get(position) : phoneList.get(position);
                    if (Strings.isBlank(phoneNumber)) {
                        return;
                    }

                    CustomEventMetric.TrackingEvent eventData = new CustomEventMetric.TrackingEvent();
                    eventData.eventName = "button";
                    eventData.firstValue = "callRestaurant";
                    eventData.secondValue = Integer.toString(restaurantId);
                    JumboLogger.logEvent(eventData.build());

                    CustomEventMetric.TrackingEvent eventTracker = new CustomEventMetric.TrackingEvent();
                    eventTracker.eventName = "called_restaurant";
                    eventTracker.firstValue = "shopfront";
                    eventTracker.secondValue = "call_restaurant_info";
                    eventTracker.thirdValue = "button_tap";
                    eventTracker.build();
                    // Tracking records the tap with this panel's trigger identifier.
                    JumboLogger.trackUserEvent("called_restaurant", "restaurant_call_page", triggerIdentifier, "", "button_tap");

                    try {
                        // Only the first matching receiver is tried. When the activity implements
                        // RestaurantActions but returns null domain data, the parent fragment and
                        // context are not asked.
                        if (getActivity() instanceof RestaurantActions) {
                            ActionResultListener domainData = ((RestaurantActions) getActivity()).getDomainData();
                            if(domainData != null){
                                domainData.onActionResult(restaurantId, phoneNumber);
                            }
                        } else if (getParentFragment() instanceof ActionResultListener) {
                            ((ActionResultListener) getParentFragment()).onActionResult(restaurantId, phoneNumber);
                        } else if (RestaurantCallFragment.this.getContext() instanceof ActionResultListener) {
                            ((ActionResultListener) RestaurantCallFragment.this.getContext()).onActionResult(restaurantId, phoneNumber);
                        }
                    } catch (Throwable t) {
                        CrashReporter.logException(t);
                    }
                }
            });

            return convertView;
        }
    }
}
