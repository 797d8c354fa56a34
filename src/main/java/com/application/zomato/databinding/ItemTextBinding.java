/*
 * Binds the SearchItemViewModel held in data to four tagged views: an image (primaryView), a
 * ZTextView titleView, a LinearLayout root (tertiaryView) and a ZTextView secondaryView.
 * setVariable and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose mask overlaps them. Each
 * reported field id owns one bit, 0x1 means the whole object changed and 0x100 means a full
 * refresh, so every mask contains 0x101.
 */
package com.application.zomato.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.editorialReview.viewModel.SearchItemViewModel;
import com.application.zomato.red.screens.search.recyclerview.TextWithIconRVData;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public final class ItemTextBinding extends MultiViewBinding {
    public final ZTextView titleView;
    /**
     * Pending-change bits: 0x1 new data, 0x2 to 0x80 one each for field ids 279, 267, 713, 719,
     * 712, 670 and 674, and 0x100 full refresh; zero means nothing to rebind.
     */
    public long mDirtyFlags;

    public ItemTextBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings collects the layout's 4 tagged views into an array indexed by binding tag;
        // no includes or id-only views are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ItemTextBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (ZRoundedImageView) array[1], (LinearLayout) array[0], (ZTextView) array[2]);
        // The -1 is replaced at once by invalidateAll, which leaves only the full-refresh bit
        // 0x100.
        this.mDirtyFlags = -1L;
        ((ZRoundedImageView)this.primaryView).setTag((Object)null);
        this.titleView = (ZTextView) array[3];
        this.titleView.setTag((Object) null);
        ((LinearLayout)this.tertiaryView).setTag((Object) null);
        ((ZTextView)this.secondaryView).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and reset under the lock, so a change reported during the rest of this pass
        // sets fresh bits for another rebind instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With no data, every read below falls back to null text, text type 0 and visibility 0.
        final SearchItemViewModel searchItemViewModel = (SearchItemViewModel) this.data;
        int textViewType = 0;
        String title;
        int deeplinkVisibility;
        String icon;
        String deeplink;
        int titleVisibility;
        int iconVisibility;
        // 0x1FF is the union of all masks; if none is set, every value keeps its default and no
        // view is updated below.
        if ((mDirtyFlags & 0x1FFL) != 0x0L) {
            TextWithIconRVData titleItem;
            if ((mDirtyFlags & 0x109L) != 0x0L && searchItemViewModel != null && (titleItem = searchItemViewModel.getItem()) != null) {
                title = titleItem.getTitle();
            } else {
                title = null;
            }
            if ((mDirtyFlags & 0x181L) != 0x0L && searchItemViewModel != null) {
                final TextWithIconRVData item = searchItemViewModel.getItem();
                // 8 is View.GONE and 0 is View.VISIBLE: a null or empty deeplink gives GONE, which
                // also happens when the view model has no item, while a missing view model leaves
                // 0.
                deeplinkVisibility = TextUtils.isEmpty(item != null ? item.getDeeplink() : null) ? 8 : 0;
            } else {
                deeplinkVisibility = 0;
            }
            if ((mDirtyFlags & 0x111L) != 0x0L && searchItemViewModel != null) {
                final TextWithIconRVData item = searchItemViewModel.getItem();
                // Same rule for the title, applied to secondaryView through mask 0x111 (field
                // 719); the icon follows it next through mask 0x103 (field 279).
                titleVisibility = TextUtils.isEmpty(item != null ? item.getTitle() : null) ? 8 : 0;
            } else {
                titleVisibility = 0;
            }
            if ((mDirtyFlags & 0x103L) != 0x0L && searchItemViewModel != null) {
                final TextWithIconRVData item = searchItemViewModel.getItem();
                iconVisibility = TextUtils.isEmpty(item != null ? item.icon : null) ? 8 : 0;
            } else {
                iconVisibility = 0;
            }
            TextWithIconRVData iconItem;
            if ((mDirtyFlags & 0x105L) != 0x0L && searchItemViewModel != null && (iconItem = searchItemViewModel.getItem()) != null) {
                icon = iconItem.icon;
            } else {
                icon = null;
            }
            if ((mDirtyFlags & 0x121L) != 0x0L) {
                TextWithIconRVData typeItem;
                Integer descTextZType;
                if (searchItemViewModel != null && (typeItem = searchItemViewModel.getItem()) != null) {
                    descTextZType = typeItem.mDescTextZType;
                } else {
                    descTextZType = null;
                }
                // safeUnbox turns a null mDescTextZType into 0, so a missing item gives text view
                // type 0.
                textViewType = ViewDataBinding.safeUnbox(descTextZType);
            }
            TextWithIconRVData deeplinkItem;
            if ((mDirtyFlags & 0x141L) != 0x0L && searchItemViewModel != null && (deeplinkItem = searchItemViewModel.getItem()) != null) {
                deeplink = deeplinkItem.getDeeplink();
            } else {
                deeplink = null;
            }
        } else {
            deeplink = null;
            title = null;
            icon = null;
            iconVisibility = 0;
            deeplinkVisibility = 0;
            titleVisibility = 0;
            textViewType = 0;
        }
        // Each update is gated by its own mask, e.g. field 267 sets 0x4, which only 0x105
        // overlaps, so only the image is reloaded.
        if ((mDirtyFlags & 0x103L) != 0x0L) {
            ((ZRoundedImageView)this.primaryView).setVisibility(iconVisibility);
        }
        if ((mDirtyFlags & 0x105L) != 0x0L) {
            ViewUtils2.loadImage(icon, (ZRoundedImageView)this.primaryView);
        }
        // titleView is driven by the deeplink: it is hidden when the deeplink is empty and shows
        // the deeplink string as its text, with no color.
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            this.titleView.setVisibility(deeplinkVisibility);
        }
        if ((mDirtyFlags & 0x141L) != 0x0L) {
            ViewBindingExtensionsKt.bindTextAndColor(this.titleView, deeplink, null);
        }
        if ((mDirtyFlags & 0x111L) != 0x0L) {
            ((ZTextView)this.secondaryView).setVisibility(titleVisibility);
        }
        if ((mDirtyFlags & 0x121L) != 0x0L) {
            ((ZTextView)this.secondaryView).setTextViewType(textViewType);
        }
        if ((mDirtyFlags & 0x109L) != 0x0L) {
            // The title text is shown in secondaryView, with no color.
            ViewBindingExtensionsKt.bindTextAndColor((ZTextView)this.secondaryView, title, null);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is set, read under the same lock the writers
     * use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the bit every mask contains, so the next pass recomputes and reapplies
            // every view.
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration slot; only slot 0, the data set in setVariable, is watched. n2 is
        // the changed field id, and unknown ids return false so no rebind is requested.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                // data object: whole object or one of its bound fields changed
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                } else if (n2 == 279) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                } else if (n2 == 267) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                } else if (n2 == 713) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                    }
                } else if (n2 == 719) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                } else if (n2 == 712) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                    }
                } else if (n2 == 670) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else if (n2 == 674) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 759 is the only variable id accepted; any other returns false and leaves data unchanged.
        if (759 != n) {
            return false;
        }
        final SearchItemViewModel data = (SearchItemViewModel) o;
        // Slot 0 routes later property changes of this view model to case 0 of onFieldChange.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            // 0x1 lies in every mask, so swapping the data refreshes all views.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }
}
