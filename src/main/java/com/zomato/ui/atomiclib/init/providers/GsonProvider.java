package com.zomato.ui.atomiclib.init.providers;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface;
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncInflateConfig;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * What the host app hands to the UI libraries: its Gson, action-type resolution, image URL
 * rewriting, logging, tracking, deep links and feature switches. The app registers one
 * implementation in com.zomato.crystal.data.ResourceHelper.logger.
 */
public interface GsonProvider {

    Gson getGson();

    /** Type that the action data of the given action key parses into. */
    Type getActionType(String key);

    /** Image URL with the size parameters of the given dimension applied. */
    String transformImageUrl(String url, ImageDimensionInterface imageDimension);

    void attachView(View view);

    void performAction(Context context, ActionItemData data);

    void setTags(String key, List<String> tags);

    void updateTitle(String title, String key);

    void logMessage(String message);

    void trackEvent(int eventType, String page, String category, String label);

    void logEvent(String eventLabel);

    String getPageName();

    String getButtonText();

    void logException(Throwable throwable);

    AnimationData getAnimationData();

    TrackingProvider getTrackingProvider();

    String getLabel();

    String getImageUrl();

    String getSubtitle();

    String getTrackingId();

    void openDeepLink(Context context, String deepLink);

    String getTrackingKey();

    String getEventName();

    boolean isSizeDrivenImageLoadingEnabled();

    boolean isLayoutAsyncInflationEnabled();

    AsyncInflateConfig getAsyncInflateConfig();

    boolean isCustomTextViewEnabled();

    PerformanceAnalysisTrackerConfig getPerformanceAnalysisTrackerConfig();

    int getShimmerPhrasesRes();
}
