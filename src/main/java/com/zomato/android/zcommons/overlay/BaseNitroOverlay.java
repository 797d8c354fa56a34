/*
 * Overlay view drawn over other content that shows a no-content view, a progress bar or a shimmer
 * placeholder, chosen by the bound NitroOverlayData. Construction reads the size type and
 * background color from style attributes, inflates the overlay layout and keeps the two view
 * stubs. setItem stores the data and calls refreshOverlay, which hides the overlay for missing or
 * unset data, inflates a stub on first use of the no-content or shimmer mode, and otherwise calls
 * bindOverlayContent. Binding toggles each child view and then resizes the overlay, at once when
 * laid out or after its next layout pass.
 */
package com.zomato.android.zcommons.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ThemeStyles;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.android.zcommons.nocontentview.NoContentViewState;
import com.zomato.crystal.data.ResourceHelper;
import com.zomato.ui.atomiclib.data.interfaces.RefreshClickListener;
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerChildView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BaseNitroOverlay<P extends NitroOverlayData> extends FrameLayout implements
        ItemBindable<P> {
    public P overlayData;
    /**
     * Last no-content state passed to the no-content view; setNoContentViewData replaces it on
     * each bind in no-content mode.
     */
    public NoContentViewState noContentViewData = new NoContentViewState(1);
    /**
     * Null until the no-content stub is inflated; bindOverlayContent skips this view while it is
     * null.
     */
    public NoContentView noContentView;

    /**
     * Null until the shimmer stub is inflated; bindOverlayContent skips shimmer handling while it
     * is null.
     */
    public ShimmerView shimmerView;

    /**
     * One of the SizeType constants; setHeight turns it into a layout height, and
     * bindOverlayContent overwrites it from the data.
     */
    public int sizeType;

    public static final int MATCH_SCREEN = 1;
    public static final int WRAP_CONTENT = 2;
    public static final int MATCH_HEIGHT = 3;
    public static final int DUMMY_BOTTOM = 4;
    public static final int MATCH_SCREEN_WITH_STATUS_BAR = 5;
    public static final int MATCH_HEIGHT_WITH_BOTTOM_BAR = 6;

    @IntDef({MATCH_SCREEN, WRAP_CONTENT, MATCH_HEIGHT, DUMMY_BOTTOM, MATCH_SCREEN_WITH_STATUS_BAR, MATCH_HEIGHT_WITH_BOTTOM_BAR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SizeType {
    }

    /**
     * 0 selects the mini progress size and 1 the default size; any other value keeps the mini
     * size.
     */
    public int progressBarType = 0;

    /**
     * Shared by all overlays; Integer.MIN_VALUE marks it as not yet computed, and it is filled on
     * the first DUMMY_BOTTOM sizing.
     */
    public static int cachedDummyBottomSpace = Integer.MIN_VALUE;

    /**
     * Top and bottom margin given to the progress bar each time it is resized.
     */
    public int progressMargin = ResourceHelper.getDimensionOffset(R.dimen.size_48);

    /**
     * Background set in initViews before any data is bound; a bound item replaces it with its own
     * background color.
     */
    public int defaultBackgroundColor;

    public OverlayClickInterface<P> overlayClickListener;
    public ViewStub ncvViewStub;
    public ViewStub shimmerViewStub;

    /**
     * Captured once at construction; the MATCH_SCREEN sizes are computed from it.
     */
    public int screenHeight = ViewUtilsKt.getScreenHeight();

    /**
     * Reused by setHeight to avoid allocating a Rect on each resize.
     */
    public Rect visibleRect = new Rect();

    public ProgressBar progressBar;

    public RefreshClickListener refreshClickListener;

    /**
     * Walks the tree depth first and colors each ShimmerChildView it finds; a null group is
     * ignored.
     */
    public static void applyShimmerChildBackground(ViewGroup v, int color) {
        if (v != null) {
            for (int i = 0; i < v.getChildCount(); i++) {
                View child = v.getChildAt(i);
                if (child != null) {
                    if (child instanceof ShimmerChildView) {
                        child.setBackgroundColor(color);
                    } else if (child instanceof ViewGroup) {
                        applyShimmerChildBackground((ViewGroup) child, color);
                    }
                }
            }
        }
    }

    public interface OverlayClickInterface<P extends NitroOverlayData> {
        void onOverlayClick(P data);
    }

    /**
     * Used when no custom refresh listener is supplied; it reports the current overlayData to the
     * overlay click listener, or does nothing when none is set.
     */
    public RefreshClickListener defaultRefreshClickListener = new RefreshClickListener() {
        @Override
        public void onClick(View view) {
            if (overlayClickListener == null) {
                return;
            }

            overlayClickListener.onOverlayClick(overlayData);
        }
    };

    public BaseNitroOverlay(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Sets the size type after the one-argument chain has inflated the views, so it overrides the
     * value read from attributes.
     */
    public BaseNitroOverlay(@NonNull Context context, @SizeType int sizeType) {
        this(context);
        setSizeType(sizeType);
    }

    /**
     * Binding an item always refreshes the overlay at once, including hiding it for null data.
     */
    @Override
    public void setItem(P item) {
        overlayData = item;
        refreshOverlay();
    }

    public P getItem() {
        return overlayData;
    }

    /**
     * The attributes must be read before initViews, which uses defaultBackgroundColor.
     */
    public BaseNitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    public BaseNitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseNitroOverlay(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs);
        initViews(context);
    }

    public final void readStyleAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyles.OVERLAY_ATTRS);
        // Index 1 of the styled attributes holds the size type and defaults to WRAP_CONTENT; index
        // 0 holds the background color, falling back to the theme's window background.
        sizeType = a.getInt(1, WRAP_CONTENT);
        defaultBackgroundColor = a.getInt(0, ViewUtilsKt.getThemeColor(android.R.attr.windowBackground, getContext()));
        a.recycle();
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_overlay, this, true);
        // A click listener makes the overlay clickable, so touches on it are consumed and do not
        // reach views underneath.
        setOnClickListener(new NoOpClickListener());
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ncvViewStub = (ViewStub) findViewById(R.id.view_stub_ncv_import);
        shimmerViewStub = (ViewStub) findViewById(R.id.view_stub_shimmer_import);
        setBackgroundColor(defaultBackgroundColor);
        // Applies the initial size type, deferring until after the first layout when the view is
        // not yet laid out.
        updateHeightWhenLaidOut();

        if (refreshClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(refreshClickListener::onClick);
        }
    }

    public final void refreshOverlay() {

        // A null item or overlay type UNSET_VALUE (0) hides the overlay with GONE; any other type
        // makes it visible.
        if (overlayData != null && overlayData.getOverlayType() != NitroOverlayData.UNSET_VALUE) {
            setVisibility(VISIBLE);
            setBackgroundColor(overlayData.getBackgroundColor());
            if (overlayData.isShowNcv()) {
                // First use of no-content mode inflates its stub; the inflate listener receives
                // this overlay and the binding does not go through the else branch on that call.
                if (noContentView == null) {
                    ncvViewStub.setOnInflateListener(new NcvInflateListener(this));
                    ncvViewStub.inflate();
                } else {
                    bindOverlayContent();
                }

            } else if (overlayData.isShowShimmerView()) {
                // Shimmer mode follows the same pattern: inflate the stub on first use, bind
                // directly afterwards.
                if (shimmerView == null) {

                    shimmerViewStub.setOnInflateListener(new ShimmerInflateListener(this));
                    shimmerViewStub.inflate();
                } else {
                    bindOverlayContent();
                }
            } else {
                // Progress mode, or any other non-zero type, needs no stub and binds straight
                // away.
                bindOverlayContent();
            }

        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Requires overlayData to be non-null; refreshOverlay guarantees this for its calls. Each
     * child is shown only when the overlay type selects it, so switching types hides the
     * previously shown child.
     */
    public final void bindOverlayContent() {
        // Size and progress types from the data replace values set through the setters, and take
        // effect in updateHeightWhenLaidOut at the end.
        sizeType = overlayData.getSizeType();
        progressBarType = overlayData.getProgressBarType();
        boolean showProgressView = overlayData.isShowProgressView();
        if (progressBar != null) {
            progressBar.setVisibility(showProgressView ? VISIBLE : GONE);
        }

        boolean isShowShimmerView = overlayData.isShowShimmerView();
        if (shimmerView != null) {
            shimmerView.setVisibility(isShowShimmerView ? VISIBLE : GONE);

            if (isShowShimmerView) {
                // The dark flag takes priority over a custom color; a shimmer color of 0 means
                // unset and leaves the current color.
                if (overlayData.isShimmerDark()) {
                    shimmerView.setShimmerColor(getContext().getResources().getColor(R.color.default_shimmer_color_force_dark));
                } else if (overlayData.getShimmerColor() != 0) {
                    shimmerView.setShimmerColor(overlayData.getShimmerColor());
                }

                shimmerView.setBackgroundColor(overlayData.getBackgroundColor());
                // The shimmer layout is set before the phrases lookup, because the title view is
                // searched inside the layout view it creates.
                shimmerView.setShimmerLayout(overlayData.getShimmerLayoutID());
                // A phrases resource id wins over a phrases list; with neither set the title text
                // is left as is.
                if (overlayData.getShimmerPhrasesResourceId() != 0) {
                    ShimmerChildTextView shimmerChildTextView = null;
                    View shimmerLayoutView = shimmerView.getLayoutView();
                    if (shimmerLayoutView != null) {
                        shimmerChildTextView = shimmerLayoutView.findViewById(R.id.title);
                    }
                    if (shimmerChildTextView != null) {
                        shimmerChildTextView.setStringArray(overlayData.getShimmerPhrasesResourceId());
                    }
                } else if (overlayData.getShimmerPhrasesArray() != null) {
                    ShimmerChildTextView shimmerChildTextView = null;
                    View shimmerLayoutView = shimmerView.getLayoutView();
                    if (shimmerLayoutView != null) {
                        shimmerChildTextView = shimmerLayoutView.findViewById(R.id.title);
                    }
                    if (shimmerChildTextView != null) {
                        shimmerChildTextView.setStringArray(overlayData.getShimmerPhrasesArray());
                    }
                }

                // 0 means no child color was given, so child views keep their colors.
                if (overlayData.getShimmerChildViewColor() != 0) {
                    applyShimmerChildBackground(shimmerView, overlayData.getShimmerChildViewColor());
                }

                shimmerView.startShimmer();
            } else {
                // Stopping the shimmer when hidden keeps it from animating while GONE.
                shimmerView.stopShimmer();
            }
        }

        boolean showNcv = overlayData.isShowNcv();
        if (noContentView != null) {
            if (showNcv) {
                noContentView.setBackgroundColor(overlayData.getBackgroundColor());
                // Binding order here: state, then refresh listener, then the onContentBound hook,
                // so subclasses see a fully bound no-content view.
                setNoContentViewData(overlayData.getNoContentViewData());
                setCustomRefreshViewClickListener(overlayData.getNcvRefreshClickListener());
                onContentBound();
            }
            // Runs for both modes, so the no-content view is hidden whenever the type is not
            // no-content.
            noContentView.setVisibility(showNcv ? VISIBLE : GONE);
        }

        // Re-sizing runs after every bind because the data may have changed sizeType or
        // progressBarType.
        updateHeightWhenLaidOut();
    }

    /**
     * Called after the no-content view is bound; empty here.
     */
    public void onContentBound() {
        // Override in derived classes
    }

    private void setNoContentViewData(NoContentViewState noContentViewData) {
        this.noContentViewData = noContentViewData;

        if (noContentView != null) {
            // In WRAP_CONTENT size the no-content view is switched to its message layout before
            // the state is applied.
            if (sizeType == WRAP_CONTENT) {
                noContentView.showMessageLayout();
            }
            noContentView.setItem(this.noContentViewData);
        }
    }

    public P getData() {
        return overlayData;
    }

    /**
     * Requires bound data; unlike setOverlayType it has no null check.
     */
    public int getOverlayType() {
        return overlayData.getOverlayType();
    }

    /**
     * Ignored without bound data; otherwise the type is written into the shared data item and the
     * overlay is refreshed.
     */
    public void setOverlayType(int overlayType) {
        if (overlayData == null)
            return;

        overlayData.setOverlayType(overlayType);
        refreshOverlay();
    }

    public int getSizeType() {
        return sizeType;
    }

    /**
     * Resizes right away when laid out, otherwise after the next layout; a later bind overwrites
     * this value from the data.
     */
    public void setSizeType(@SizeType int sizeType) {
        this.sizeType = sizeType;
        updateHeightWhenLaidOut();
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public @Nullable
    RefreshClickListener getRefreshViewClickListener() {
        return refreshClickListener;
    }

    @Deprecated
    public NoContentView getNoContentView() {
        return noContentView;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
        updateHeightWhenLaidOut();
    }

    public void setOverlayClickInterface(OverlayClickInterface<P> overlayClickListener) {
        this.overlayClickListener = overlayClickListener;
    }

    public OverlayClickInterface<P> getOverlayClickInterface() {
        return overlayClickListener;
    }

    /**
     * Heights are measured from the overlay's top on screen: with a 2000 px screen and a top at
     * 300 px, MATCH_SCREEN gives 1700 px and MATCH_HEIGHT_WITH_BOTTOM_BAR gives 1700 plus the
     * dummy bottom space.
     */
    private void setHeight() {
        getGlobalVisibleRect(visibleRect);
        int height = screenHeight - visibleRect.top;

        ViewGroup.LayoutParams params = BaseNitroOverlay.this.getLayoutParams();
        if (params != null) {
            switch (sizeType) {
                case MATCH_HEIGHT:
                case WRAP_CONTENT:
                    // MATCH_HEIGHT is sized like WRAP_CONTENT here.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case DUMMY_BOTTOM:
                    // The dummy height is twice the nitro_dummy_bottom_space dimension, read once
                    // and cached for all instances.
                    if (cachedDummyBottomSpace == Integer.MIN_VALUE)
                        cachedDummyBottomSpace = getContext().getResources().getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space) * 2;
                    params.height = cachedDummyBottomSpace;
                    break;
                case MATCH_SCREEN:
                    params.height = height;
                    break;
                case MATCH_SCREEN_WITH_STATUS_BAR:
                    // Uses the full screen height, ignoring where the overlay starts.
                    params.height = screenHeight;
                    break;

                case MATCH_HEIGHT_WITH_BOTTOM_BAR:
                    params.height = height + getContext().getResources().getDimensionPixelOffset(R.dimen.nitro_dummy_bottom_space);
                    break;

            }
        }
        setLayoutParams(params);
    }

    /**
     * Sizes the progress bar as a centered square from progressBarType and applies the shared top
     * and bottom margin.
     */
    void setProgressBar() {

        int size = ResourceHelper.getDimensionOffset(R.dimen.z_progressview_size_mini);
        switch (progressBarType) {
            case 0:
                size = ResourceHelper.getDimensionOffset(R.dimen.z_progressview_size_mini);
                break;
            case 1:
                size = ResourceHelper.getDimensionOffset(R.dimen.z_progressview_size_default);
                break;
        }

        // The progress bar's layout params are cast to FrameLayout.LayoutParams, so the bar must
        // sit directly in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = progressMargin;
        layoutParams.bottomMargin = progressMargin;
        progressBar.setLayoutParams(layoutParams);
    }

    /**
     * isLaidOut is false before the first layout, when the on-screen position that setHeight needs
     * is not yet known.
     */
    public final void updateHeightWhenLaidOut() {
        if (isLaidOut()) {
            updateLayoutHeight();
        } else {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so each deferred request resizes at most
                    // once.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // A zero measured size, for example while GONE, skips the resize; the listener
                    // is already removed, so no later layout retries it.
                    if (getMeasuredWidth() <= 0 || getMeasuredHeight() <= 0)
                        return;

                    updateLayoutHeight();
                }
            });
        }
    }

    /**
     * Height first, then progress bar size; both read sizeType and progressBarType as they stand.
     */
    public final void updateLayoutHeight() {
        setHeight();
        setProgressBar();
    }

    @Deprecated
    public void setCustomRefreshViewClickListener(@Nullable RefreshClickListener refreshClickListener) {
        // Null falls back to defaultRefreshClickListener, so the no-content view's refresh button
        // always has a handler once the view exists.
        this.refreshClickListener = refreshClickListener != null ? refreshClickListener : defaultRefreshClickListener;

        if (this.refreshClickListener != null && noContentView != null) {
            noContentView.setOnRefreshClickListener(this.refreshClickListener::onClick);
        }
    }

    /**
     * Both color setters need the no-content view to be inflated.
     */
    public void setMessageColor(@ColorInt int color) {
        noContentView.setMessageTextColor(color);
    }

    public void setRefreshButtonColor(@ColorInt int color) {
        noContentView.setRefreshButtonTextColor(color);
    }
}
