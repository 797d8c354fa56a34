/*
 * Copies a HeaderViewModel and its HeaderItemData onto the header views, driven by a bitmask of
 * pending changes. setViewModel and onFieldChange set bits in pendingFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the object's lock and refreshes only
 * the views whose mask intersects them. Bit 0x1 marks the whole model as changed, bits 0x2 through
 * 0x400 each tie one observed property to one view update, and 0x800, set by invalidateAll, forces
 * every view. A null model or null item leaves the action button, image, subtitle and separator
 * GONE.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class NitroHeaderBindingImpl extends NitroHeaderBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x800,
     * and each executeBindings pass resets it to 0.
     */
    public long pendingFlags = -1;

    public NitroHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings gathers the layout's 6 tagged views into an array that the private
        // constructor unpacks by index: 0 root layout, 1 image, 2 title, 3 action button, 4
        // subtitle, 5 separator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private NitroHeaderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ZButton) bindings[3], (ZImageView) bindings[1], (LinearLayout) bindings[0], (ZTextView) bindings[4], (NitroZSeparator) bindings[5], (ZTextView) bindings[2]);
        // Clears the layout tags that mapBindings used to locate each view.
        this.actionButton.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.separator.setTag(null);
        this.titleView.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Schedules a first full pass, so every view is set even before a model arrives.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the same lock that the setters use means a change
        // arriving mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        boolean androidTextTextUtilsIsEmptyViewModelItemGetActionText = false;
        // The model is read once, so all values in this pass come from the same object.
        HeaderViewModel viewModel = this.viewModel;
        boolean androidTextTextUtilsIsEmptyViewModelItemGetSubTitle = false;
        int viewModelItemGetVisibility = 0;
        boolean viewModelItemIsShowSeparator = false;
        int viewModelItemGetVisibility1 = 0;
        int viewModelItemGetCountryId = 0;
        View.OnClickListener viewModelOnClickListener = null;
        int viewModelItemGetVisibility2 = 0;
        java.lang.String viewModelItemGetTitle = null;
        int viewModelItemGetMarginBottom = 0;
        java.lang.String viewModelItemGetSubTitle = null;
        java.lang.String viewModelItemGetActionText = null;
        java.lang.String viewModelItemGetImageUrl = null;
        int viewModelItemGetVisibility4 = 0;
        // 0xfff covers every input bit, and every setter mask below lies inside it; with no bit
        // set, nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {

            // 0x841 is whole model, property 381 or full invalidation; only the click listener
            // depends on these.
            if ((dirtyFlags & 0x841L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.onClickListener;
                }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    // The title becomes "" when item is null but stays null when viewModel itself
                    // is null.
                    if (viewModel != null) {
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read viewModel.item.title
                        viewModelItemGetTitle = (viewModelItem != null) ? viewModelItem.getTitle() : "";
                    }
            }
            // The action button is VISIBLE only for non-empty action text; a null model, null
            // item, null text or "" all give GONE.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item.actionText
                        viewModelItemGetActionText = (viewModel.item != null) ? viewModel.item.getActionText() : null;
                    }
                // read !TextUtils.isEmpty(viewModel.item.actionText)
                androidTextTextUtilsIsEmptyViewModelItemGetActionText = !(TextUtils.isEmpty(viewModelItemGetActionText));
                if((dirtyFlags & 0x881L) != 0) {
                    if(androidTextTextUtilsIsEmptyViewModelItemGetActionText) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read !TextUtils.isEmpty(viewModel.item.actionText) ? View.VISIBLE : View.GONE
                    viewModelItemGetVisibility = androidTextTextUtilsIsEmptyViewModelItemGetActionText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    // The separator shows only when item exists and its showSeparator is true;
                    // otherwise it is GONE.
                    if (viewModel != null) {
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read viewModel.item.showSeparator
                        viewModelItemIsShowSeparator = (viewModelItem != null) ? viewModelItem.isShowSeparator() : false;
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelItemIsShowSeparator) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read viewModel.item.showSeparator ? View.VISIBLE : View.GONE
                viewModelItemGetVisibility1 = viewModelItemIsShowSeparator ? View.VISIBLE : View.GONE;
            }
            // 0x819 also reacts to bits 0x8 and 0x10 (properties 125 and 278). The country id and
            // image URL are read together because the image setter below chooses between them.
            // With a null item they default to 0 and "", and with a null model to 0 and null.
            if ((dirtyFlags & 0x819L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item.countryId
                        viewModelItemGetCountryId = (viewModel.item != null) ? viewModel.item.getCountryId() : 0;
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read viewModel.item.imageUrl
                        viewModelItemGetImageUrl = (viewModelItem != null) ? viewModelItem.getImageUrl() : "";
                    }
            }
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read viewModel.item.marginBottom
                        viewModelItemGetMarginBottom = (viewModelItem != null) ? viewModelItem.getMarginBottom() : 0;
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                boolean arbituityJavaLangObjectNullOrJavaLangObjectMin = false;

                    // The image view is VISIBLE when the item exists and either its URL is
                    // non-empty or its country id is positive. For example, URL "" with country id
                    // 0 gives GONE, while country id 5 with no URL gives VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read (!TextUtils.isEmpty(viewModel.item.imageUrl) || viewModel.item.countryId > 0)
                        arbituityJavaLangObjectNullOrJavaLangObjectMin = (viewModelItem != null) && ((!(TextUtils.isEmpty(viewModelItem.getImageUrl()))) || (viewModel.item.getCountryId() > 0));
                    }
                if((dirtyFlags & 0x805L) != 0) {
                    if(arbituityJavaLangObjectNullOrJavaLangObjectMin) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read (!TextUtils.isEmpty(viewModel.item.imageUrl) || viewModel.item.countryId > 0) ? View.VISIBLE : View.GONE
                viewModelItemGetVisibility2 = arbituityJavaLangObjectNullOrJavaLangObjectMin ? (int) View.VISIBLE : (int) View.GONE;
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    // Subtitle visibility (property 647, bit 0x200) is tracked apart from subtitle
                    // text (property 644, bit 0x100), so each can refresh alone. A null or empty
                    // subtitle gives GONE.
                    if (viewModel != null) {
                        // read viewModel.item.subTitle
                        final java.lang.String viewModelItemGetSubTitle1 = (viewModel.item != null) ? viewModel.item.getSubTitle() : null;
                        // read !TextUtils.isEmpty(viewModel.item.subTitle)
                        androidTextTextUtilsIsEmptyViewModelItemGetSubTitle = !(TextUtils.isEmpty(viewModelItemGetSubTitle1));
                    }
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(androidTextTextUtilsIsEmptyViewModelItemGetSubTitle) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read !TextUtils.isEmpty(viewModel.item.subTitle) ? View.VISIBLE : View.GONE
                    viewModelItemGetVisibility4 = androidTextTextUtilsIsEmptyViewModelItemGetSubTitle ? (int) View.VISIBLE : (int) View.GONE;
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    // The text falls back to "" when item is null, while the visibility above
                    // treats that case as GONE.
                    if (viewModel != null) {
                        // read viewModel.item
                        final HeaderItemData viewModelItem = viewModel.item;
                        // read viewModel.item.subTitle
                        viewModelItemGetSubTitle = (viewModelItem != null) ? viewModelItem.getSubTitle() : "";
                    }
            }
        }
        // Each setter reuses the mask of the block that computed its value, so a view is touched
        // only when one of its inputs changed.
        if ((dirtyFlags & 0x841L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.actionButton.setVisibility(viewModelItemGetVisibility);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.imageView.setVisibility(viewModelItemGetVisibility2);
        }
        if ((dirtyFlags & 0x819L) != 0) {

            // A positive country id takes precedence over the URL. With a country id of 0 or less,
            // imageUrl is loaded into the view; otherwise the view shows the flag for that id. For
            // example, id 0 with URL "x" loads "x", while id 5 shows a flag and ignores the URL.
            if (viewModelItemGetCountryId <= 0) {
                ViewBindingAdapters.loadAdsImage(viewModelItemGetImageUrl, this.imageView);
            } else {
                if (imageView instanceof ZImageView) {
                    ((ZImageView) this.imageView).setCountryFlag(viewModelItemGetCountryId);
                }
            }
        }
        if ((dirtyFlags & 0x803L) != 0) {

            // The item's marginBottom is applied to the root layout, and is 0 when the item is
            // null.
            ViewUtils2.setMarginBottom(this.rootLayout, viewModelItemGetMarginBottom);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelItemGetSubTitle);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.subtitleView.setVisibility(viewModelItemGetVisibility4);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.separator.setVisibility(viewModelItemGetVisibility1);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelItemGetTitle);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is still owed.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing pending property bits with 0x800; since every
                // mask in executeBindings includes 0x800, no update is lost.
                pendingFlags = 2048;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, holding the view model, is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HeaderViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and maps to 0x1, which every mask includes. Each
        // other id sets the single bit read by the view it feeds; for example, 53 sets 0x2, which
        // only the 0x803 bottom-margin mask reads. Unknown ids set nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    pendingFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    pendingFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 587) {
            synchronized(this) {
                    pendingFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    pendingFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    pendingFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 705) {
            synchronized(this) {
                    pendingFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 381) {
            synchronized(this) {
                    pendingFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    pendingFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    pendingFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    pendingFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 607) {
            synchronized(this) {
                    pendingFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 762 is accepted; any other id returns false and leaves state untouched.
        if (762 == variableId) {
            setViewModel((HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(HeaderViewModel ViewModel) {
        // Moves the slot-0 listener onto the new model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 makes the next pass refresh every view from the new model.
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }
}
