/*
 * Keeps the confirm-location views in step with an AddressViewModelContract. Setting the
 * viewmodel, or a change in any of the eleven LiveData it exposes, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-reads and
 * re-registers only the LiveData whose bit (or the viewmodel or full-rebind bit) is set, and
 * pushes the derived colors, texts, margin, visibilities and clickability to the views. Clicks on
 * the two buttons come back through ClickCallbackListener into _internalCallbackOnClick, which
 * forwards them to the viewmodel when one is set.
 */
package com.library.zomato.ordering.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.library.zomato.ordering.generated.callback.ClickCallbackListener;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressViewModelContract;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.molecules.ShimmerView;
import com.zomato.ui.lib.utils.ViewUtils2;

public class LayoutConfirmLocationBindingImpl extends LayoutConfirmLocationBinding implements ClickCallbackListener.ClickCallback {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have an id but no binding expression fixed slots 7 to 11 of the
     * bindings array; slots 0 to 6 hold the tagged views that have bindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener for the save button (source id 1); mCallback2 is the secondary button's listener
     * (source id 2).
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Pending-change bits, always read and written under the lock on this.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.start_guideline, 8);
        sViewsWithIds.put(R.id.end_guideline, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.shine, 11);
    }

    public LayoutConfirmLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array, and the private constructor's casts depend on each
        // slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LayoutConfirmLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 local fields are the LiveData slots 0 to 10 handled in onFieldChange; slot 0 is
        // the root FrameLayout and slot 1 the ConstraintLayout.
        super(bindingComponent, root, 11, (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (ZButton) bindings[5], (ZButton) bindings[6], (Guideline) bindings[9], (View) bindings[7], (NoContentView) bindings[2], (ZProgressView) bindings[4], (RecyclerView) bindings[10], (ShimmerView) bindings[3], (View) bindings[11], (Guideline) bindings[8]);
        // Replaced at once by invalidateAll below.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views; setRootTag then ties
        // this binding to root.
        this.bottomsheetLayout.setTag(null);
        this.bottomsheetRoot.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.buttonSecondary.setTag(null);
        this.noContentView.setTag(null);
        this.progress.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        // The source ids 2 and 1 must match the cases in _internalCallbackOnClick.
        this.mCallback2 = new ClickCallbackListener(this, 2);
        this.mCallback1 = new ClickCallbackListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings clears the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 12 rather than OR-ing it in: every mask in executeBindings includes
            // 0x1000, so one pass recomputes everything.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 762, the same id setViewmodel notifies, is handled; any other id returns false.
        // A value that is not an AddressViewModelContract fails the cast.
        if (762 != variableId) {
            return false;
        }
        setViewmodel((AddressViewModelContract) variable);
        return true;
    }

    @Override
    public void setViewmodel(AddressViewModelContract Viewmodel) {
        // The field is set before the bit, so the next pass reads the new viewmodel. Bit 2048 is
        // in every LiveData mask, so all eleven LiveData are fetched again from it and their
        // registrations are replaced.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to bit
        // 1 << id. A true result marks the binding for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelSecondaryButtonState((LiveData) object, fieldId);
            case 1:
                return onChangeViewmodelButtonText((LiveData) object, fieldId);
            case 2:
                return onChangeViewmodelSecondaryButtonData((LiveData) object, fieldId);
            case 3:
                return onChangeViewmodelNoContentNcvTitle((LiveData) object, fieldId);
            case 4:
                return onChangeViewmodelNoContentNcvMessage((LiveData) object, fieldId);
            case 5:
                return onChangeViewmodelNcvDataType((LiveData) object, fieldId);
            case 6:
                return onChangeViewmodelButtonState((LiveData) object, fieldId);
            case 7:
                return onChangeViewmodelShowNCV((LiveData) object, fieldId);
            case 8:
                return onChangeViewmodelShowShimmer((LiveData) object, fieldId);
            case 9:
                return onChangeViewmodelPrimaryButtonData((LiveData) object, fieldId);
            case 10:
                return onChangeViewmodelShowButtonLoader((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a fieldId of 0, a change to the LiveData as a whole, sets the slot's bit and returns
     * true. The handlers below follow the same pattern for slots 1 to 10 with bits 2 to 1024.
     */
    private boolean onChangeViewmodelSecondaryButtonState(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewmodelButtonText(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewmodelSecondaryButtonData(LiveData<ButtonData> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewmodelNoContentNcvTitle(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewmodelNoContentNcvMessage(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewmodelNcvDataType(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewmodelButtonState(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewmodelShowNCV(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewmodelShowShimmer(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeViewmodelPrimaryButtonData(LiveData<ButtonData> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 1024 reaches the most views: the save button's text, the clickability of both buttons
     * and the progress view.
     */
    private boolean onChangeViewmodelShowButtonLoader(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    // Flag bits 0-10 mark the viewmodel's LiveData fields, bit 11 the viewmodel itself, bit 12 a full rebind.
    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once per pass. With a null viewmodel every LiveData is null, booleans unbox to
        // false and ints to 0, and each registration is cleared.
        AddressViewModelContract viewmodel = this.mViewmodel;
        // Initialized because only the secondary-button branch assigns it.
        float saveAddressMargin = 0.0f;
        int secondaryButtonColor;
        int secondaryButtonVisibility;
        String ncvTitle;
        String ncvMessage;
        int ncvDataType;
        int saveAddressButtonColor;
        int ncvVisibility;
        int shimmerVisibility;
        boolean showButtonLoader;
        boolean buttonsClickable;
        int progressVisibility;
        // 0x1fff covers bits 0 to 12; when none is set, every derived value falls back to the
        // defaults in the else branch.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block below tests its slot's bit OR-ed with 0x1800, the viewmodel and
            // full-rebind bits; here bit 0 reads getFooterVisibility.
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<Boolean> viewmodelSecondaryButtonState = null;
                if (viewmodel != null) {
                    viewmodelSecondaryButtonState = viewmodel.getFooterVisibility();
                }
                // Registering as slot 0 makes later changes to this LiveData call
                // onFieldChange(0); passing null drops any earlier observer.
                updateLiveDataRegistration(0, viewmodelSecondaryButtonState);
                // safeUnbox turns a missing LiveData or null value into false, which gives grey.
                boolean secondaryButtonState = ViewDataBinding.safeUnbox(viewmodelSecondaryButtonState != null ? viewmodelSecondaryButtonState.getValue() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (secondaryButtonState) {
                        // Bits above 12 only record the branch taken in this pass; they never go
                        // back into mDirtyFlags.
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }
                // Red when getFooterVisibility's value is true, grey otherwise.
                secondaryButtonColor = secondaryButtonState ? ViewDataBinding.getColorFromResource(this.buttonSecondary, R.color.sushi_red_500) : ViewDataBinding.getColorFromResource(this.buttonSecondary, R.color.sushi_grey_200);
            } else {
                // Placeholder; the color is only applied under the same mask.
                secondaryButtonColor = 0;
            }
            // Bit 2 reads getPrimaryButtonBottomMargin, whose value only matters as null or
            // non-null.
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<ButtonData> viewmodelSecondaryButtonData = null;
                if (viewmodel != null) {
                    viewmodelSecondaryButtonData = viewmodel.getPrimaryButtonBottomMargin();
                }
                updateLiveDataRegistration(2, viewmodelSecondaryButtonData);
                boolean hasSecondaryButton = (viewmodelSecondaryButtonData != null ? viewmodelSecondaryButtonData.getValue() : null) != null;
                if ((dirtyFlags & 0x1804L) != 0) {
                    if (hasSecondaryButton) {
                        dirtyFlags |= 0x4000L | 16777216L;
                    } else {
                        dirtyFlags |= 0x2000L | 8388608L;
                    }
                }
                secondaryButtonVisibility = hasSecondaryButton ? 0 : 8;
                Resources resources = this.buttonSaveAddress.getResources();
                // Example: a non-null value shows the secondary button and gives the save button a
                // bottom margin of nitro_vertical_padding_8; a null value hides it (8 is GONE) and
                // uses nitro_vertical_padding_16.
                if (hasSecondaryButton) {
                    saveAddressMargin = resources.getDimension(R.dimen.nitro_vertical_padding_8);
                } else {
                    saveAddressMargin = resources.getDimension(R.dimen.nitro_vertical_padding_16);
                }
            } else {
                secondaryButtonVisibility = 0;
            }
            // getSubtitle supplies the NoContentView title.
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<String> viewmodelNcvTitle = null;
                if (viewmodel != null) {
                    viewmodelNcvTitle = viewmodel.getSubtitle();
                }
                updateLiveDataRegistration(3, viewmodelNcvTitle);
                if (viewmodelNcvTitle != null) {
                    ncvTitle = viewmodelNcvTitle.getValue();
                } else {
                    ncvTitle = null;
                }
            } else {
                ncvTitle = null;
            }
            // getHeader supplies the NoContentView message.
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<String> viewmodelNcvMessage = null;
                if (viewmodel != null) {
                    viewmodelNcvMessage = viewmodel.getHeader();
                }
                updateLiveDataRegistration(4, viewmodelNcvMessage);
                if (viewmodelNcvMessage != null) {
                    ncvMessage = viewmodelNcvMessage.getValue();
                } else {
                    ncvMessage = null;
                }
            } else {
                ncvMessage = null;
            }
            // getZoomLevel's value, with null unboxed to 0, becomes the NoContentView type.
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Integer> viewmodelNcvDataType = null;
                if (viewmodel != null) {
                    viewmodelNcvDataType = viewmodel.getZoomLevel();
                }
                updateLiveDataRegistration(5, viewmodelNcvDataType);
                ncvDataType = ViewDataBinding.safeUnbox(viewmodelNcvDataType != null ? viewmodelNcvDataType.getValue() : null);
            } else {
                ncvDataType = 0;
            }
            // getPinVisibility picks the save button's color: red when true, grey otherwise.
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<Boolean> viewmodelButtonState = null;
                if (viewmodel != null) {
                    viewmodelButtonState = viewmodel.getPinVisibility();
                }
                updateLiveDataRegistration(6, viewmodelButtonState);
                boolean buttonState = ViewDataBinding.safeUnbox(viewmodelButtonState != null ? viewmodelButtonState.getValue() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (buttonState) {
                        dirtyFlags |= 4194304L;
                    } else {
                        dirtyFlags |= 2097152L;
                    }
                }
                saveAddressButtonColor = buttonState ? ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_red_500) : ViewDataBinding.getColorFromResource(this.buttonSaveAddress, R.color.sushi_grey_200);
            } else {
                saveAddressButtonColor = 0;
            }
            // getErrorVisibility shows the NoContentView when true and hides it otherwise.
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<Boolean> viewmodelShowNCV = null;
                if (viewmodel != null) {
                    viewmodelShowNCV = viewmodel.getErrorVisibility();
                }
                updateLiveDataRegistration(7, viewmodelShowNCV);
                boolean showNCV = ViewDataBinding.safeUnbox(viewmodelShowNCV != null ? viewmodelShowNCV.getValue() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (showNCV) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }
                ncvVisibility = showNCV ? 0 : 8;
            } else {
                ncvVisibility = 0;
            }
            // getShowShimmer shows or hides the shimmer view.
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<Boolean> viewmodelShowShimmer = null;
                if (viewmodel != null) {
                    viewmodelShowShimmer = viewmodel.getShowShimmer();
                }
                updateLiveDataRegistration(8, viewmodelShowShimmer);
                boolean showShimmer = ViewDataBinding.safeUnbox(viewmodelShowShimmer != null ? viewmodelShowShimmer.getValue() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (showShimmer) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }
                shimmerVisibility = showShimmer ? 0 : 8;
            } else {
                shimmerVisibility = 0;
            }
            // 0x1e02 is bits 1, 9, 10, 11 and 12. The loader value from getShimmerTrigger is
            // re-read whenever the save button's text inputs change as well, because it decides
            // whether any text is shown.
            if ((dirtyFlags & 0x1e02L) != 0) {
                LiveData<Boolean> viewmodelShowButtonLoader = null;
                if (viewmodel != null) {
                    viewmodelShowButtonLoader = viewmodel.getShimmerTrigger();
                }
                updateLiveDataRegistration(10, viewmodelShowButtonLoader);
                showButtonLoader = ViewDataBinding.safeUnbox(viewmodelShowButtonLoader != null ? viewmodelShowButtonLoader.getValue() : null);
                // The narrower 0x1c00 (loader, viewmodel, full rebind) gates the clickability and
                // progress updates.
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (showButtonLoader) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }
                if ((dirtyFlags & 0x1e02L) != 0) {
                    if (showButtonLoader) {
                        // 0x80000 means not loading, and it alone lets the tertiary button data be
                        // read below.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {
                    progressVisibility = showButtonLoader ? 0 : 8;
                    // Example: a loader value of true makes the progress view visible and both
                    // buttons unclickable; false hides the progress view (8 is GONE) and makes
                    // them clickable.
                    buttonsClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!showButtonLoader));
                } else {
                    // Defaults here are never applied, because the views are only updated under
                    // 0x1c00.
                    buttonsClickable = false;
                    progressVisibility = 0;
                }
            } else {
                showButtonLoader = false;
                buttonsClickable = false;
                progressVisibility = 0;
            }
        } else {
            ncvTitle = null;
            ncvMessage = null;
            secondaryButtonColor = 0;
            saveAddressButtonColor = 0;
            ncvVisibility = 0;
            ncvDataType = 0;
            secondaryButtonVisibility = 0;
            shimmerVisibility = 0;
            showButtonLoader = false;
            buttonsClickable = false;
            progressVisibility = 0;
        }
        ButtonData primaryButtonData;
        boolean hasPrimaryButton;
        // Slot 9 (getTertiaryButton) is read and registered only while not loading; while loading,
        // this pass leaves its registration alone.
        if ((dirtyFlags & 0x80000L) != 0) {
            LiveData<ButtonData> viewmodelPrimaryButtonData = null;
            if (viewmodel != null) {
                viewmodelPrimaryButtonData = viewmodel.getTertiaryButton();
            }
            updateLiveDataRegistration(9, viewmodelPrimaryButtonData);
            if (viewmodelPrimaryButtonData != null) {
                primaryButtonData = viewmodelPrimaryButtonData.getValue();
            } else {
                primaryButtonData = null;
            }
            hasPrimaryButton = primaryButtonData != null;
            if ((dirtyFlags & 0x80000L) != 0) {
                if (hasPrimaryButton) {
                    // 0x10000000 marks tertiary data present and 0x8000000 marks it absent.
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            primaryButtonData = null;
            hasPrimaryButton = false;
        }
        String saveButtonText;
        // getButtonText (slot 1) is the fallback, read only when there is no tertiary button data.
        if ((dirtyFlags & 0x8000000L) != 0) {
            LiveData<String> viewmodelButtonText = null;
            if (viewmodel != null) {
                viewmodelButtonText = viewmodel.getButtonText();
            }
            updateLiveDataRegistration(1, viewmodelButtonText);
            if (viewmodelButtonText != null) {
                saveButtonText = viewmodelButtonText.getValue();
            } else {
                saveButtonText = null;
            }
        } else {
            saveButtonText = null;
        }
        String primaryButtonText = (dirtyFlags & 0x10000000L) != 0 && primaryButtonData != null ? primaryButtonData.getText() : null;
        // Example: not loading with tertiary data whose text is "Confirm" shows "Confirm"; not
        // loading with null tertiary data shows getButtonText's value; loading leaves the text
        // null.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (hasPrimaryButton) {
                saveButtonText = primaryButtonText;
            }
        } else {
            saveButtonText = null;
        }
        // The same masked value also decides below whether setText runs at all.
        long buttonTextFlags = dirtyFlags & 0x1e02L;
        // No text on the save button while its loader is showing
        if (buttonTextFlags == 0 || showButtonLoader) {
            saveButtonText = null;
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The int cast drops any fractional pixel of the dimension.
            ViewUtils2.setMarginBottom(this.buttonSaveAddress, (int) saveAddressMargin);
            this.buttonSecondary.setVisibility(secondaryButtonVisibility);
        }
        if (buttonTextFlags != 0) {
            TextViewBindingAdapter.setText(this.buttonSaveAddress, saveButtonText);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.buttonSaveAddress.setButtonColor(saveAddressButtonColor);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // Both buttons keep their listeners, and only their clickable state follows the
            // loader.
            ViewBindingAdapter.setOnClick(this.buttonSaveAddress, this.mCallback1, buttonsClickable);
            ViewBindingAdapter.setOnClick(this.buttonSecondary, this.mCallback2, buttonsClickable);
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.buttonSecondary.setButtonColor(secondaryButtonColor);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.noContentView.setVisibility(ncvVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.noContentView.setNoContentViewType(ncvDataType);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.noContentView.setTitle(ncvTitle);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.noContentView.setMessage(ncvMessage);
        }
        // Only a full rebind sets the refresh button text, because it comes from a string resource
        // and depends on no LiveData.
        if ((dirtyFlags & 0x1000L) != 0) {
            NoContentView noContentView = this.noContentView;
            noContentView.setRefreshButtonMessageText(noContentView.getResources().getString(R.string.data_kit_try_again));
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.shimmerView.setVisibility(shimmerVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AddressViewModelContract viewmodel;
        switch (sourceId) {
            case 1:
                viewmodel = this.mViewmodel;
                if (!(viewmodel == null ? false : true)) {
                    return;
                }
                viewmodel.onResume();
                return;
            case 2:
                viewmodel = this.mViewmodel;
                if (!(viewmodel == null ? false : true)) {
                    return;
                }
                viewmodel.onSaveClicked();
                return;
            default:
                return;
        }
    }
}
