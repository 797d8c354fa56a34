/*
 * Keeps the bank-options no-content view in sync with two LiveData fields of BankOptionsViewModel.
 * Each bit in mDirtyFlags records one change: 0x1 empty state, 0x2 loading state, 0x4 view model,
 * 0x8 full refresh. onFieldChange and setViewModel set bits, and executeBindings consumes them all
 * in one pass. Visibility follows emptyStateAlias and the no-content state follows
 * loadingStateAlias. Both LiveData objects are registered again on each pass, so changes keep
 * arriving.
 */
package payments.zomato.paymentkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SearchView;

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
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;

public final class BanksBindingImpl extends AbstractBanksBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        BanksBindingImpl.sViewsWithIds.put(R.id.bank_search, 2);
        BanksBindingImpl.sViewsWithIds.put(R.id.banks_view_data, 3);
    }

    public BanksBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View _root) {
        // mapBindings walks the root and returns an array of 4 views.
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, BanksBindingImpl.sViewsWithIds));
    }

    private BanksBindingImpl(@NonNull final DataBindingComponent bindingComponent, final View _root, @NonNull final Object[] bindings) {
        // Index 0 is the root, 1 the no-content view, 2 the search view and 3 the bank list.
        super(bindingComponent, _root, (ConstraintLayout) bindings[0], (SearchView) bindings[2], (RecyclerView) bindings[3], (PaymentsNoContentView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.noContentView.setTag(null);
        this.setRootTag(_root);
        // Starts with the full-refresh bit, so the first pass applies both blocks.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone lies inside both masks 0xD and 0xE, so every
            // output is recomputed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelEmptyStateAlias((LiveData<Boolean>) observable, fieldId);
            case 1:
                return this.onChangeViewModelLoadingStateAlias((LiveData<Boolean>) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEmptyStateAlias(final LiveData<Boolean> ViewModelEmptyStateAlias, final int fieldId) {
        // LiveData changes are reported with field id 0; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStateAlias(final LiveData<Boolean> ViewModelLoadingStateAlias, final int fieldId) {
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
        int viewModelEmptyStateAliasJavaLangBooleanViewGONEViewVISIBLE = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass marks a new pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BankOptionsViewModel mViewModel = this.mViewModel;
        if ((0xFL & mDirtyFlags) != 0x0L) {
            // 0xD covers the empty-state bit, the view-model bit and full refresh.
            final long DirtyFlags = mDirtyFlags & 0xDL;
            if (DirtyFlags != 0x0L) {
                Boolean o = null;
                LiveData<Boolean> viewModelEmptyStateAlias = null;
                if (mViewModel != null) {
                    viewModelEmptyStateAlias = mViewModel.emptyStateAlias;
                }
                // Registers slot 0 on the current LiveData and drops the previous one if the view
                // model changed.
                this.updateLiveDataRegistration(0, (LiveData<Boolean>) viewModelEmptyStateAlias);
                if (viewModelEmptyStateAlias != null) {
                    o = viewModelEmptyStateAlias.getValue();
                }
                final boolean safeUnbox = ViewDataBinding.safeUnbox(o);
                if (DirtyFlags != 0x0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x20L;
                    } else {
                        mDirtyFlags |= 0x10L;
                    }
                }
                // A null view model, null LiveData or null value unboxes to false and gives 8
                // (View.GONE); true gives 0 (View.VISIBLE).
                viewModelEmptyStateAliasJavaLangBooleanViewGONEViewVISIBLE = (safeUnbox ? 0 : 8);
            }
            // 0xE covers the loading-state bit, the view-model bit and full refresh.
            final long viewModelNoContentViewStateJavaLangObject2 = mDirtyFlags & 0xEL;
            if (viewModelNoContentViewStateJavaLangObject2 != 0x0L) {
                LiveData<Boolean> viewModelLoadingStateAlias = null;
                if (mViewModel != null) {
                    viewModelLoadingStateAlias = mViewModel.loadingStateAlias;
                }
                this.updateLiveDataRegistration(1, (LiveData<Boolean>) viewModelLoadingStateAlias);
                final Boolean value = (viewModelLoadingStateAlias != null) ? viewModelLoadingStateAlias.getValue() : null;
                final boolean safeUnbox = ViewDataBinding.safeUnbox(value);
                if (viewModelNoContentViewStateJavaLangObject2 != 0L) {
                    if (safeUnbox) {
                        mDirtyFlags |= 0x80L;
                    } else {
                        mDirtyFlags |= 0x40L;
                    }
                }
                // Loading true passes 1 to setState; false or null passes 2.
                viewModelNoContentViewStateJavaLangObject = (safeUnbox ? 1 : 2);
            }
        }
        // Example: when only loadingStateAlias changed, the flags are 0x2, so 0x2 & 0xD is 0 and
        // visibility is left alone while setState still runs.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.noContentView.setVisibility(viewModelEmptyStateAliasJavaLangBooleanViewGONEViewVISIBLE);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            PaymentsNoContentViewKt.setState(this.noContentView, viewModelNoContentViewStateJavaLangObject);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 759 is accepted; any other id returns false.
        if (759 == variableId) {
            this.setViewModel((BankOptionsViewModel) variable);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(@Nullable final BankOptionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks both output blocks dirty, since 0x4 lies in both 0xD and 0xE.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(759);
        super.requestRebind();
    }
}
