/*
 * Pushes the state of a LocationItemViewModel and its LocationItemData into the location row's
 * views, tracking what needs redrawing in a single bit mask. setViewmodel and onChangeViewmodel
 * set low bits in mDirtyFlags under a lock and request a rebind. executeBindings then snapshots
 * and clears the mask, recomputes only the values whose bits are dirty and applies them to the
 * views. Viewmodel property 385 reaches only the row's click listener. Property 136 or a new
 * viewmodel recomputes every item-derived text, colour, margin and visibility, and invalidateAll
 * from the constructor makes the first pass bind everything.
 */
package com.library.zomato.ordering.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemViewModel;
import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTag;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import payments.zomato.ViewBindingExtensionsKt;

public class LocationItemLocationBindingImpl extends LocationItemLocationBinding  {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slots in the array from
     * mapBindings; slots 0 to 13 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    // Bit 1: viewmodel replaced or changed, bits 2 and 4: viewmodel properties, bit 8: full rebind.
    // Higher bits record which branch each bound expression took.
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagfl, 14);
        sViewsWithIds.put(R.id.tag1tv, 15);
        sViewsWithIds.put(R.id.tag1, 16);
        sViewsWithIds.put(R.id.tag2, 17);
        sViewsWithIds.put(R.id.bottom_barrier, 18);
        sViewsWithIds.put(R.id.end_barrier, 19);
        sViewsWithIds.put(R.id.dummy_view, 20);
    }

    public LocationItemLocationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 is the number of view slots, and indices 14 to 20 are filled through sViewsWithIds.
        this(bindingComponent, view, LocationItemLocationBindingImpl.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private LocationItemLocationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // Passes 1 as the count of observed fields, matching the single registration slot 0 used
        // by setViewmodel; each array slot is cast to the view type the parent constructor expects
        // in that position.
        super(dataBindingComponent, view, 1, (Barrier)objectArray[18], (NitroZSeparator)objectArray[13], (ZIconFontTextView)objectArray[11], (ZTextView)objectArray[1], (ZTextView)objectArray[4], (View)objectArray[20], (ZIconFontTextView)objectArray[12], (Guideline)objectArray[19], (ZIconFontTextView)objectArray[3], (LinearLayout)objectArray[2], (ZTextView)objectArray[7], (ZTextView)objectArray[6], (ZTextView)objectArray[5], (ConstraintLayout)objectArray[0], (ZProgressView)objectArray[8], (FrameLayout)objectArray[9], (ProgressBar)objectArray[10], (ZTag)objectArray[16], (ZTextView)objectArray[15], (ZTag)objectArray[17], (FrameLayout)objectArray[14]);
        // Every bit is set here, but invalidateAll at the end of this constructor replaces the
        // whole mask with 8.
        this.mDirtyFlags = -1L;
        // Clears the tags on the views located for binding, slots 0 to 13, once their references
        // are captured.
        this.bottomSeparator.setTag(null);
        this.btnShare.setTag(null);
        this.delivers.setTag(null);
        this.distance.setTag(null);
        this.edit.setTag(null);
        this.icon.setTag(null);
        this.iconLayout.setTag(null);
        this.locationSubtitle.setTag(null);
        this.locationTag.setTag(null);
        this.locationTitle.setTag(null);
        this.parent.setTag(null);
        this.progress.setTag(null);
        this.shareContainer.setTag(null);
        this.shareProgress.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Each tracked id sets one bit under the same lock executeBindings uses to read and clear the
     * mask: id 0 sets bit 1 like a new viewmodel, 385 sets bit 2 and 136 sets bit 4. Any other id
     * returns false, so it asks for no rebind.
     */
    private boolean onChangeViewmodel(LocationItemViewModel locationItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 385) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 136) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a change arriving
            // during this pass sets bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocationItemViewModel viewmodel = this.mViewmodel;
        // Stays true unless the icon is hidden; in that case a non-empty distance alone decides
        // whether iconLayout shows.
        boolean showIconLayout = true;
        int goneVisibility = 8;
        int deliversTextColor;
        View.OnClickListener clickListener;
        IconData iconData;
        String title;
        int titleTextColor;
        String deliversText;
        boolean distanceEmpty;
        int hasIcon;
        int shareContainerVisibility;
        int progressVisibility;
        String subTitle;
        boolean editEnabled;
        String distanceText;
        int bottomSeparatorVisibility;
        int shareProgressVisibility;
        int btnShareVisibility;
        int editVisibility;
        int titleMaxLines;
        int locationTagVisibility;
        int deliversVisibility;
        int distanceVisibility;
        float titleTopMargin;
        float tagTopMargin;
        // The labelled block either fills every item value and breaks out, or falls through to the
        // placeholder values at its end.
        itemBindings: {
            // 15 covers bits 1, 2, 4 and 8.
            if ((dirtyFlags & 15L) != 0L) {
                // Bits 1, 4 and 8 recompute this colour, so a property-136 change updates it
                // along with the delivers text.
                deliversTextColor = (dirtyFlags & 13L) != 0L && viewmodel != null
                        ? ResourceHelper.getColor(viewmodel.getItem().getDelivers() ? R.color.sushi_blue_500 : R.color.sushi_red_500) : 0;
                // With dirtyFlags 2 (property 385 only), 2 & 11 is 2, so the listener is read
                // again; 2 & 13 is 0, so the item block is skipped and every setter below except
                // the parent's listener is skipped as well.
                clickListener = (dirtyFlags & 11L) != 0L && viewmodel != null ? viewmodel.getClickListener() : null;
                long itemFlags = dirtyFlags & 13L;
                if (itemFlags != 0L) {
                    // A null viewmodel or item leaves every flag false and every text null, so the
                    // row binds as not delivering, not loading and without icon data.
                    LocationItemData item = viewmodel != null ? viewmodel.getItem() : null;
                    boolean deliversToLocation;
                    boolean loading;
                    boolean showBottomSeparator;
                    boolean shouldShowDelivers;
                    boolean showShareOption;
                    boolean loadingShare;
                    boolean showEditOptions;
                    boolean shouldShowTag;
                    if (item != null) {
                        subTitle = item.getSubTitle();
                        deliversToLocation = item.getDelivers();
                        distanceText = item.getDistance();
                        loading = item.getLoading();
                        showBottomSeparator = item.getShowBottomSeparator();
                        iconData = item.getIcon();
                        shouldShowDelivers = item.getShouldShowDelivers();
                        showShareOption = item.getShowShareOption();
                        loadingShare = item.getLoadingShare();
                        showEditOptions = item.getShowEditOptions();
                        shouldShowTag = item.getShouldShowTag();
                        title = item.getTitle();
                    } else {
                        title = null;
                        subTitle = null;
                        deliversToLocation = false;
                        distanceText = null;
                        loading = false;
                        showBottomSeparator = false;
                        iconData = null;
                        shouldShowDelivers = false;
                        showShareOption = false;
                        loadingShare = false;
                        showEditOptions = false;
                        shouldShowTag = false;
                    }
                    if (itemFlags != 0L) {
                        // A true deliversToLocation adds 0x800 and 2^35 and a false one adds 0x400
                        // and 2^34; the steps below add similar pairs for their own flags.
                        dirtyFlags = deliversToLocation ? dirtyFlags | 0x800L | 34359738368L : dirtyFlags | 0x400L | 17179869184L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags |= loading ? 549755813888L : 274877906944L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags |= showBottomSeparator ? 536870912L : 268435456L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags = shouldShowDelivers ? dirtyFlags | 0x2000L | 0x20000L | 2199023255552L : dirtyFlags | 0x1000L | 0x10000L | 1099511627776L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags |= showShareOption ? 128L : 64L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags = loadingShare ? dirtyFlags | 0x200000L | 2147483648L : dirtyFlags | 0x100000L | 1073741824L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags |= showEditOptions ? 524288L : 262144L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags = shouldShowTag ? dirtyFlags | 0x2000000L | 134217728L : dirtyFlags | 0x1000000L | 67108864L;
                    }
                    Context themeContext;
                    int colorAttr;
                    // The title colour comes from the theme: textColorPrimary when the item
                    // delivers, textColorSecondary otherwise, resolved against the root view's
                    // context.
                    if (deliversToLocation) {
                        themeContext = this.getRoot().getContext();
                        colorAttr = android.R.attr.textColorPrimary;
                    } else {
                        themeContext = this.getRoot().getContext();
                        colorAttr = android.R.attr.textColorSecondary;
                    }
                    titleTextColor = ThemeUtils.resolveThemeColor(colorAttr, themeContext);
                    // The delivers text is delivers_to or does_not_deliver_to, chosen by the same
                    // flag as the title colour.
                    deliversText = this.delivers.getResources().getString(deliversToLocation ? R.string.delivers_to : R.string.does_not_deliver_to);
                    distanceEmpty = TextUtils.isEmpty(distanceText);
                    // Visibility values are View constants: 0 visible, 4 invisible, 8 gone. While
                    // the item is loading, the progress view shows and edit is disabled.
                    progressVisibility = loading ? 0 : 8;
                    editEnabled = !loading;
                    bottomSeparatorVisibility = showBottomSeparator ? 0 : 8;
                    hasIcon = iconData != null ? 1 : 0;
                    Resources resources = this.locationTitle.getResources();
                    // The title and tag margins both use sushi_spacing_between_large when the
                    // delivers line shows and sushi_spacing_page_side otherwise.
                    titleTopMargin = shouldShowDelivers ? resources.getDimension(R.dimen.sushi_spacing_between_large) : resources.getDimension(R.dimen.sushi_spacing_page_side);
                    deliversVisibility = shouldShowDelivers ? 0 : 8;
                    tagTopMargin = shouldShowDelivers ? this.locationTag.getResources().getDimension(R.dimen.sushi_spacing_between_large) : this.locationTag.getResources().getDimension(R.dimen.sushi_spacing_page_side);
                    shareContainerVisibility = showShareOption ? 0 : 8;
                    shareProgressVisibility = loadingShare ? 0 : 8;
                    // During a share load the button becomes invisible (4), not gone, so it keeps
                    // its layout space while shareProgress shows.
                    btnShareVisibility = loadingShare ? 4 : 0;
                    editVisibility = showEditOptions ? 0 : 8;
                    // A visible tag limits the title to one line; without the tag the title may
                    // take two.
                    titleMaxLines = shouldShowTag ? 1 : 2;
                    locationTagVisibility = shouldShowTag ? 0 : 8;
                    if ((dirtyFlags & 13L) != 0L) {
                        dirtyFlags |= distanceEmpty ? 137438953472L : 68719476736L;
                    }
                    if ((dirtyFlags & 13L) != 0L) {
                        // Bit 512 decides below whether the icon code is read at all.
                        if (hasIcon != 0) {
                            dirtyFlags |= 512L;
                        } else {
                            dirtyFlags |= 256L;
                        }
                    }
                    // An empty or null distance hides the distance view.
                    distanceVisibility = distanceEmpty ? 8 : 0;
                    // Skips the placeholders below, which are only used when no item bit is dirty.
                    break itemBindings;
                }
            } else {
                deliversTextColor = 0;
                clickListener = null;
            }
            // These placeholders serve passes where bits 1, 4 and 8 are all clear; every setter
            // that reads them is guarded by that same mask, so none of them reaches a view.
            title = null;
            shareContainerVisibility = 0;
            tagTopMargin = 0.0f;
            titleTopMargin = 0.0f;
            titleTextColor = 0;
            deliversText = null;
            distanceEmpty = false;
            hasIcon = 0;
            iconData = null;
            progressVisibility = 0;
            subTitle = null;
            editEnabled = false;
            distanceText = null;
            bottomSeparatorVisibility = 0;
            shareProgressVisibility = 0;
            btnShareVisibility = 0;
            editVisibility = 0;
            titleMaxLines = 0;
            locationTagVisibility = 0;
            deliversVisibility = 0;
            distanceVisibility = 0;
        }
        boolean showIcon;
        String iconCode;
        // The icon code is read only when the item had icon data.
        if ((dirtyFlags & 512L) != 0L) {
            if (iconData != null) {
                iconCode = iconData.getCode();
            } else {
                iconCode = null;
            }
            // Icon data whose code is null or empty counts as no icon.
            showIcon = !TextUtils.isEmpty(iconCode);
        } else {
            iconCode = null;
            showIcon = false;
        }
        long iconFlags = dirtyFlags & 13L;
        int iconVisibility;
        if (iconFlags != 0L) {
            // hasIcon is 0 when iconData was null, and that forces showIcon to false.
            if (hasIcon == 0) {
                showIcon = false;
            }
            if (iconFlags != 0L) {
                if (showIcon) {
                    // showIcon chooses 0x200000000 (read the code again) or 0x4000 (fall back to
                    // the distance) for the steps below.
                    dirtyFlags = dirtyFlags | 0x8000L | 0x800000L | 0x200000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x400000L | 0x100000000L;
                }
            }
            iconVisibility = showIcon ? 0 : 8;
        } else {
            showIcon = false;
            iconVisibility = 0;
        }
        // Evaluated only on the hidden-icon path; on the other path it stays false and is not
        // consulted, because showIconLayout stays true.
        boolean distanceShown = (dirtyFlags & 0x4000L) != 0L ? !distanceEmpty : false;
        if ((dirtyFlags & 0x200000000L) != 0L && iconData != null) {
            iconCode = iconData.getCode();
        }
        long iconLayoutFlags = dirtyFlags & 13L;
        int iconLayoutVisibility;
        // Example: with no icon data and a distance text, showIcon is false and distanceShown is
        // true, so iconLayout is visible (0) while the icon view is gone (8); if the distance is
        // also empty, iconLayout becomes gone (8) too.
        if (iconLayoutFlags != 0L) {
            if (!showIcon) {
                showIconLayout = distanceShown;
            }
            if (!showIcon) {
                // A hidden icon still receives the icon_font_location string as its text.
                iconCode = this.icon.getResources().getString(R.string.icon_font_location);
            }
            if (iconLayoutFlags != 0L) {
                dirtyFlags |= showIconLayout ? 32L : 16L;
            }
            iconLayoutVisibility = showIconLayout ? 0 : goneVisibility;
        } else {
            iconCode = null;
            iconLayoutVisibility = 0;
        }
        // Applies every item-derived value in one group, updating each bound view except parent
        // whenever a new viewmodel, property 136 or invalidateAll set the pass off.
        if ((dirtyFlags & 13L) != 0L) {
            this.bottomSeparator.setVisibility(bottomSeparatorVisibility);
            this.btnShare.setVisibility(btnShareVisibility);
            TextViewBindingAdapter.setText(this.delivers, deliversText);
            this.delivers.setVisibility(deliversVisibility);
            this.distance.setVisibility(distanceVisibility);
            ViewBindingExtensionsKt.bindTextAndColor(this.distance, distanceText, null);
            this.edit.setEnabled(editEnabled);
            this.edit.setVisibility(editVisibility);
            TextViewBindingAdapter.setText(this.icon, iconCode);
            this.icon.setVisibility(iconVisibility);
            this.iconLayout.setVisibility(iconLayoutVisibility);
            ViewBindingAdapters.setTextOrHide(this.locationSubtitle, subTitle);
            this.locationTag.setVisibility(locationTagVisibility);
            ViewBindingAdapters.setTopMargin(this.locationTag, tagTopMargin);
            TextViewBindingAdapter.setText(this.locationTitle, title);
            this.locationTitle.setMaxLines(titleMaxLines);
            this.locationTitle.setTextColor(titleTextColor);
            ViewBindingAdapters.setTopMargin(this.locationTitle, titleTopMargin);
            this.progress.setVisibility(progressVisibility);
            this.shareContainer.setVisibility(shareContainerVisibility);
            this.shareProgress.setVisibility(shareProgressVisibility);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // The delivers colour is sushi_blue_500 when the item delivers, sushi_red_500
            // otherwise, and 0 when the viewmodel is null.
            this.delivers.setTextColor(deliversTextColor);
        }
        if ((dirtyFlags & 11L) != 0L) {
            // A null viewmodel leaves clickListener null, which clears the parent's click
            // listener.
            this.parent.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set since the last executeBindings snapshot is still waiting to
            // be bound.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 lies in the 15, 13 and 11 masks, so on its own it
            // recomputes and reapplies every value.
            this.mDirtyFlags = 8;
        }
        // Asks ViewDataBinding to run executeBindings for the new mask.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the viewmodel registered by setViewmodel; any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: 
        }
        return this.onChangeViewmodel((LocationItemViewModel)object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Variable id 762 is the viewmodel; returning false tells the caller this binding has no
        // variable with that id.
        if (762 == variableId) {
            this.setViewmodel((LocationItemViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(LocationItemViewModel locationItemViewModel) {
        // Registers the new viewmodel in observed slot 0 so its property notifications reach
        // onFieldChange.
        this.updateRegistration(0, locationItemViewModel);
        this.mViewmodel = locationItemViewModel;
        synchronized (this) {
            // Bit 1 makes the next pass recompute every item-derived value and the click listener.
            this.mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 762 changed before the rebind is
        // requested.
        this.notifyPropertyChanged(762);
        super.requestRebind();
    }
}
