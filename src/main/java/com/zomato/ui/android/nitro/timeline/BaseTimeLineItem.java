/*
 * Builds one timeline row as a FrameLayout whose child layout is inflated through data binding,
 * then styles its dot, connecting lines, texts and action button from a BaseTimeLineData. Each
 * constructor records the context before calling inflateLayout, which needs it for the inflater,
 * and inflateLayout then posts a LayoutAdjuster to fix margins and line height later. bindData is
 * the main entry point: it copies data.state into type, fills or hides the texts, picks the top
 * line from lineStyle and restyles the dot per state using the static drawable factories. The
 * click listener reads the shared actionUrl field at click time, so the most recent bind decides
 * where a click leads.
 */
package com.zomato.ui.android.nitro.timeline;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.databinding.TimelineItemBinding;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.lib.atom.ripplePulse.RippleBackground;
import com.zomato.zdatakit.utils.AppIntentUtils;

/**
 * A timeline row: a dot with connecting lines, title and subtitle texts and an optional action button.
 */

public class BaseTimeLineItem extends FrameLayout {

    /**
     * State value for an inactive step; the other states handled by bindData are written as
     * offsets from it, from 1 to 4.
     */
    public static final int DEFAULT_STATE = 0;
    /**
     * Link opened by the action button; each bindData replaces it, and an empty or null value
     * makes a click do nothing.
     */
    public String actionUrl;
    public Context context;
    public ItemViews views;
    /**
     * Current state, copied from BaseTimeLineData.state, which selects the branch of bindData's
     * switch.
     */
    public int type;
    public TimelineItemBinding binding;
    public TimeLineViewModel timeLineVM;

    public BaseTimeLineItem(Context context) {
        super(context);
        this.type = DEFAULT_STATE;
        this.actionUrl = "";
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.type = DEFAULT_STATE;
        this.actionUrl = "";
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.type = DEFAULT_STATE;
        this.actionUrl = "";
        this.context = context;
        inflateLayout();
    }

    public BaseTimeLineItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.type = DEFAULT_STATE;
        this.actionUrl = "";
        this.context = context;
        inflateLayout();
    }

    /**
     * Returns a white oval ring as wide and tall as the small image height, with a
     * tiny-padding-wide stroke that is blue only for type 1 and divider-coloured for any other
     * value. Each call builds a new drawable, so no two views share one instance.
     */
    public static GradientDrawable createCircleDrawable(int type) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setSize(ResourceHelper.getDimensionPixelOffset(R.dimen.zimageview_restaurant_small_height),
                ResourceHelper.getDimensionPixelOffset(R.dimen.zimageview_restaurant_small_height));
        gradientDrawable.setCornerRadius(ResourceHelper.getDimension(R.dimen.zimageview_restaurant_big_height));
        gradientDrawable.setStroke(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny),
                type == 1 ? ResourceHelper.getColor(R.color.z_color_blue)
                        : ResourceHelper.getColor(R.color.z_color_divider));
        gradientDrawable.setColor(ResourceHelper.getColor(R.color.color_white));
        return gradientDrawable;
    }

    /**
     * Returns a solid oval whose fill and stroke share one colour: blue when type is 1 and primary
     * red for every other value, which is why bindData passes 2 for its red dot. No size is set,
     * so it takes the bounds of the view it backs.
     */
    public static GradientDrawable createActiveDotDrawable(int type) {
        int color =
                (type == DEFAULT_STATE + 1) ? ResourceHelper.getColor(R.color.z_color_blue) : ResourceHelper.getColor(
                        R.color.z_color_primary_red);
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setCornerRadius(ResourceHelper.getDimension(R.dimen.zimageview_restaurant_big_height));
        gradientDrawable.setStroke(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_tiny), color);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * Returns a square-cornered rectangle, blue for type 1 and divider-coloured otherwise, used
     * for the line segments above, below and beside the dot.
     */
    public static GradientDrawable createLineDrawable(int type) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(type == DEFAULT_STATE + 1 ? ResourceHelper.getColor(R.color.z_color_blue)
                : ResourceHelper.getColor(R.color.z_color_divider));
        gradientDrawable.setCornerRadius(0.0f);
        return gradientDrawable;
    }

    /**
     * The arguments come height first, then width. The cast requires the view's params to be
     * FrameLayout.LayoutParams, meaning its parent is a FrameLayout; otherwise a
     * ClassCastException is thrown.
     */
    public static void setViewSize(View view, int height, int width) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public TimeLineViewModel getTimeLineVM() {
        return this.timeLineVM;
    }

    /**
     * Hands the model to the binding and runs pending bindings at once, so the bound views reflect
     * it before this call returns instead of on the next frame.
     */
    public void setTimeLineVM(TimeLineViewModel timeLineVM) {
        this.timeLineVM = timeLineVM;
        binding.setTimelineData(timeLineVM);
        binding.executePendingBindings();
    }

    /**
     * Returns a new listener on each call; it reads actionUrl when clicked, not when created.
     */
    private View.OnClickListener getActionButtonListener() {

        return new View.OnClickListener() {
            @Override public final void onClick(View view) {

                // A null or empty URL means the click is ignored.
                if (TextUtils.isEmpty(actionUrl))
                    return;
                else {
                    AppIntentUtils.openDeepLink(view.getContext(), actionUrl, null);
                }
            }
        };
    }

    /**
     * Null data leaves the row unchanged. Each property set here overwrites the earlier bind's
     * value. Branches that skip a property keep the old value, which matters when rows are reused:
     * an unknown lineStyle or state, or state 1, which leaves the icon's glyph and colour alone.
     */
    public final void bindData(BaseTimeLineData data) {
        if (data == null) {
            return;
        }
        type = data.state;
        setTextOrHide(views.titleView, data.title);
        setTextOrHide(views.subtitleView, data.subtitle);
        setTextOrHide(views.headerSubtitleView, data.headerSubtitle);
        // The button shows only when the flag is set and the label is non-empty; for example,
        // showActionButton true with a null label still hides it.
        if (data.showActionButton && !TextUtils.isEmpty(data.actionButtonText)) {
            views.timelineButton.setButtonText(data.actionButtonText);
            views.timelineButton.setVisibility(View.VISIBLE);
            views.timelineButton.setOnClickListener(getActionButtonListener());
        } else {
            views.timelineButton.setVisibility(View.GONE);
        }


        // Maps lineStyle to the top segment: 0 and 2 give a divider-coloured line, 1 and 4 a blue
        // line, and 3 the dashed drawable. Any other value keeps the old background.
        if (data.lineStyle == 0) {
            views.dotTopView.setBackground(createLineDrawable(DEFAULT_STATE));
        } else if (data.lineStyle == DEFAULT_STATE + 1) {
            views.dotTopView.setBackground(createLineDrawable(DEFAULT_STATE + 1));
        } else if (data.lineStyle == DEFAULT_STATE + 2) {
            views.dotTopView.setBackground(createLineDrawable(DEFAULT_STATE));
        } else if (data.lineStyle == DEFAULT_STATE + 3) {
            views.dotTopView.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
        } else if (data.lineStyle == DEFAULT_STATE + 4) {
            views.dotTopView.setBackground(createLineDrawable(DEFAULT_STATE + 1));
        }


        // hideDot hides the bottom segment and the side line, not the dot view itself. These
        // visibilities are set before the switch so that state 4 can override them.
        views.dotTopView.setVisibility(data.hideTopLine ? GONE : VISIBLE);
        views.dotBottomView.setVisibility((data.hideDot) ? GONE : VISIBLE);
        views.timeLineView.setVisibility((data.hideDot) ? GONE : VISIBLE);
        actionUrl = data.actionButtonUrl;


        // The states are: 0 for a grey title with a plain ring, 1 for a filled blue dot with icon
        // and blue lines, 2 for a larger blue ring with a ripple, 3 for dashed lines with a blue
        // error icon, and 4 for a red dot with a white cross and no lines below.
        switch (type) {
            case DEFAULT_STATE:
                views.timeLineView.setBackground(createLineDrawable(0));
                views.dotBottomView.setBackground(createLineDrawable(0));
                views.rippleLayout.stopAnimation();
                views.dotView.setBackground(createCircleDrawable(0));
                views.dotIcon.setVisibility(GONE);
                // The dot is a square of the regular padding size; state 2 is the only state that
                // enlarges it.
                setViewSize(views.dotView, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular));
                views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_color_grey));
                break;
            case 1:
                views.timeLineView.setBackground(createLineDrawable(1));
                views.dotView.setBackground(createActiveDotDrawable(1));
                views.dotIcon.setVisibility(View.VISIBLE);
                // Only the icon size changes here; its glyph and colour come from the layout or an
                // earlier bind.
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7));
                views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                views.rippleLayout.stopAnimation();
                setViewSize(views.dotView, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular));

                views.dotBottomView.setBackground(createLineDrawable(1));

                break;
            case 2:
                views.timeLineView.setBackground(createLineDrawable(0));
                views.dotBottomView.setBackground(createLineDrawable(0));
                views.dotView.setBackground(createCircleDrawable(1));
                views.dotIcon.setVisibility(View.GONE);
                // This is the only state that enlarges the dot. The icon text size set next has no
                // visible effect while the icon stays hidden.
                setViewSize(views.dotView, ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_size_18),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_size_18));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_big));
                views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                // Every other listed state stops the ripple, so it runs only while the row is in
                // state 2.
                views.rippleLayout.startAnimation();

                break;
            case 3:
                views.timeLineView.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
                views.dotBottomView.setBackground(ResourceHelper.getDrawable(R.drawable.vertical_dashed_line));
                views.dotView.setBackground(createCircleDrawable(1));
                views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_text_color));
                views.rippleLayout.stopAnimation();
                views.dotIcon.setText(ResourceHelper.getString(R.string.iconfont_crystal_error));
                views.dotIcon.setVisibility(View.VISIBLE);

                setViewSize(views.dotView, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7));
                views.dotIcon.setTextColor(ResourceHelper.getColor(R.color.z_color_blue));

                break;
            case 4:
                views.titleView.setTextColor(ResourceHelper.getColor(R.color.z_color_primary_red));
                views.dotView.setBackground(createActiveDotDrawable(2));
                views.dotIcon.setVisibility(View.VISIBLE);
                views.rippleLayout.stopAnimation();
                views.dotIcon.setText(ResourceHelper.getString(R.string.iconfont_cross));

                setViewSize(views.dotView, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular),
                        ResourceHelper.getDimensionPixelOffset(R.dimen.padding_regular));
                views.dotIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        ResourceHelper.getDimensionPixelOffset(R.dimen.new_padding_7));
                views.dotIcon.setTextColor(ResourceHelper.getColor(R.color.color_white));

                // Overrides the hideDot-based visibility set earlier, so in state 4 the bottom
                // segment and side line are always hidden; their backgrounds are not changed here.
                views.dotBottomView.setVisibility(GONE);
                views.timeLineView.setVisibility(GONE);

                break;
            // An unknown state keeps the dot, line and colour styling from the previous bind.
            default:
                break;
        }
    }

    /**
     * The inflated layout is attached directly to this view. When called from a constructor,
     * timeLineVM is still null, so the binding has no data until setTimeLineVM. ItemViews must be
     * built after inflation because it looks up children. The LayoutAdjuster is posted rather than
     * run now, since it needs this view's layout params from its parent and the text container's
     * measured height.
     */
    public final void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_timeline_layout, this, true);
        binding.setTimelineData(timeLineVM);
        views = new ItemViews(binding.getRoot());
        post(new LayoutAdjuster(this));
    }

    /**
     * Empty or null text hides the view and marks the text container for re-layout; non-empty text
     * is set and the view is shown.
     */
    public final void setTextOrHide(NitroTextView v, String text) {
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(GONE);
            views.textContainer.forceLayout();
        } else {
            v.setText(text);
            v.setVisibility(VISIBLE);
        }
    }

    /**
     * Non-static, so lookups written without a receiver call BaseTimeLineItem.findViewById on the
     * whole item, while the first three search the passed root. Both reach the same tree because
     * the layout was attached to this view.
     */
    public final class ItemViews {
        public NitroTextView headerSubtitleView;
        public LinearLayout textContainer;
        public RippleBackground rippleLayout;
        public NitroTextView titleView;
        public NitroTextView subtitleView;
        public IconFont dotIcon;
        public ZTextButton timelineButton;
        public View dotView;
        public View dotTopView;
        public View dotBottomView;
        public View timeLineView;

        public ItemViews(View view) {
            timeLineView = view.findViewById(R.id.time_line);
            textContainer = view.findViewById(R.id.text_container);
            rippleLayout = view.findViewById(R.id.ripple_layout);
            dotView = findViewById(R.id.dot);
            dotTopView = findViewById(R.id.dot_top);
            dotBottomView = findViewById(R.id.dot_bottom);
            findViewById(R.id.padded_view);
            titleView = findViewById(R.id.title);
            headerSubtitleView = findViewById(R.id.header_subtitle);
            subtitleView = findViewById(R.id.subtitle);
            dotIcon = findViewById(R.id.dot_icon);
            timelineButton = findViewById(R.id.timeline_textbutton);
        }
    }
}
