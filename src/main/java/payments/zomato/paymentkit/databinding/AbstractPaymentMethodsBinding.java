/*
 * Base data-binding class for the payments_activity_payment_options layout. It exposes the root,
 * the payment options list, a no-content view and a PaymentOptionsViewModel slot.
 * PaymentMethodsBindingImpl fills the fields and drives the no-content view from two LiveData
 * values.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsViewModel;

public abstract class AbstractPaymentMethodsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView paymentOptionsList;
    @NonNull
    public final PaymentsNoContentView noContentView;
    @Nullable
    public PaymentOptionsViewModel mViewModel;

    public AbstractPaymentMethodsBinding(Object obj, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, PaymentsNoContentView paymentsNoContentView) {
        // Two observable slots, used as slots 0 and 1 by PaymentMethodsBindingImpl.
        super(obj, view, 2);
        this.rootLayout = constraintLayout;
        this.paymentOptionsList = recyclerView;
        this.noContentView = paymentsNoContentView;
    }

    public abstract void setViewModel(@Nullable PaymentOptionsViewModel paymentOptionsViewModel);

    public static AbstractPaymentMethodsBinding bind(@NonNull View view) {
        // Binds a root already inflated from payments_activity_payment_options, using the default
        // component.
        return (AbstractPaymentMethodsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payments_activity_payment_options);
    }
}
