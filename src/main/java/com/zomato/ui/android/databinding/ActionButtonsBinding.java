/*
 * Binds a card of texts, buttons, images and layouts to a ZomatoViewContract view model. The
 * constructor collects the views that mapBindings locates. It passes twelve of them to the
 * CardLayoutBinding constructor and keeps seven more, then creates nine click listeners whose ids
 * lead back into _internalCallbackOnClick. setViewModel and onChangeViewModel record changes as
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the same lock, re-reads only the view-model values whose masks match, and then writes
 * visibility, text, padding, images and listeners to the views.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.generated.callback.CallbackOnClickListener;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;

public final class ActionButtonsBinding extends CardLayoutBinding implements CallbackOnClickListener.ClickCallback {
    /**
     * Maps view ids to slots 19 to 26 of the 27-entry bindings array, so mapBindings can place
     * views it finds by id rather than by binding tag.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.vGuideline, 19);
        VIEW_ID_INDEX.put(R.id.topSeparator, 20);
        VIEW_ID_INDEX.put(R.id.bottomSeparator, 21);
        VIEW_ID_INDEX.put(R.id.dummySpaceView, 22);
        VIEW_ID_INDEX.put(R.id.actionButtonsContainer, 23);
        VIEW_ID_INDEX.put(R.id.copyLocationLayout, 24);
        VIEW_ID_INDEX.put(R.id.chainArrowIcon, 25);
        VIEW_ID_INDEX.put(R.id.groupArrowIcon, 26);
    }

    /**
     * Pending-change bits: 0x1 marks a new view model or a whole-object change, 0x2 through 0x8000
     * each mark one property (see onChangeViewModel), and 0x10000 marks a full rebind that also
     * attaches the click listeners. The initial -1L sets every bit until the constructor's
     * invalidateAll replaces it with 0x10000. Every read and write of this field happens under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    public final NitroTextView primaryText;
    public final NitroTextView secondaryText;
    public final ZTextButton primaryButton;
    public final ZTextButton secondaryButton;
    public final NitroTextView tertiaryText;
    public final NitroTextView subtitleText;
    public final NitroTextView captionText2;
    /**
     * Each listener carries the id that _internalCallbackOnClick switches on. They are created
     * once in the constructor and attached only on a full rebind.
     */
    public final CallbackOnClickListener mCallback3;
    public final CallbackOnClickListener mCallback6;
    public final CallbackOnClickListener mCallback4;
    public final CallbackOnClickListener mCallback8;
    public final CallbackOnClickListener mCallback7;
    public final CallbackOnClickListener mCallback1;
    public final CallbackOnClickListener mCallback9;
    public final CallbackOnClickListener mCallback5;
    public final CallbackOnClickListener mCallback2;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array. With no include layouts (null), views are located
        // by tag or through VIEW_ID_INDEX before the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, VIEW_ID_INDEX));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (NitroTextView) bindings[4], (RoundedImageView) bindings[2], (ConstraintLayout) bindings[0], (LinearLayout) bindings[11], (ConstraintLayout) bindings[13], (LinearLayout) bindings[8], (ConstraintLayout) bindings[15], (LinearLayout) bindings[17], (RoundedImageView) bindings[6], (LinearLayout) bindings[5], (NitroTextView) bindings[3], (NitroTextView) bindings[1]);
        // Each view's tag is cleared once mapBindings has used it to find the view, and the same
        // is done for every bound view below. setRootTag then ties the root to this binding.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.iconLayout.setTag(null);
        this.primaryText = (NitroTextView) bindings[10];
        this.primaryText.setTag(null);
        this.secondaryText = (NitroTextView) bindings[12];
        this.secondaryText.setTag(null);
        this.primaryButton = (ZTextButton) bindings[14];
        this.primaryButton.setTag(null);
        this.secondaryButton = (ZTextButton) bindings[16];
        this.secondaryButton.setTag(null);
        this.tertiaryText = (NitroTextView) bindings[18];
        this.tertiaryText.setTag(null);
        this.subtitleText = (NitroTextView) bindings[7];
        this.subtitleText.setTag(null);
        this.captionText2 = (NitroTextView) bindings[9];
        this.captionText2.setTag(null);
        this.secondaryImageView.setTag(null);
        this.extraLayout.setTag(null);
        this.captionText.setTag(null);
        this.footnoteText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new CallbackOnClickListener(this, 3);
        mCallback6 = new CallbackOnClickListener(this, 6);
        mCallback4 = new CallbackOnClickListener(this, 4);
        mCallback8 = new CallbackOnClickListener(this, 8);
        mCallback7 = new CallbackOnClickListener(this, 7);
        mCallback1 = new CallbackOnClickListener(this, 1);
        mCallback9 = new CallbackOnClickListener(this, 9);
        mCallback5 = new CallbackOnClickListener(this, 5);
        mCallback2 = new CallbackOnClickListener(this, 2);
        // Sets only the full-rebind bit, so the first executeBindings pass fills every view and
        // attaches the listeners even before a view model is set.
        invalidateAll();
    }

    /**
     * Runs when one of the nine listeners fires. Ids 1 to 4 call onAttach, 5 calls hideLoader, 6
     * onBind, 7 showLoader, 8 onUnbind and 9 onRefresh. The view model is read at click time, so a
     * click before setViewModel, or after it is set to null, does nothing. An unknown id reaches
     * default and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // Read once into a local, so the null check and the call in each case use the same
        // reference.
        com.zomato.ui.android.viewInterface.ZomatoViewContract viewModel = this.mViewModel;
        switch(sourceId) {
            case 1:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAttach();
                }
                break;
            }
            case 2:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAttach();
                }
                break;
            }
            case 3:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAttach();
                }
                break;
            }
            case 4:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAttach();
                }
                break;
            }
            case 5:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.hideLoader();
                }
                break;
            }
            case 6:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onBind();
                }
                break;
            }
            case 7:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.showLoader();
                }
                break;
            }
            case 8:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onUnbind();
                }
                break;
            }
            case 9:
            {
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onRefresh();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change that arrives during this pass sets
     * fresh bits and gets its own pass. Each data block's mask is one property bit plus 0x1 and
     * 0x10000, so a new view model or a full rebind refreshes every view. Example: a change to
     * field 723 sets only 0x2. Only the 0x10003 blocks match, so getTopPadding is read and applied
     * as contentLayout's top padding, and nothing else is touched.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zomato.ui.android.viewInterface.ZomatoViewContract viewModel = this.mViewModel;
        // These locals start at 0 (View.VISIBLE, or no padding) or null. Each one is written to a
        // view only under the same mask that assigns it, so the start values never reach a view.
        int titleTextVisibility = 0;
        int footerLayoutVisibility = 0;
        int actionLayoutVisibility = 0;
        int viewModelTopPadding = 0;
        java.lang.String viewModelImageUrl = null;
        int imageViewVisibility = 0;
        java.lang.String viewModelPlaceholderText = null;
        int subtitleLayoutVisibility = 0;
        int badgeLayoutVisibility = 0;
        int iconLayoutVisibility = 0;
        int extraLayoutVisibility = 0;

        // bits above 0x1ffffL only record which branch of a conditional was taken
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x10801L) != 0) {
                if (viewModel != null) {
                    viewModel.onExpand();
                }

                if ((dirtyFlags & 0x10801L) != 0) {
                    dirtyFlags |= 0x20000000L;
                }

                // footerLayout gets View.GONE on every pass through this block, with or without a
                // view model.
                footerLayoutVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                boolean viewModelNotNull = false;
                if (viewModel != null) {
                    viewModel.onCollapse();
                    viewModelNotNull = true;
                }

                if ((dirtyFlags & 0x10201L) != 0) {
                    dirtyFlags |= ((viewModelNotNull) ? (0x4000000L) : (0x2000000L));
                }

                // actionLayout is shown only when a view model is present; with none it is GONE.
                actionLayoutVisibility = ((viewModelNotNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                if (viewModel != null) {
                    viewModel.onRecycle();
                }
            }
            if ((dirtyFlags & 0x10003L) != 0) {
                // A null view model gives a top padding of 0.
                viewModelTopPadding = viewModel != null ? viewModel.getTopPadding() : 0;
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                boolean viewModelVisibleToUser = viewModel != null ? viewModel.isVisibleToUser() : false;

                if ((dirtyFlags & 0x10005L) != 0) {
                    dirtyFlags |= ((viewModelVisibleToUser) ? (0x10000000L) : (0x8000000L));
                }

                // INVISIBLE keeps the image's space in the layout, unlike the GONE used for the
                // other views. A null model counts as not visible to the user.
                imageViewVisibility = ((viewModelVisibleToUser) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                viewModelPlaceholderText = viewModel != null ? viewModel.getPlaceholderText() : null;
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                boolean viewModelSelectable = viewModel != null ? viewModel.isSelectable() : false;

                if ((dirtyFlags & 0x10401L) != 0) {
                    dirtyFlags |= ((viewModelSelectable) ? (0x100000L) : (0x80000L));
                }

                // subtitleLayout shows only when isSelectable returns true, and is GONE with no
                // model.
                subtitleLayoutVisibility = ((viewModelSelectable) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                if (viewModel != null) {
                    viewModel.onRetry();
                }

                if ((dirtyFlags & 0x12001L) != 0) {
                    dirtyFlags |= 0x20000L;
                }

                // badgeLayout gets View.GONE on every pass through this block.
                badgeLayoutVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                if (viewModel != null) {
                    viewModel.onDetach();
                }

                boolean hasIconText = !TextUtils.isEmpty(null);

                if ((dirtyFlags & 0x18001L) != 0) {
                    dirtyFlags |= ((hasIconText) ? (0x400000L) : (0x200000L));
                }

                iconLayoutVisibility = ((hasIconText) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (viewModel != null) {
                    viewModel.onClickAction();
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (viewModel != null) {
                    viewModel.showError();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (viewModel != null) {
                    viewModel.getSubtitle();
                }

                boolean hasSubtitle = !TextUtils.isEmpty(null);

                if ((dirtyFlags & 0x10081L) != 0) {
                    dirtyFlags |= ((hasSubtitle) ? (0x100000000L) : (0x80000000L));
                }

                extraLayoutVisibility = ((hasSubtitle) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (viewModel != null) {
                    viewModel.onPause();
                }

                if ((dirtyFlags & 0x10041L) != 0) {
                    dirtyFlags |= 0x800000L;
                }

                // titleText gets View.GONE on every pass through this block.
                titleTextVisibility = View.GONE;
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                viewModelImageUrl = viewModel != null ? viewModel.getImageUrl() : null;
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                if (viewModel != null) {
                    viewModel.hideError();
                }
            }
        }
        // Runs only when bit 0x10000 is set, that is after invalidateAll. Clicks then call onBind
        // from primaryText, showLoader from secondaryText, onUnbind from footerLayout, onRefresh
        // from badgeLayout and hideLoader from captionText2. titleText, imageView, captionText and
        // footnoteText all call onAttach.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.primaryText.setOnClickListener(mCallback6);
            this.secondaryText.setOnClickListener(mCallback7);
            this.titleText.setOnClickListener(mCallback4);
            this.imageView.setOnClickListener(mCallback2);
            this.footerLayout.setOnClickListener(mCallback8);
            this.badgeLayout.setOnClickListener(mCallback9);
            this.captionText2.setOnClickListener(mCallback5);
            this.captionText.setOnClickListener(mCallback3);
            this.footnoteText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            // titleText's text is set to null whenever field 12 (0x20), the view model or a full
            // rebind is flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            // With no view model the URL is null, and it is passed to loadAdsImage as is.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.loadAdsImage(viewModelImageUrl, this.imageView);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.contentLayout, viewModelTopPadding);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            this.subtitleLayout.setVisibility(subtitleLayoutVisibility);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            this.footerLayout.setVisibility(footerLayoutVisibility);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.badgeLayout.setVisibility(badgeLayoutVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            this.iconLayout.setVisibility(iconLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, null);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            // Both button texts are set to null, under masks tied to field 99 (0x1000) for the
            // primary button and field 98 (0x4000) for the secondary button.
            this.primaryButton.setButtonText(null);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.secondaryButton.setButtonText(null);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
            this.extraLayout.setVisibility(extraLayoutVisibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            com.zomato.ui.android.mvvm.util.ViewUtils2.loadImageOrHide(this.secondaryImageView, null, true);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // captionText shows getPlaceholderText, or null text when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, viewModelPlaceholderText);
        }
    }

    /**
     * Registers the new model under local field 0 so its change notifications reach onFieldChange,
     * then stores it. It flags 0x1 so every data block reruns, announces variable 762 (the id
     * setVariable accepts) and schedules executeBindings.
     */
    @Override
    public final void setViewModel(com.zomato.ui.android.viewInterface.ZomatoViewContract ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    /**
     * True while any bit is set, including right after construction, until executeBindings clears
     * the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 762 is accepted and forwarded to setViewModel, where a value of another
     * type fails the cast. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (762 == variableId) {
            setViewModel((com.zomato.ui.android.viewInterface.ZomatoViewContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Overwrites the flags with 0x10000 instead of ORing it in. Every mask includes that bit, so
     * the next pass rebinds everything and re-attaches the listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Only local field 0, the view model registered in setViewModel, is observed. Other ids return
     * false and no rebind follows.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zomato.ui.android.viewInterface.ZomatoViewContract) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model's notification into one dirty bit. Id 0 (the whole
     * object) gives 0x1, and ids 723, 589, 325, 11, 12, 574, 404, 403, 580, 410, 96, 99, 97, 98
     * and 296 give 0x2 up to 0x8000 in that order. Returning true makes the caller schedule a
     * rebind; an unlisted id returns false and leaves the views as they are.
     */
    private boolean onChangeViewModel(com.zomato.ui.android.viewInterface.ZomatoViewContract ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 723) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 589) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 325) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 11) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 574) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 404) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 403) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 580) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 410) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 99) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 296) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
}
