/*
 * Binds the payment-options no-content view to two LiveData fields of PaymentOptionsViewModel with
 * a dirty-bit scheme: 0x1 marks progressVisibleLive, 0x2 loadingStateLive, 0x4 a new view model
 * and 0x8 a full refresh. Change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings clears the bits, sets visibility from progressVisibleLive and sets the
 * no-content state from loadingStateLive.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.molecules.PaymentsNoContentViewKt;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel;

public final class PaymentMethodsBindingImpl extends AbstractPaymentMethodsBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.billTotalToolBar, 2);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.back_button, 3);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.page_title, 4);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.page_subtitle, 5);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.separator, 6);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.banner_container, 7);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.banner_icon, 8);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.banner_body, 9);
        PaymentMethodsBindingImpl.sViewsWithIds.put(R.id.payment_options_list, 10);
    }

    public PaymentMethodsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View _root) {
        // Requests 11 slots so that every index in sViewsWithIds fits.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 11, null, PaymentMethodsBindingImpl.sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(@NonNull final DataBindingComponent bindingComponent, final View _root, @NonNull final Object[] bindings) {
        // Slot 0 is the root and slot 1 the no-content view; neither is in sViewsWithIds, so both
        // are found by their binding tags.
        super(bindingComponent, _root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[10], (PaymentsNoContentView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.noContentView.setTag(null);
        this.setRootTag(_root);
        // Replaces the -1 set above with the full-refresh bit and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x8, which lies in both masks and so re-reads both LiveData
            // values.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a full refresh that has not yet run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // progressVisibleLive, 1 for loadingStateLive.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelProgressVisibleLive((LiveData<Boolean>) observable, fieldId);
            case 1:
                return this.onChangeViewModelLoadingStateLive((LiveData<Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelProgressVisibleLive(final LiveData<Boolean> ViewModelProgressVisibleLive, final int fieldId) {
        // Only a whole-value change (field id 0) sets 0x1 and asks for a rebind by returning true.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStateLive(final LiveData<Boolean> ViewModelLoadingStateLive, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int viewModelNoContentViewStateJavaLangObject = 0;
        long mDirtyFlags = 0;
        int viewModelProgressVisibleLiveJavaLangBooleanViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits that callbacks set during the pass trigger
            // another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PaymentOptionsViewModel mViewModel = this.mViewModel;
        if ((0xFL & mDirtyFlags) != 0x0L) {
            // 0xD = 0x1 | 0x4 | 0x8: progress changed, new view model, or full refresh.
            final long DirtyFlags = mDirtyFlags & 0xDL;
            if (DirtyFlags != 0x0L) {
                Boolean o = null;
                LiveData<Boolean> viewModelProgressVisibleLive = null;
                if (mViewModel != null) {
                    viewModelProgressVisibleLive = mViewModel.progressVisibleLive;
                }
                // Registering on each pass keeps the observer on the current view model's
                // LiveData; a null view model registers null, which stops observing.
                this.updateLiveDataRegistration(0, (LiveData<Boolean>) viewModelProgressVisibleLive);
                if (viewModelProgressVisibleLive != null) {
                    o = viewModelProgressVisibleLive.getValue();
                }
                final boolean safeUnbox = ViewDataBinding.safeUnbox(o);
                if (DirtyFlags != 0x0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                // Example: progressVisibleLive holding true gives 0, View.VISIBLE; false, null or
                // no view model gives 8, View.GONE.
                viewModelProgressVisibleLiveJavaLangBooleanViewGONEViewVISIBLE = (safeUnbox ? 0 : 8);
            }
            // 0xE = 0x2 | 0x4 | 0x8: loading changed, new view model, or full refresh.
            final long viewModelNoContentViewStateJavaLangObject2 = mDirtyFlags & 0xEL;
            if (viewModelNoContentViewStateJavaLangObject2 != 0x0L) {
                LiveData<Boolean> viewModelLoadingStateLive = null;
                if (mViewModel != null) {
                    viewModelLoadingStateLive = mViewModel.loadingStateLive;
                }
                this.updateLiveDataRegistration(1, (LiveData<Boolean>) viewModelLoadingStateLive);
                final Boolean value = (viewModelLoadingStateLive != null) ? viewModelLoadingStateLive.getValue() : null;
                final boolean safeUnbox = ViewDataBinding.safeUnbox(value);
                if (viewModelNoContentViewStateJavaLangObject2 != 0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x20L;
                    } else {
                        mDirtyFlags |= 0x10L;
                    }
                }
                // Loading true gives state 1; false or null gives 2.
                viewModelNoContentViewStateJavaLangObject = (safeUnbox ? 1 : 2);
            }
        }
        // Each result is applied only when its inputs were dirty, so a lone 0x1 change updates
        // visibility without calling setState.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.noContentView.setVisibility(viewModelProgressVisibleLiveJavaLangBooleanViewGONEViewVISIBLE);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            PaymentsNoContentViewKt.setState(this.noContentView, viewModelNoContentViewStateJavaLangObject);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 759 is handled, and it goes to setViewModel.
        if (759 == variableId) {
            this.setViewModel((PaymentOptionsViewModel) variable);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final PaymentOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both masks, so a new view model is registered again and both LiveData
            // fields are read again.
            this.mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding for id 759 before scheduling the rebind.
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }
}
