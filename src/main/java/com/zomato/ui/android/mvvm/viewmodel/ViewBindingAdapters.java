/*
 * Static helpers that push data onto views: margins, padding, height, borders, text, colours,
 * images and child lists. The class has no fields and keeps nothing between calls; each helper
 * writes straight to the view it is given. Image helpers load through ZImageLoader when the URL is
 * non-empty and otherwise clear the image or set a grey background. bindChildViews reuses inflated
 * children across calls by tagging each child root with its layout id.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.logging.CrashReporter;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem;
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData;
import com.zomato.ui.atomiclib.utils.ViewUtilsKt;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;
import com.zomato.zimageloader.ZImageLoader;

import java.util.List;

public class ViewBindingAdapters {
    public static void applyBorder(View view, float cornerRadius, int color, int strokeColor, float strokeWidth) {
        // A stroke width of exactly 0 is replaced by the dpi_1 dimension in pixels; any other
        // width is truncated to int, so 1.7 becomes 1.
        ViewUtils.setStrokedBackground(view, color, cornerRadius, strokeColor, (int) (strokeWidth == 0.0f ? ResourceHelper.getDimensionPixelSize(R.dimen.dpi_1) : strokeWidth));
    }

    public static void applyLayoutConfig(View view, LayoutConfigData layoutConfigData) {
        if (view != null && layoutConfigData != null) {
            // The cast throws unless the params are MarginLayoutParams; each config value goes
            // through ResourceHelper.getDimension and the float is rounded, e.g. 7.5 becomes 8.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(Math.round(ResourceHelper.getDimension(layoutConfigData.getMarginStart())), Math.round(ResourceHelper.getDimension(layoutConfigData.getMarginTop())), Math.round(ResourceHelper.getDimension(layoutConfigData.getMarginEnd())), Math.round(ResourceHelper.getDimension(layoutConfigData.getMarginBottom())));
            view.setLayoutParams(marginLayoutParams);
            view.setPadding(Math.round(ResourceHelper.getDimension(layoutConfigData.getPaddingStart())), Math.round(ResourceHelper.getDimension(layoutConfigData.getPaddingTop())), Math.round(ResourceHelper.getDimension(layoutConfigData.getPaddingEnd())), Math.round(ResourceHelper.getDimension(layoutConfigData.getPaddingBottom())));
        }
    }

    /**
     * Keeps one child per list item at the same index, reusing a child whose tag matches layoutId
     * instead of inflating again. Example: three children tagged with layoutId and a two-item list
     * leave children 0 and 1 rebound and visible while child 2 stays GONE, since surplus children
     * are hidden but not removed.
     */
    public static <T> void bindChildViews(ViewGroup viewGroup, List<T> list, int layoutId) {
        // A zero layout id or a null or empty list removes every child instead of hiding them.
        if (layoutId == 0 || ListUtils.isNullOrEmpty(list)) {
            viewGroup.removeAllViews();
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Everything is hidden first; only children matched to an item below are shown again, so
        // leftovers from a longer earlier list stay hidden.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i3 = 0; i3 < list.size(); i3++) {
            View childAt = viewGroup.getChildAt(i3);
            Object tag = null;
            if (childAt != null) {
                tag = childAt.getTag(R.id.view_tag);
            }
            T item = list.get(i3);
            // A child is reused only when its view_tag is an Integer equal to layoutId; a missing
            // child, an untagged one or one from another layout is replaced.
            if (tag == null || !(tag instanceof Integer) || ((Integer) tag).intValue() != layoutId) {
                if (childAt != null) {
                    // Removing before inserting at the same index keeps child i paired with item
                    // i.
                    viewGroup.removeViewAt(i3);
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false, null);
                if (!binding.setVariable(136, item)) {
                    // Resolves the layout name when the item cannot be bound
                    viewGroup.getResources().getResourceEntryName(layoutId);
                }
                // This tag is what lets the next call recognise and reuse the child.
                binding.getRoot().setTag(R.id.view_tag, Integer.valueOf(layoutId));
                viewGroup.addView(binding.getRoot(), i3);
            } else {
                // A reused child is shown and rebound; if it has no binding attached, it is shown
                // with its old data.
                ViewDataBinding existingBinding = DataBindingUtil.getBinding(childAt);
                childAt.setVisibility(View.VISIBLE);
                if (existingBinding != null) {
                    existingBinding.setVariable(136, item);
                }
            }
        }
    }

    public static void bindRecyclerViewModel(RecyclerView recyclerView, RecyclerViewViewModel recyclerViewViewModel) {
        if (recyclerViewViewModel != null) {
            recyclerViewViewModel.bind(recyclerView);
        }
    }

    /**
     * The ads placeholder is passed as loadImage's placeholder, so an empty url still gets the
     * grey background.
     */
    public static void loadAdsImage(String url, ImageView imageView) {
        loadImage(imageView, url, R.drawable.icon_ads_place_holder);
    }

    /**
     * Loads the url into the view, or clears the view when the url is null or empty (read from
     * the name).
     */
    public static void setImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadUrl(imageView, url, 0);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * With a non-empty url the load goes to ZImageLoader with placeholderRes; otherwise only the
     * background turns grey, leaving any current drawable in place.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            ZImageLoader.loadWithDrawable(imageView, url, 0, null, -2147483647, placeholderRes, null);
            return;
        }
        // Any Throwable from setting the background is logged to CrashReporter rather than thrown.
        try {
            imageView.setBackgroundResource(R.color.sushi_grey_100);
        } catch (Throwable e) {
            CrashReporter.logException(e);
        }
    }

    public static void loadImageOrPlaceholder(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(null)) {
                String.valueOf(imageView.getWidth() * 1.0f);
                throw null;
            }
            // The ads placeholder drawable is passed for both drawable arguments of the loader; an
            // empty url gets the same grey fallback as loadImage.
            ZImageLoader.loadWithDrawable(imageView, url, 0, null, R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder, null);
            return;
        }
        try {
            imageView.setBackgroundResource(R.color.sushi_grey_100);
        } catch (Throwable e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * A view without layout params is left unchanged; the height is applied as given, in pixels.
     */
    public static void setHeight(int height, View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    public static void setIconTextColor(ZIconFontTextView zIconFontTextView, ColorData colorData) {
        // Nothing changes if either argument is null or the colour resolves to null; the colour is
        // resolved again for the value actually applied.
        if (!(zIconFontTextView == null || colorData == null || ViewUtilsKt.resolveColorData(zIconFontTextView.getContext(), colorData) == null)) {
            zIconFontTextView.setTextColor(ViewUtilsKt.resolveColorData(zIconFontTextView.getContext(), colorData).intValue());
        }
    }

    public static void setMarginEnd(int margin, View view) {
        // Params that are not MarginLayoutParams are skipped silently; the end margin is relative,
        // so right-to-left layouts get it on the left.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMarginEnd(margin);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setMarginStart(int margin, View view) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMarginStart(margin);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setRatingItems(RatingSnippetItem ratingSnippetItem, List<RatingSnippetItemData> list) {
        // A null or empty list leaves the snippet showing its previous ratings.
        if (ratingSnippetItem != null && list != null && list.size() != 0) {
            ratingSnippetItem.bindRatingData(null, list);
        }
    }

    public static void setTextData(ZTextView zTextView, ZTextData zTextData) {
        if (zTextView != null && zTextData != null) {
            ViewUtilsKt.bindTextData(zTextView, zTextData, 8, null);
        }
    }

    public static void setTextOrHide(ZTextView zTextView, String text) {
        zTextView.setText(text, TextView.BufferType.NORMAL);
        // The text is set even when null or empty, and then GONE hides the view so it takes no
        // layout space.
        zTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public static void setTopMargin(View view, float margin) {
        if (view != null) {
            // Unlike setMarginStart, this cast throws for other params types; the margin is
            // rounded, e.g. 12.5 becomes 13, and the other three margins are kept.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, Math.round(margin), marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setBottomMargin(View view, int margin) {
        if (view != null) {
            // Requires MarginLayoutParams; left, top and right margins are kept and only the
            // bottom is replaced.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, margin);
            view.setLayoutParams(marginLayoutParams);
        }
    }
}
