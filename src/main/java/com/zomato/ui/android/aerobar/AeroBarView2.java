/*
 * Binds one AeroBarData to an inflated aerobar item view. The constructor looks up the child views
 * once and fixes the image corner radius and rating bar style. onItemSelected then sets
 * visibility, text, images and click listeners region by region: rating, compound button, image or
 * Lottie, title, subtitle, left action, right action, container visibility and margins. The last
 * steps read visibilities set by earlier ones, so reordering the steps changes the layout. Each
 * click handler calls the item's AeroBarListener and AeroBarTracker only when that listener is
 * non-null.
 */
package com.zomato.ui.android.aerobar;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.CommonUtils3;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.animations.GlowAnimations;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCircularImageView;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.lib.utils.ViewUtils2;
import com.zomato.zimageloader.ZImageLoader;

import java.util.Locale;

public final class AeroBarView2 implements AeroBarSelectionListener {
    /**
     * Time in milliseconds when the glow animation last started in this instance; 0 means no glow
     * tap is waiting to be tracked. It is set when a glow starts and reset to 0 by the first
     * tracked tap.
     */
    public long lastGlowTimestamp;
    /**
     * Animator returned when the glow starts; the solid button's click passes it to stopGlow, and
     * it stays null if no glow started in this instance.
     */
    public ObjectAnimator glowAnimator = null;
    public View itemView;

    public ProgressBar progressBar;
    public TextView titleView;
    public TextView subtitleView;
    public ZCircularImageView imageView;
    public View actionContainer;
    public IconFont leftIconAction;
    public IconFont rightIconAction;
    public ZTextButton leftActionButton;
    public ZButton leftSolidButton;
    public ZTextButton rightActionButton;
    public View leftActionContainer;
    public ZLottieAnimationView lottieView;
    public FeedbackRatingBar ratingBar;
    public LinearLayout compoundContainer;
    public ZTextView compoundTitle;
    public ZTextView compoundSubtitle;
    public View shineView;
    public ZIconFontTextView titleSuffixIcon;
    public FrameLayout imageRadiusContainer;
    /**
     * Looks up every child by id from itemView. findViewById returns null for an id the layout
     * lacks, and ratingBar is used at once, so the layout must contain it.
     */
    public AeroBarView2(View itemView , boolean canShowPager) {
        this.itemView = itemView;
        this.progressBar = itemView.findViewById(R.id.pb_aerobar);
        titleView = itemView.findViewById(R.id.tv_title_aerobar);
        subtitleView = itemView.findViewById(R.id.tv_subtext_aerobar);
        actionContainer = itemView.findViewById(R.id.container_action_aerobar);
        imageView = itemView.findViewById(R.id.iv_aerobar);
        leftIconAction = itemView.findViewById(R.id.icon_left_action_aerobar);
        rightIconAction = itemView.findViewById(R.id.icon_right_action_aerobar);
        leftActionButton = itemView.findViewById(R.id.tv_left_action_aerobar);
        leftSolidButton = itemView.findViewById(R.id.tv_left_action_aerobar_solid);
        leftActionContainer = itemView.findViewById(R.id.tv_left_action_aerobar_container);
        rightActionButton = itemView.findViewById(R.id.tv_right_action_aerobar);
        itemView.findViewById(R.id.container_tv_aerobar);
        lottieView = itemView.findViewById(R.id.animatedImage);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        compoundContainer = itemView.findViewById(R.id.compound_action_container);
        compoundTitle = itemView.findViewById(R.id.compound_action_title);
        compoundSubtitle = itemView.findViewById(R.id.compound_action_subtitle);
        shineView = itemView.findViewById(R.id.aeroShine);
        titleSuffixIcon = itemView.findViewById(R.id.title_suffix_icon);
        imageRadiusContainer = itemView.findViewById(R.id.imageRadiusContainer);
        // The corner radius is half the dimension, so an offset of 40px gives a 20px radius.
        ViewUtils2.setCornerRadius(imageRadiusContainer, ResourceHelper.getDimensionPixelOffset(R.dimen.aerobar_imageview_radius_dimentation) / 2);
        // The rating bar starts at 0 with fixed size, spacing and grey colour resources.
        ratingBar.setData(new FeedbackRatingData(0, R.dimen.size_21, R.dimen.sushi_spacing_base, R.color.sushi_grey_600));
    }

    // Maps old icon font glyphs to their replacements.
    public static String resolveIconFont(String value) {
        // Checks the string resources in order and returns the replacement for the first match;
        // both the cross and youtube_fill glyphs map to the new cross glyph. value must be
        // non-null because equals is called on it, and an unmatched value is returned unchanged.
        if (value.equals(ResourceHelper.getString(R.string.icon_font_cross)))
            return ResourceHelper.getString(R.string.iconfont_new_cross);
        if (value.equals(ResourceHelper.getString(R.string.icon_font_back)))
            return ResourceHelper.getString(R.string.iconfont_new_trash);
        if (value.equals(ResourceHelper.getString(R.string.icon_font_plus)))
            return ResourceHelper.getString(R.string.iconfont_new_tick);
        if (value.equals(ResourceHelper.getString(R.string.icon_font_youtube_fill)))
            return ResourceHelper.getString(R.string.iconfont_new_cross);
        return value;
    }

    /**
     * Builds ZTextData from data with defaultType as its default type, then renders it as markdown
     * through the shared helper. Each caller passes its own default type per slot, for example 57
     * for the title and 21 for the subtitle.
     */
    public static void applyTextData(ZTextView target, TextData data, Integer defaultType) {
        ZTextData zData = ZTextData.Companion.create(defaultType, data);
        ViewUtilsKt.setMarkdownTextData(target, zData, 8, false, 1, null);
    }

    @Override
    public final void onItemSelected(AeroBarData item) {
        final String accessibilityData = item.getContentDescription();
        // The description is cleared when absent, so a view reused for the same position keeps no
        // description from an earlier item.
        if (accessibilityData != null) {
            itemView.setContentDescription(accessibilityData);
        } else {
            itemView.setContentDescription(null);
        }
        // The captured flag lives on the item, so the impression is recorded once per item even
        // when POSITION_NONE makes the pager bind it again.
        if (!item.isEventCaptured()) {
            item.setEventCaptured(true);
            AeroBarTracker.trackImpression(item, null, null, null);
        }
        // Read once and captured by every click handler below; it may be null, which the handlers
        // check before calling it.
        final AeroBarListener listener = item.getAeroBarClickListener();
        if (item.isRatingSnippetVisible()) {
            ratingBar.setVisibility(View.VISIBLE);
            // The rating resets to 0 on each bind, and the new listener wraps both the item
            // listener and the item.
            ratingBar.updateRating(0);
            ratingBar.setOnRatingChangeListener(new RatingBarListener(listener, item));
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        // The compound button shows only when its title data has non-empty text.
        if (item.getCompoundBtnActionTitleData() != null && !TextUtils.isEmpty(item.getCompoundBtnActionTitleData().getText())) {
            compoundContainer.setVisibility(View.VISIBLE);
            // The default minimum width applies only while both colours stay at the theme default.
            // A custom background or border colour that resolves sets it to 0. For example, a null
            // background with a resolvable border keeps the theme background but gives a minimum
            // width of 0.
            int minWidth = itemView.getResources().getDimensionPixelOffset(R.dimen.aerobar_compound_button_min_width);
            int bgColor = ResourceHelper.getStyledColor(R.attr.themeColor500);
            if (item.getCompoundBtnActionBgColor()!=null){
                Integer resolvedBgColor = ViewUtilsKt.resolveColorData(itemView.getContext(), item.getCompoundBtnActionBgColor());
                if ( resolvedBgColor!=null ){
                    bgColor = resolvedBgColor;
                    minWidth = 0;
                }
            }
            int borderColor = ResourceHelper.getStyledColor(R.attr.themeColor500);
            if (item.getCompoundBtnActionBorderColor()!=null){
                Integer resolvedBorderColor = ViewUtilsKt.resolveColorData(itemView.getContext(), item.getCompoundBtnActionBorderColor());
                if ( resolvedBorderColor!=null ){
                    borderColor = resolvedBorderColor;
                    minWidth = 0;
                }
            }
            compoundContainer.setMinimumWidth(minWidth);
            ViewUtils.setBubbleBackground(itemView.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    bgColor,
                    borderColor,
                    compoundContainer);
            // The subtitle data is passed even when null, with default type 11, next to the
            // title's 32.
            applyTextData(compoundTitle, item.getCompoundBtnActionTitleData(), 32);
            applyTextData(compoundSubtitle, item.getCompoundBtnActionSubtitleData(), 11);
            // A subtitle with a suffix icon gets nano spacing as its first margin argument instead
            // of femto.
            if (item.getCompoundBtnActionSubtitleData() != null && item.getCompoundBtnActionSubtitleData().getSuffixIcon() != null) {
                ViewUtilsKt.setMarginsFromDimens(compoundSubtitle, R.dimen.sushi_spacing_nano, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            } else {
                ViewUtilsKt.setMarginsFromDimens(compoundSubtitle, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto);
            }
            // A compound tap opens the item, then records both a click tagged "rightContainer" and
            // a body click.
            compoundContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOpened(item);
                        AeroBarTracker.trackClick(item, "rightContainer");
                        AeroBarTracker.trackBodyClick(item);
                    }
                }
            });
        } else {
            compoundContainer.setVisibility(View.GONE);
            compoundContainer.setOnClickListener(null);
        }
        // Image source priority: URL first, then resource id, otherwise hidden. Only type 5 gets
        // the circular yellow background; every other path clears it, so a reused view keeps no
        // old background.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);
            ZImageLoader.loadIntoGradient(imageView, item.getImageUrl(),
                    ViewUtilsKt.createPlaceholderDrawable(null, imageView, Boolean.FALSE));
            if (item.getType() == 5) {
                imageView.setBackground(ResourceHelper.getDrawable(R.drawable.circular_yellow_bg));
            } else {
                imageView.setBackground(null);
            }
        } else if (item.getImageResourceId() != 0) {
            imageView.setBackground(null);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(item.getImageResourceId());
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Runs after the image step and hides imageView whenever a Lottie URL exists, even if that
        // step made it visible.
        if (!TextUtils.isEmpty(item.getLottieUrl())) {
            imageView.setVisibility(View.GONE);
            lottieView.setVisibility(View.VISIBLE);
            lottieView.setAnimationFromUrl(item.getLottieUrl());
        }  else {
            lottieView.setVisibility(View.GONE);
        }

        // The final progress visibility is set further down from isShowProgress.
        progressBar.setVisibility(View.VISIBLE);

        // Structured title data renders with default type 57; otherwise the plain title uses type
        // 33. Both paths require a ZTextView, and any other title view is left untouched.
        if (item.getTitleTextData() != null && titleView instanceof ZTextView) {
            applyTextData(((ZTextView)titleView), item.getTitleTextData(), 57);
        } else if (titleView instanceof ZTextView) {
            ((ZTextView) titleView).setTextViewType(33);
            titleView.setText(item.getTitle());
        }
        // The subtitle hides only when both the plain subtitle and the subtitle data text are
        // empty.
        if (TextUtils.isEmpty(item.getSubtitle()) && (item.getSubtitleTextData() == null || TextUtils.isEmpty(item.getSubtitleTextData().getText()))) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            if (item.getSubtitleTextData() != null && subtitleView instanceof ZTextView) {
                // The start and end drawables are cleared before applyIconText, so icons from an
                // earlier bind do not remain when the new data has none.
                applyTextData(((ZTextView) subtitleView), item.getSubtitleTextData(), 21);
                ((ZTextView) subtitleView).setTextDrawableEnd(null);
                ((ZTextView) subtitleView).setTextDrawableStart(null);
                AeroBarView3.Companion.applyIconText(subtitleView.getContext(), item.getSubtitleTextData(), null, ((ZTextView)subtitleView));
            } else if (subtitleView instanceof ZTextView) {
                ((ZTextView) subtitleView).setTextViewType(12);
                ((ZTextView) subtitleView).setTextDrawableEnd(null);
                ((ZTextView) subtitleView).setTextDrawableStart(null);
                // The plain subtitle takes the theme's secondary text colour, which replaces any
                // colour a structured bind left on the reused view.
                subtitleView.setTextColor(ViewUtilsKt.getThemeColor(android.R.attr.textColorSecondary, itemView.getContext()));
                subtitleView.setText(item.getSubtitle());
            }
        }

        // Exactly one of the three left widgets shows: the icon when canShowLeftIconAction holds,
        // else the solid glow button when glow is allowed, else the text button. Empty left text
        // hides all three.
        if (!TextUtils.isEmpty(item.getLeftActionText())) {
            if (item.canShowLeftIconAction()) {
                leftActionContainer.setVisibility(View.GONE);
                leftActionButton.setVisibility(View.GONE);
                leftIconAction.setVisibility(View.VISIBLE);
                leftIconAction.setText(item.getLeftActionText());
                leftIconAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewClicked(item);
                            AeroBarTracker.trackLeftActionClick(item);
                        }
                    }
                });
            } else if (item.getCanShowGlowAnimation()) {
                leftIconAction.setVisibility(View.GONE);
                leftActionButton.setVisibility(View.GONE);
                leftActionContainer.setVisibility(View.VISIBLE);
                // Locale.ROOT keeps the lowercasing the same on every device locale.
                leftSolidButton.setText(item.getLeftActionText().toLowerCase(Locale.ROOT));
                leftSolidButton.setMinWidth(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto));
                leftSolidButton.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(ResourceHelper.context, R.font.okra));
                // The dimension value is applied as dip units, not as pixels.
                leftSolidButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResourceHelper.getDimension(R.dimen.size_5));
                leftSolidButton.setIncludeFontPadding(false);
                leftSolidButton.setCornerRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini));

                // The glow starts only if GlowAnimations judges enough time has passed since
                // lastGlowTimestamp and glow is allowed for the "aerobar_view_cart" key. The
                // timestamp is recorded before the animation starts.
                if (GlowAnimations.isInactiveLongEnough(lastGlowTimestamp) && GlowAnimations.isGlowAllowed("aerobar_view_cart")) {
                    lastGlowTimestamp = System.currentTimeMillis();
                    glowAnimator = GlowAnimations.startSlideAnimation(shineView , GlowAnimations.repeatCount , GlowAnimations.inactiveDelaySeconds, "aerobar_view_cart", item.getLeftActionText());
                }
                leftSolidButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The GlowTap event is recorded at most once per glow. It needs a non-zero
                        // timestamp that GlowAnimations judges old enough, and the timestamp then
                        // drops to 0. The glow is stopped before the click is forwarded, even when
                        // the listener is null.
                        if (lastGlowTimestamp != 0 && GlowAnimations.isInactiveLongEnough(lastGlowTimestamp)) {
                            lastGlowTimestamp = 0;
                            GlowAnimations.trackGlowImpression("GlowTap" , "aerobar_view_cart", item.getLeftActionText() , Integer.toString(GlowAnimations.repeatCount) , Long.toString(GlowAnimations.inactiveDelaySeconds));
                        }
                        GlowAnimations.stopGlow(glowAnimator , "aerobar_view_cart");
                        if (listener != null) {
                            listener.onViewClicked(item);
                            AeroBarTracker.trackLeftActionClick(item);
                        }
                    }
                });
            } else {
                leftIconAction.setVisibility(View.GONE);
                leftActionContainer.setVisibility(View.GONE);
                leftActionButton.setVisibility(View.VISIBLE);
                leftActionButton.setText(item.getLeftActionText());
                leftActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewClicked(item);
                            AeroBarTracker.trackLeftActionClick(item);
                        }
                    }
                });
            }
        } else {
            leftActionButton.setVisibility(View.GONE);
            leftActionContainer.setVisibility(View.GONE);
            leftIconAction.setVisibility(View.GONE);
        }

        // The title suffix icon is driven only by the item's flag, independent of the title text.
        if (item.isCanShowtitleSuffixIcon()) {
            titleSuffixIcon.setVisibility(View.VISIBLE);
        } else {
            titleSuffixIcon.setVisibility(View.GONE);
        }

        // Size and elevation fall back to dimension resources when the item gives no value, so a
        // reused view never keeps an earlier item's values.
        if (item.getRightIconSize() != null){
            rightIconAction.setTextSize(item.getRightIconSize().floatValue());
        }
        else{
            rightIconAction.setTextSize(ResourceHelper.getDimension(R.dimen.nitro_between_padding));
        }
        if (item.getRightIconElevation() != null){
            rightIconAction.setElevation(item.getRightIconElevation());
        }
        else{
            rightIconAction.setElevation(ResourceHelper.getDimension(R.dimen.elevation_small));
        }

        // The right action hides when both the plain text and the text-data text are empty.
        // Otherwise the icon variant shows when canShowRightIconAction holds, and the text button
        // shows in all other cases.
        if (TextUtils.isEmpty(item.getRightActionText()) && (item.getRightActionTextData() == null || TextUtils.isEmpty(item.getRightActionTextData().getText()))) {
            rightActionButton.setVisibility(View.GONE);
            rightIconAction.setVisibility(View.GONE);
        } else if (item.canShowRightIconAction()) {
            rightIconAction.setVisibility(View.VISIBLE);
            CommonUtils3.setContentDescriptionText(rightIconAction , item.getRightIconTalkBackText());
            rightActionButton.setVisibility(View.GONE);
            // The plain text wins when non-empty; otherwise the text-data text is used, which is
            // non-empty here because the first branch was skipped. The result goes through
            // resolveIconFont.
            String rightIconText = !TextUtils.isEmpty(item.getRightActionText()) ? item.getRightActionText() : item.getRightActionTextData().getText();
            rightIconAction.setText(resolveIconFont(rightIconText));
            final String rightActionTalkbackText = item.getRightActionTackbackText();
            rightIconAction.setContentDescription(rightActionTalkbackText);
            rightIconAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCrossClicked(item);
                        AeroBarTracker.trackRightActionClick(item);
                    }
                }
            });
        } else {
            rightIconAction.setVisibility(View.GONE);
            rightActionButton.setVisibility(View.VISIBLE);
            final String rightActionTalkbackText = item.getRightActionTackbackText();
            rightActionButton.setContentDescription(rightActionTalkbackText);
            // Plain text is glyph-mapped and shown in capitals. Text data turns all-caps off and
            // renders with default type 43, so markdown text keeps its own case.
            if (!TextUtils.isEmpty(item.getRightActionText())) {
                rightActionButton.setText(resolveIconFont(item.getRightActionText()));
                rightActionButton.setAllCaps(true);
            } else {
                rightActionButton.setAllCaps(false);
                applyTextData(rightActionButton.getZTextView(), item.getRightActionTextData(), 43);
            }

            rightActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Both right-action variants report onCrossClicked, whichever widget was
                        // tapped.
                        listener.onCrossClicked(item);
                        AeroBarTracker.trackRightActionClick(item);
                    }
                }
            });
        }

        // The whole action container hides only when no left or right text, no rating, no right
        // text data and no compound title exist. These are the same conditions that decided each
        // widget above.
        if (TextUtils.isEmpty(item.getRightActionText())
                && TextUtils.isEmpty(item.getLeftActionText())
                && !item.isRatingSnippetVisible()
                && (item.getRightActionTextData() == null || TextUtils.isEmpty(item.getRightActionTextData().getText()))
                && (item.getCompoundBtnActionTitleData() == null || TextUtils.isEmpty(item.getCompoundBtnActionTitleData().getText()))) {
            actionContainer.setVisibility(View.GONE);
        } else {
            actionContainer.setVisibility(View.VISIBLE);
        }

        // A tap on the item body opens the item. Child views with their own click listeners handle
        // their own taps instead.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClicked(item);
                    AeroBarTracker.trackBodyClick(item);
                }
            }
        });

        if (item.isShowProgress()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The image container stays visible when only progress is shown. For example, no URL, no
        // resource id and no Lottie with isShowProgress true still keeps it visible.
        if (TextUtils.isEmpty(item.getLottieUrl()) && item.getImageResourceId() == 0 && TextUtils.isEmpty(item.getImageUrl()) && !item.isShowProgress()) {
            imageRadiusContainer.setVisibility(View.GONE);
        } else {
            imageRadiusContainer.setVisibility(View.VISIBLE);
        }

        // Reads the visibilities set above, so it must run last. With no other action widget
        // visible, the compound container gets base spacing as its third margin argument;
        // otherwise it gets micro spacing.
        if (rightIconAction.getVisibility() == View.GONE
                && rightActionButton.getVisibility() == View.GONE
                && leftIconAction.getVisibility() == View.GONE
                && leftActionContainer.getVisibility() == View.GONE
                && leftActionButton.getVisibility() == View.GONE
                && ratingBar.getVisibility() == View.GONE) {

            ViewUtilsKt.setMarginsFromDimens(compoundContainer, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_femto);
        } else {
            ViewUtilsKt.setMarginsFromDimens(compoundContainer, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto);
        }
    }
}
