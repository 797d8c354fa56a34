package com.zomato.ui.android.aerobar;

import android.text.TextUtils;

import com.application.zomato.location.LocationHelpers;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.jumbo2.tables.CustomEventMetric;

/**
 * Analytics tracking for aero-bar clicks and impressions, logged through JumboLogger.
 */
public final class AeroBarTracker {

    /**
     * Subtitle text used in tracking events. For type-2 bars it joins subtitle1 and subtitle with
     * a space when both have text, so "A" and "B" give "A B". It falls back to subtitle alone, and
     * gives "" when subtitle has no text, even if subtitle1 does. For other bar types it returns
     * getSubtitle() as is. Null data gives "".
     */
    public static String getDisplaySubtitle(AeroBarData dataItem) {
        if (dataItem != null) {
            if (AeroBarManager.isAeroBarType2()) {
                if (dataItem.getSubtitle1TextData() != null && !TextUtils.isEmpty(dataItem.getSubtitle1TextData().getText())
                        && dataItem.getSubtitleTextData() != null && !TextUtils.isEmpty(dataItem.getSubtitleTextData().getText())) {
                    return dataItem.getSubtitle1TextData().getText()
                            + " " + dataItem.getSubtitleTextData().getText();
                } else if (dataItem.getSubtitleTextData() != null && !TextUtils.isEmpty(dataItem.getSubtitleTextData().getText())) {
                    return dataItem.getSubtitleTextData().getText();
                }
            } else {
                return dataItem.getSubtitle();
            }
        }
        return "";
    }

    /**
     * Logs "aerobar_click" with var1 to var10 taken from the bar. errorCode and the session id of
     * the cached provider go to LocationHelpers.logJumboEvent, paired with 11 and 12.
     */
    public static void trackAeroBarClick(AeroBarData dataItem, String endActionType,
                                          String errorCode) {
        String subtitleStr = getDisplaySubtitle(dataItem);
        // This session id comes from the bar itself and goes in var8. It is separate from the
        // provider's session id read below. A null id becomes "".
        String sessionIdStr = (dataItem != null && dataItem.getSessionId() != null)
                ? dataItem.getSessionId() : "";
        String numberOfItemsText = "";
        if (dataItem != null && dataItem.getCompoundBtnActionTitleData() != null) {
            numberOfItemsText = dataItem.getCompoundBtnActionTitleData().getText();
        }
        String numberOfItems = dataItem != null ? String.valueOf(dataItem.getNumberOfItems()) : "";
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = "aerobar_click";
        event.var1 = String.valueOf(dataItem.getItemPositionInStack());
        // The bar id is logged twice, as var2 and var4, so keep both if the event layout changes.
        event.var2 = String.valueOf(dataItem.getId());
        event.var3 = endActionType;
        event.var4 = String.valueOf(dataItem.getId());
        event.var5 = dataItem.getTitle();
        event.var6 = subtitleStr;
        event.setVar(7, dataItem.getResID());
        event.setVar(8, sessionIdStr);
        event.setVar(9, numberOfItemsText);
        event.setVar(10, numberOfItems);
        AeroBarSessionProvider sessionProvider = AeroBarHelper.cachedState;
        String sessionId = sessionProvider != null ? sessionProvider.getSessionId() : "";
        LocationHelpers.logJumboEvent(event, 11, errorCode, 12, sessionId);
    }

    /**
     * Sends only the user-event row. No CustomEventMetric event is built for body taps.
     */
    public static void trackBodyClick(AeroBarData dataItem) {
        JumboLogger.trackUserEvent("aerobar_click", dataItem.getId(), "", "aerobar_body", "button_tap");
    }

    public static void trackLeftActionClick(AeroBarData dataObject) {
        JumboLogger.trackUserEvent("aerobar_click", dataObject.getId(), "", "aerobar_left_action", "button_tap");
        // The title is used when it is non-empty. Otherwise the text of the title text data is
        // used. leftTitle stays null when both are missing.
        String leftTitle = null;
        if (dataObject.getTitle() != null && !dataObject.getTitle().equals("")) {
            leftTitle = dataObject.getTitle();
        } else if (dataObject.getTitleTextData() != null) {
            leftTitle = dataObject.getTitleTextData().getText();
        }
        CustomEventMetric.TrackingEvent event = CustomEventMetric.newTrackingEvent();
        event.eventName = "aerobar_left_action";
        event.var1 = String.valueOf(dataObject.getItemPositionInStack());
        event.var2 = String.valueOf(dataObject.getId());
        event.var5 = leftTitle;
        event.var6 = dataObject.getSubtitle();
        JumboLogger.logEvent(event.build());
    }

    public static void trackRightActionClick(AeroBarData dataObject) {
        JumboLogger.trackUserEvent("aerobar_click", dataObject.getId(), "", "aerobar_right_action", "button_tap");
        CustomEventMetric.TrackingEvent event = CustomEventMetric.newTrackingEvent();
        event.eventName = "aerobar_right_action";
        event.var1 = String.valueOf(dataObject.getItemPositionInStack());
        event.var2 = String.valueOf(dataObject.getId());
        // Unlike the left action, there is no fallback to the title text data here.
        event.var5 = dataObject.getTitle();
        event.var6 = dataObject.getSubtitle();
        JumboLogger.logEvent(event.build());
    }

    /**
     * The caller supplies every value. They are logged as var1 to var3 without checks.
     */
    public static void trackButtonTap(String eventName, String aerobarId, String buttonType, String buttonText) {
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = eventName;
        event.var1 = aerobarId;
        event.var2 = buttonType;
        event.var3 = buttonText;
        JumboLogger.logEvent(event.build());
    }

    public static void trackClick(AeroBarData dataItem, String eventName) {
        // Same as trackAeroBarClick with an empty error code.
        trackAeroBarClick(dataItem, eventName, "");
    }

    /**
     * Same var1 to var10 as trackAeroBarClick. Here cartMessage and the provider session id are
     * set directly as var11 and var12. The trigger-address pair goes with 14 and 15, and 13 is
     * left unset.
     */
    public static void trackAeroBarClickWithSource(AeroBarData dataItem, String endActionType,
                                                    String cartMessage, String isTriggerAddress,
                                                    String triggerAddressValue) {
        String subtitleStr = getDisplaySubtitle(dataItem);
        String sessionIdStr = (dataItem != null && dataItem.getSessionId() != null)
                ? dataItem.getSessionId() : "";
        String numberOfItemsText = "";
        if (dataItem != null && dataItem.getCompoundBtnActionTitleData() != null) {
            numberOfItemsText = dataItem.getCompoundBtnActionTitleData().getText();
        }
        String numberOfItems = dataItem != null ? String.valueOf(dataItem.getNumberOfItems()) : "";
        AeroBarSessionProvider sessionProvider = AeroBarHelper.cachedState;
        String sessionId = sessionProvider != null ? sessionProvider.getSessionId() : "";
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = "aerobar_click";
        event.var1 = String.valueOf(dataItem.getItemPositionInStack());
        event.var2 = String.valueOf(dataItem.getId());
        event.var3 = endActionType;
        event.var4 = String.valueOf(dataItem.getId());
        event.var5 = dataItem.getTitle();
        event.var6 = subtitleStr;
        event.setVar(7, dataItem.getResID());
        event.setVar(8, sessionIdStr);
        event.setVar(9, numberOfItemsText);
        event.setVar(10, numberOfItems);
        event.setVar(11, cartMessage);
        event.setVar(12, sessionId);
        LocationHelpers.logJumboEvent(event, 14, isTriggerAddress, 15, triggerAddressValue);
    }

    /**
     * Impression counterpart of the click event. There is no end action, so var3 is "". var12 is
     * not set here, unlike trackAeroBarClickWithSource.
     */
    public static void trackImpression(AeroBarData dataObject, String cartMessage,
                                       String isTriggerAddress, String triggerAddressValue) {
        String subtitleStr = getDisplaySubtitle(dataObject);
        String sessionIdStr = (dataObject != null && dataObject.getSessionId() != null)
                ? dataObject.getSessionId() : "";
        String numberOfItemsText = "";
        if (dataObject != null && dataObject.getCompoundBtnActionTitleData() != null) {
            numberOfItemsText = dataObject.getCompoundBtnActionTitleData().getText();
        }
        String numberOfItems = dataObject != null ? String.valueOf(dataObject.getNumberOfItems()) : "";
        CustomEventMetric.TrackingEvent event = new CustomEventMetric.TrackingEvent();
        event.eventName = "aerobar_impression";
        event.var1 = String.valueOf(dataObject.getItemPositionInStack());
        event.var2 = String.valueOf(dataObject.getId());
        event.var3 = "";
        event.var4 = String.valueOf(dataObject.getId());
        event.var5 = dataObject.getTitle();
        event.var6 = subtitleStr;
        event.setVar(7, dataObject.getResID());
        event.setVar(8, sessionIdStr);
        event.setVar(9, numberOfItemsText);
        event.setVar(10, numberOfItems);
        event.setVar(11, cartMessage);
        LocationHelpers.logJumboEvent(event, 14, isTriggerAddress, 15, triggerAddressValue);
    }
}
