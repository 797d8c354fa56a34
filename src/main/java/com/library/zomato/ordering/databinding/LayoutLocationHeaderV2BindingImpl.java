/*
 * Binds a location header layout to an AddressHeaderContract view model. The subtitle, title and
 * error LiveData values fill three text views. The subtitle and error views are hidden when their
 * text is empty, and the tick icon shows only when its Boolean LiveData is true. Setters and
 * LiveData callbacks record what changed as bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the matching
 * views. Two ClickCallbackListener objects, set on the root and on the right action button, carry
 * source ids that _internalCallbackOnClick turns into view model calls.
 */
package com.library.zomato.ordering.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.library.zomato.ordering.generated.callback.ClickCallbackListener;
import com.library.zomato.ordering.order.address.v2.viewmodels.AddressHeaderContract;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import payments.zomato.ViewBindingExtensionsKt;

public class LayoutLocationHeaderV2BindingImpl extends LayoutLocationHeaderV2Binding implements ClickCallbackListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions, three guidelines and the header text, to
     * slots 6 to 9 of the array that mapBindings fills. Slots 0 to 5 hold the root and the views
     * this class writes to.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bits 0x1 subtitle, 0x2 title, 0x4 error message and 0x8 tick mark a changed LiveData value.
     * 0x10 marks a replaced view model and 0x20 a full rebind. After construction it is read and
     * written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 6);
        sViewsWithIds.put(R.id.end_guideline, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
        sViewsWithIds.put(R.id.text_view_header, 9);
    }

    public LayoutLocationHeaderV2BindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-slot array, one slot per bound or
        // id-mapped view, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutLocationHeaderV2BindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // 4 is the number of observed LiveData slots: indexes 0 to 3 in updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 4
                , (Guideline) bindings[7]
                , (ZIconFontTextView) bindings[1]
                , (Guideline) bindings[6]
                , (ZButton) bindings[4]
                , (ZTextView) bindings[9]
                , (ZTextView) bindings[3]
                , (ZTextView) bindings[2]
                , (Guideline) bindings[8]
                , (ZTextView) bindings[5]
        );
        // Replaced at the end of the constructor by invalidateAll, which leaves only bit 0x20.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings matched to place these views in their slots.
        this.mboundView0.setTag(null);
        this.serviceabilityIcon.setTag(null);
        this.textButtonRightAction.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewTitle.setTag(null);
        this.tvErrorMessage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mCallback4 = new ClickCallbackListener(this, 2);
        this.mCallback3 = new ClickCallbackListener(this, 1);
        // Schedules the first pass, which also attaches the click listeners because 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone still matches every mask in executeBindings
            // (0x31, 0x32, 0x34, 0x38, 0x20), so all views are refreshed.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means changes were recorded since the last executeBindings took the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 762 is accepted. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (762 == variableId) {
            setViewmodel((AddressHeaderContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AddressHeaderContract Viewmodel) {
        // The field is written outside the lock. Bit 0x10 is in every group mask, so the next pass
        // re-reads all four LiveData objects from the new model and moves the observers to them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 subtitle, 1 title, 2
        // error message, 3 tick.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLocationSubtitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLocationTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelErrorMsg((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelShowLocationTick((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLocationSubtitle(LiveData<String> ViewmodelLocationSubtitle, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit. Returning true
        // tells the caller to schedule a rebind, and the three handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocationTitle(LiveData<String> ViewmodelLocationTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelErrorMsg(LiveData<String> ViewmodelErrorMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowLocationTick(LiveData<Boolean> ViewmodelShowLocationTick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives during the pass sets fresh
            // bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelLocationSubtitleGetValue = null;
        int viewmodelLocationSubtitleIsEmptyViewGONEViewVISIBLE = 0;
        String viewmodelLocationTitleGetValue = null;
        String viewmodelErrorMsgGetValue = null;
        LiveData<String> viewmodelErrorMsg = null;
        AddressHeaderContract Viewmodel = mViewmodel;
        boolean viewmodelErrorMsgIsEmpty = false;
        int viewmodelErrorMsgIsEmptyViewGONEViewVISIBLE = 0;
        LiveData<String> viewmodelLocationSubtitle = null;
        boolean viewmodelShowLocationTickGetValue = false;
        LiveData<Boolean> viewmodelShowLocationTick = null;
        boolean viewmodelLocationSubtitleIsEmpty = false;
        int viewmodelShowLocationTickViewVISIBLEViewGONE = 0;
        LiveData<String> viewmodelLocationTitle = null;

        // 0x3f covers all six bits, so any recorded change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: only the subtitle LiveData changed, so dirtyFlags is 0x1. 0x1 & 0x31 is
            // nonzero while 0x32, 0x34 and 0x38 give zero, so only the subtitle is read and only
            // its view is updated below.
            if ((dirtyFlags & 0x31L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel.locationSubtitle
                    viewmodelLocationSubtitle = Viewmodel.getSubtitleText();
                }
                // Moves the slot 0 observer to the current LiveData. With no view model this
                // passes null and the subtitle is no longer observed.
                updateLiveDataRegistration(0, viewmodelLocationSubtitle);

                if (viewmodelLocationSubtitle != null) {
                    // read viewmodel.locationSubtitle.getValue()
                    viewmodelLocationSubtitleGetValue = viewmodelLocationSubtitle.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.locationSubtitle.getValue())
                viewmodelLocationSubtitleIsEmpty = TextUtils.isEmpty(viewmodelLocationSubtitleGetValue);
                if (viewmodelLocationSubtitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read TextUtils.isEmpty(viewmodel.locationSubtitle.getValue()) ? View.GONE : View.VISIBLE
                viewmodelLocationSubtitleIsEmptyViewGONEViewVISIBLE = viewmodelLocationSubtitleIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel.locationTitle
                    viewmodelLocationTitle = Viewmodel.getTitleText();
                }
                updateLiveDataRegistration(1, viewmodelLocationTitle);

                if (viewmodelLocationTitle != null) {
                    // read viewmodel.locationTitle.getValue()
                    viewmodelLocationTitleGetValue = viewmodelLocationTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel.errorMsg
                    viewmodelErrorMsg = Viewmodel.getInputText();
                }
                // Slot 2 observes whatever getInputText returns. Its value drives both the error
                // text and the error view's visibility.
                updateLiveDataRegistration(2, viewmodelErrorMsg);

                if (viewmodelErrorMsg != null) {
                    // read viewmodel.errorMsg.getValue()
                    viewmodelErrorMsgGetValue = viewmodelErrorMsg.getValue();
                }

                // read TextUtils.isEmpty(viewmodel.errorMsg.getValue())
                viewmodelErrorMsgIsEmpty = TextUtils.isEmpty(viewmodelErrorMsgGetValue);
                if (viewmodelErrorMsgIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read TextUtils.isEmpty(viewmodel.errorMsg.getValue()) ? View.GONE : View.VISIBLE
                viewmodelErrorMsgIsEmptyViewGONEViewVISIBLE = viewmodelErrorMsgIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel.showLocationTick
                    viewmodelShowLocationTick = Viewmodel.getShowLocationTick();
                }
                updateLiveDataRegistration(3, viewmodelShowLocationTick);

                // read viewmodel.showLocationTick.getValue()
                viewmodelShowLocationTickGetValue = ViewDataBinding.safeUnbox(viewmodelShowLocationTick != null ? viewmodelShowLocationTick.getValue() : null);
                if (viewmodelShowLocationTickGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // read viewmodel.showLocationTick.getValue() ? View.VISIBLE : View.GONE
                viewmodelShowLocationTickViewVISIBLEViewGONE = viewmodelShowLocationTickGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are set only on a full rebind, which the constructor's invalidateAll
            // guarantees for the first pass. Passes caused by LiveData changes leave them as they
            // are.
            this.mboundView0.setOnClickListener(mCallback3);
            this.textButtonRightAction.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.serviceabilityIcon.setVisibility(viewmodelShowLocationTickViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // GONE for a null or empty subtitle, so it takes no layout space. The text is still
            // passed to bindTextAndColor while hidden.
            this.textViewSubtitle.setVisibility(viewmodelLocationSubtitleIsEmptyViewGONEViewVISIBLE);
            ViewBindingExtensionsKt.bindTextAndColor(textViewSubtitle, viewmodelLocationSubtitleGetValue, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(textViewTitle, viewmodelLocationTitleGetValue, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Same rule as the subtitle: a null or empty error message hides the view.
            this.tvErrorMessage.setVisibility(viewmodelErrorMsgIsEmptyViewGONEViewVISIBLE);
            ViewBindingExtensionsKt.bindTextAndColor(tvErrorMessage, viewmodelErrorMsgGetValue, null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AddressHeaderContract viewmodel = mViewmodel;
        // The view model was read once into a local, so a concurrent setViewmodel cannot swap it
        // between the null check and the call.
        boolean viewmodelJavaLangObjectNull = false;

        // Case 2 comes from the right action button's listener and case 1 from the root's. Both
        // call onTitleClicked, and with no view model the click does nothing.
        switch(sourceId) {
            case 2: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onTitleClicked();
                }
                break;
            }
            case 1: {

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onTitleClicked();
                }
                break;
            }
        }
    }
}
