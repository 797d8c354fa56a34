/*
 * Base data-binding class for the payments_activity_bank_options layout. It exposes the root, a
 * search view, the bank list, a no-content view and a BankOptionsViewModel slot. BanksBindingImpl
 * fills these fields and writes the view model's state to the no-content view.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.banksv2.BankOptionsViewModel;

public abstract class AbstractBanksBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView banksList;
    @NonNull
    public final PaymentsNoContentView noContentView;
    @Nullable
    public BankOptionsViewModel mViewModel;

    public AbstractBanksBinding(Object obj, View view, ConstraintLayout constraintLayout, SearchView searchView, RecyclerView recyclerView, PaymentsNoContentView paymentsNoContentView) {
        // Two observable slots, matching the two LiveData fields that BanksBindingImpl registers
        // as slots 0 and 1.
        super(obj, view, 2);
        this.rootLayout = constraintLayout;
        this.searchView = searchView;
        this.banksList = recyclerView;
        this.noContentView = paymentsNoContentView;
    }

    public abstract void setViewModel(@Nullable BankOptionsViewModel bankOptionsViewModel);

    /** Binds an inflated payments_activity_bank_options root (the view tagged layout/payments_activity_bank_options_0). */
    @NonNull
    public static AbstractBanksBinding bind(@NonNull View view) {
        // Resolves the binding with the default component; the cast expects the layout's binding
        // class.
        return (AbstractBanksBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.application.zomato.R.layout.payments_activity_bank_options);
    }
}
