/*
 * Binds a section footer view model to a row made of a text button, a right-arrow icon and top and
 * bottom separators, and turns a tap on the row into the listener call that matches the model's
 * data type. A new model, a change to one of its observed properties or a full invalidation sets
 * bits in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and pushes only the values whose bits are set. Bit 256, set by invalidateAll,
 * refreshes everything including the click listener; bit 1, from a new model, refreshes every
 * value except the listener.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.generated.callback.CallbackClickListener;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.SectionFooterViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class ItemResSectionFooterBinding extends MultiViewBinding2 implements CallbackClickListener.ClickCallback {
    /**
     * Created once with source id 1; taps on the root layout come back through
     * _internalCallbackOnClick.
     */
    public final CallbackClickListener clickListener;
    /**
     * Pending-change bits: 1 for a new model, 2 through 128 for single model properties, and 256
     * for a full refresh. It is read and written only inside synchronized blocks, so bits set
     * while a binding pass runs are kept for the next pass.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public ItemResSectionFooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemResSectionFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from mapBindings go to the parent in this order: index 3 for the right-arrow icon,
        // 4 for the bottom separator, 2 for the text button and 1 for the top separator. This
        // matches what executeBindings writes to firstView through fourthView.
        super(bindingComponent, root, (IconFont) bindings[3], (NitroZSeparator) bindings[4], (ZTextButton) bindings[2], (NitroZSeparator) bindings[1]);
        // Every bit is set here until invalidateAll below replaces the value with 256.
        this.dirtyFlags = -1;
        ((IconFont) this.firstView).setTag(null);
        ((NitroZSeparator) this.secondView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((ZTextButton) this.thirdView).setTag(null);
        ((NitroZSeparator) this.fourthView).setTag(null);
        setRootTag(root);
        this.clickListener = new CallbackClickListener(this, 1);
        // Schedules the first pass, which runs every setter below, including the click listener,
        // because bit 256 is part of every mask.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int elevation = 0;
        int bottomPaddingValue = 0;
        int topSeparatorVisibility = 0;
        String title = null;
        int type = 0;
        int topPaddingValue = 0;
        int rightArrowVisibility = 0;
        int bottomSeparatorVisibility = 0;
        // Copies and clears the flags under the lock, so a property change that arrives during
        // this pass sets fresh bits instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionFooterViewModel viewmodel = (SectionFooterViewModel) this.extraView;
        // The mask 511 covers bits 1 through 256. Each mask below combines one property bit with 1
        // and 256; for example, 261 is 256 + 4 + 1 for the top padding. Without a view model,
        // every value keeps its zero or null default.
        if ((511 & dirtyFlags) != 0) {
            if ((261 & dirtyFlags) != 0 && viewmodel != null) {
                topPaddingValue = viewmodel.topPadding;
            }
            if ((259 & dirtyFlags) != 0 && viewmodel != null) {
                SectionFooterData footerData = viewmodel.footerData;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so missing footer data hides
                // the separator.
                if (footerData == null || !footerData.isShowTopSeparator()) {
                    topSeparatorVisibility = 8;
                } else {
                    topSeparatorVisibility = 0;
                }
            }
            if ((321 & dirtyFlags) != 0 && viewmodel != null) {
                SectionFooterData footerData = viewmodel.footerData;
                if (footerData == null || !footerData.isShowRightArrow()) {
                    rightArrowVisibility = 8;
                } else {
                    rightArrowVisibility = 0;
                }
            }
            if ((273 & dirtyFlags) != 0 && viewmodel != null) {
                SectionFooterData footerData = viewmodel.footerData;
                // Missing footer data shows an empty title rather than null.
                if (footerData == null) {
                    title = "";
                } else {
                    title = footerData.getTitle();
                }
            }
            if ((265 & dirtyFlags) != 0 && viewmodel != null) {
                bottomPaddingValue = viewmodel.bottomPadding;
            }
            if ((385 & dirtyFlags) != 0 && viewmodel != null) {
                SectionFooterData footerData = viewmodel.footerData;
                if (footerData == null || !footerData.isShowBottomSeparator()) {
                    bottomSeparatorVisibility = 8;
                } else {
                    bottomSeparatorVisibility = 0;
                }
            }
            if ((257 & dirtyFlags) != 0 && viewmodel != null) {
                elevation = viewmodel.elevation;
            }
            if ((289 & dirtyFlags) != 0 && viewmodel != null) {
                SectionFooterData footerData = viewmodel.footerData;
                if (footerData == null) {
                    // Missing footer data falls back to size type 2.
                    type = 2;
                } else {
                    type = footerData.getTextButtonSize();
                }
            }
        }
        if ((321 & dirtyFlags) != 0) {
            ((IconFont) this.firstView).setVisibility(rightArrowVisibility);
        }
        if ((dirtyFlags & 385) != 0) {
            ((NitroZSeparator) this.secondView).setVisibility(bottomSeparatorVisibility);
        }
        // View.setElevation exists only from API 21, so builds older than that skip this call.
        if (((dirtyFlags & 257) != 0) && (ViewDataBinding.getBuildSdkInt() >= 21)) {
            this.rootLayout.setElevation(elevation);
        }
        // Only bit 256 attaches the listener, so swapping the view model keeps the existing
        // listener, which reads the current model at click time.
        if ((dirtyFlags & 256) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // The model's top and bottom padding values are applied as margins on the button.
        if ((dirtyFlags & 261) != 0) {
            ViewBindingAdapters.setTopMargin((ZTextButton) this.thirdView, topPaddingValue);
        }
        if ((dirtyFlags & 265) != 0) {
            ViewUtils2.setMarginBottom((ZTextButton) this.thirdView, bottomPaddingValue);
        }
        if ((273 & dirtyFlags) != 0) {
            ((ZTextButton) this.thirdView).setButtonText(title);
        }
        if ((dirtyFlags & 289) != 0) {
            ((ZTextButton) this.thirdView).setTextSizeType(type);
        }
        if ((dirtyFlags & 259) != 0) {
            ((NitroZSeparator) this.fourthView).setVisibility(topSeparatorVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SectionFooterViewModel) object, fieldId);
            default:
                return false;
        }
    }

    // Each observed property of the view model marks its own dirty bit.
    private boolean onChangeViewModel(SectionFooterViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 1, the same bit as a new model, so every value is refreshed.
        // Unrecognised ids return false and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 726) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 54) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 705) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 687) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 515) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 58) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 762 is accepted; other ids return false, so the caller knows this
        // binding ignored them.
        if (762 == variableId) {
            SectionFooterViewModel viewModel = (SectionFooterViewModel) variable;
            // Registering the model under local field 0 routes its property notifications to
            // onFieldChange.
            updateRegistration(0, viewModel);
            this.extraView = viewModel;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(762);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time. Nothing happens without a model, without a listener, or
        // for a data type not listed below.
        SectionFooterViewModel sectionFooterViewModel = (SectionFooterViewModel) this.extraView;
        if (sectionFooterViewModel != null && sectionFooterViewModel.listener != null) {
            switch (sectionFooterViewModel.dataType) {
                case TYPE_RESTAURANT_LISTING_ERROR:
                    // The listing error and reviews callbacks both receive an empty string
                    // argument.
                    sectionFooterViewModel.listener.onRestaurantListingErrorClicked("");
                    return;
                case TYPE_RESTAURANT_DAILY_MENU:
                    sectionFooterViewModel.listener.onRestaurantDailyMenuClicked();
                    return;
                case TYPE_RESTAURANT_REVIEWS:
                    sectionFooterViewModel.listener.onRestaurantReviewsClicked("");
                    return;
                case TYPE_RESTAURANT_HIGHLIGHTS:
                    sectionFooterViewModel.listener.onRestaurantHighlightsClicked();
                    return;
                case TYPE_RESTAURANT_TEXT_MENU:
                    sectionFooterViewModel.listener.onRestaurantTextMenuClicked();
                    return;
                case TYPE_RESTAURANT_BRUNCH:
                    sectionFooterViewModel.listener.onRestaurantBrunchClicked();
                    return;
                case TYPE_RESTAURANT_BUFFET:
                    sectionFooterViewModel.listener.onRestaurantBuffetClicked();
                    return;
                case TYPE_POSTS_SEE_ALL:
                    sectionFooterViewModel.listener.onPostsSeeAllClicked();
                    return;
                case TYPE_EVENTS_SEE_ALL:
                    sectionFooterViewModel.listener.onEventsSeeAllClicked();
                    return;
                case TYPE_SEE_ALL_RECENTLY_VIEWED_RESTAURANT:
                    sectionFooterViewModel.listener.onSeeAllRecentlyViewedRestaurantClicked();
                    return;
                case MENU_SEE_MORE:
                    sectionFooterViewModel.listener.onMenuSeeMoreClicked();
                    return;
                default:
                    return;
            }
        }
    }
}
