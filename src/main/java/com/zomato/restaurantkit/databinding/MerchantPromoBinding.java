package com.zomato.restaurantkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.zomato.ordering.menucart.views.MultiActionClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PromoViewModel;
import com.zomato.ui.android.snippets.EventActionSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.utils.ViewUtils2;

/**
 * Binds a PromoViewModel to the feed header, the promo card (promo type as the tag, validity
 * dates), the share snippet and the bottom separator. Bit 0x1 is a view-model change and 0x2 a full
 * invalidate.
 */
public final class MerchantPromoBinding extends FeedMerchantPromoBinding {

    public long dirtyFlags = -1L;
    public final LinearLayout container;
    public final FeedHeaderSnippet headerSnippet;
    public final LinearLayout promoCard;
    public final ZTextView titleView;
    public final ZTextView tagView;
    public final ZTextView descriptionView;
    public final EventActionSnippet shareSnippet;
    public final ZSeparator bottomSeparator;

    public MerchantPromoBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private MerchantPromoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        super(dataBindingComponent, view);
        // bindings[0] is the root; 1 to 7 follow the binding_N tags of the layout.
        this.container = (LinearLayout) mapBindings[0];
        this.container.setTag(null);
        this.headerSnippet = (FeedHeaderSnippet) mapBindings[1];
        this.headerSnippet.setTag(null);
        this.promoCard = (LinearLayout) mapBindings[2];
        this.promoCard.setTag(null);
        this.titleView = (ZTextView) mapBindings[3];
        this.titleView.setTag(null);
        this.tagView = (ZTextView) mapBindings[4];
        this.tagView.setTag(null);
        this.descriptionView = (ZTextView) mapBindings[5];
        this.descriptionView.setTag(null);
        this.shareSnippet = (EventActionSnippet) mapBindings[6];
        this.shareSnippet.setTag(null);
        this.bottomSeparator = (ZSeparator) mapBindings[7];
        this.bottomSeparator.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        final PromoViewModel viewModel = this.viewModel;
        FeedHeaderSnippet.SnippetClickListener headerClickListener = null;
        FeedHeaderSnippet.SnippetData headerData = null;
        MultiActionClickListener shareClickListener = null;
        String title = null;
        String tag = null;
        String description = null;
        int tagColor = 0;
        // getMaxLines carries the tag's text colour: -1 in the base model is white, as is the
        // promo model's color_white.
        int tagTextColor = -1;
        int shareMargin = 0;
        int shareVisibility = View.GONE;
        int separatorType = 0;
        int separatorVisibility = View.GONE;
        // With a null view model the header, share snippet and separator are hidden and the texts
        // are cleared.
        if (viewModel != null) {
            headerClickListener = viewModel.getHeaderPrimary();
            headerData = viewModel.getHeaderSecondary();
            shareClickListener = viewModel.getMenuCartView();
            title = viewModel.getTitle();
            tag = viewModel.getSubtitle();
            description = viewModel.getDescription();
            tagColor = viewModel.getCount();
            tagTextColor = viewModel.getMaxLines();
            shareMargin = viewModel.getMaxQuantity();
            shareVisibility = viewModel.getQuantity();
            separatorType = viewModel.getMaxCount();
            // getCurrentCount reads promoData without a null check, so it waits for setItem.
            separatorVisibility = viewModel.promoData != null ? viewModel.getCurrentCount() : View.GONE;
        }
        this.headerSnippet.setVisibility(headerData == null ? View.GONE : View.VISIBLE);
        this.headerSnippet.setSnippetData(headerData);
        this.headerSnippet.setSnippetOnClick(headerClickListener);
        // Promo cards take no card click; only the header and the share snippet are interactive.
        this.titleView.setText(title);
        this.titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        this.tagView.setText(tag);
        this.tagView.setBackgroundColor(tagColor);
        this.tagView.setTextColor(tagTextColor);
        this.descriptionView.setText(description);
        ViewUtils2.setMarginBottom(this.promoCard, shareMargin);
        this.shareSnippet.setVisibility(shareVisibility);
        this.shareSnippet.setShareClickListener(shareClickListener);
        this.bottomSeparator.setZSeparatorType(separatorType);
        this.bottomSeparator.setVisibility(separatorVisibility);
    }

    @Override
    public final void setViewModel(final PromoViewModel viewModel) {
        // Observing the model under field 0 is what routes its notifyChange to onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only whole-object changes (id 0, sent by setItem's notifyChange) cause a rebind.
        if (n == 0 && n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (759 == n) {
            this.setViewModel((PromoViewModel) o);
            return true;
        }
        return false;
    }
}
