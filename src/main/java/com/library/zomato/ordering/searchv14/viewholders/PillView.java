package com.library.zomato.ordering.searchv14.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener;
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener;
import com.library.zomato.ordering.searchv14.data.SearchData;
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject;
import com.library.zomato.ordering.searchv14.renderers.PillRenderer;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction;
import com.zomato.ui.atomiclib.uitracking.TrackingData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter;
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener;

/**
 * One filter pill: a rounded button showing a filter item (or a filter button state such as "Sort"
 * or "Filters"). A tap gives haptic feedback and is reported to the {@link PillListener}.
 *
 * The listener interfaces are Java on purpose: their implementers (view models, fragments) declare
 * the filter item parameters with different nullability.
 */
public class PillView extends FrameLayout implements DataSetter<PillRenderer.PillData>, ActionListener {

    /** Told what a tapped pill stands for. */
    public interface PillListener {
        /** A pill that opens a filter sheet; the key names the sheet (the item's modal key). */
        void onFilterPillClicked(String key, AtomicTrackingInteraction trackingData);

        void onSuggestedPillClicked(FilterObject.FilterItem item);

        void onAppliedPillClicked(FilterObject.FilterItem item);

        void onBottomSheetPillClicked(SearchData.FilterDialogObject dialogData);

        /** A pill that carries its own click action. */
        void onPillClickListener(ActionItemData data, FilterObject.FilterItem item);
    }

    /** The same taps, for pills whose tracking data is a plain TrackingData. */
    public interface PillClickListener {
        void onFilterPillClicked(String key, TrackingData trackingData);

        void onSuggestedPillClicked(FilterObject.FilterItem item);

        void onAppliedPillClicked(FilterObject.FilterItem item);

        void onBottomSheetPillClicked(SearchData.FilterDialogObject dialogData);

        void onPillClickListener(ActionItemData data, FilterObject.FilterItem item);
    }

    /** Case of SwitchingClickListener that handles a filter item pill. */
    private static final int CLICK_FILTER_ITEM = 28;
    /** Case of RestaurantViewHolderClickListener that handles a filter button state pill. */
    private static final int CLICK_FILTER_BUTTON_STATE = 5;

    private final ZButton pillButton;
    private final float defaultCornerRadius;
    @Nullable
    private PillListener pillListener;

    public PillView(Context context) {
        this(context, null, 0, null);
    }

    public PillView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    public PillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    public PillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable PillListener interaction) {
        super(context, attrs, defStyleAttr);
        this.pillListener = interaction;
        defaultCornerRadius = getResources().getDimension(R.dimen.sushi_corner_radius);
        pillButton = new ZButton(context);
        pillButton.setAllCaps(false);
        pillButton.setCornerRadius((int) defaultCornerRadius);
        addView(pillButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ZButton getPillButton() {
        return pillButton;
    }

    public float getDefaultCornerRadius() {
        return defaultCornerRadius;
    }

    public void setCornerRadius(int radius) {
        pillButton.setCornerRadius(radius);
    }

    @Nullable
    public PillListener getPillListener() {
        return pillListener;
    }

    public void setPillListener(@Nullable PillListener listener) {
        this.pillListener = listener;
    }

    public boolean triggerHapticFeedback() {
        return performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Shows the pill's title (the selected title while an item is applied), colours an applied
     * pill with its active colour, and routes taps by what the pill holds. Null data hides it.
     */
    @Override
    public void setData(@Nullable PillRenderer.PillData data) {
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        FilterObject.FilterInterface filter = data.getData();
        boolean disabled = Boolean.TRUE.equals(data.isDisabled());
        TextData title = null;
        Integer strokeColor = null;
        if (filter instanceof FilterObject.FilterItem) {
            FilterObject.FilterItem item = (FilterObject.FilterItem) filter;
            if (item.isHidden()) {
                setVisibility(View.GONE);
                return;
            }
            title = item.isApplied() && item.getSelectedtextData() != null ? item.getSelectedtextData() : item.getTextData();
            strokeColor = ViewUtilsKt.resolveColorDataOf(getContext(), item.isApplied() ? item.getActiveColorData() : item.getColorData());
            pillButton.setSelected(item.isApplied());
            pillButton.setOnClickListener(disabled ? null : new SwitchingClickListener(this, CLICK_FILTER_ITEM, item));
        } else if (filter instanceof FilterObject.FilterButtonState) {
            FilterObject.FilterButtonState state = (FilterObject.FilterButtonState) filter;
            title = state.getTextData();
            strokeColor = ViewUtilsKt.resolveColorDataOf(getContext(), state.getBorderColor());
            pillButton.setSelected(state.getCount() > 0);
            pillButton.setOnClickListener(disabled ? null : new RestaurantViewHolderClickListener(this, CLICK_FILTER_BUTTON_STATE, state));
        } else {
            pillButton.setOnClickListener(null);
        }
        pillButton.setText(title != null ? title.getText() : null);
        if (strokeColor != null) {
            pillButton.setStrokeColor(ColorStateList.valueOf(strokeColor));
        }
        pillButton.setEnabled(!disabled);
        pillButton.setAlpha(disabled ? 0.5f : 1f);
        if (data.getPillElevationResId() != null) {
            setElevation(getResources().getDimension(data.getPillElevationResId()));
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
