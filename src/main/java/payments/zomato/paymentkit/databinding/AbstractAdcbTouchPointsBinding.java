/*
 * Base data-binding class for the payments_adcb_touchpoints_activity layout. It exposes the root
 * FrameLayout and a text view, keeps the view model a subclass binds from, and offers bind to wrap
 * an already inflated root.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel;

public abstract class AbstractAdcbTouchPointsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ZTextView textView;
    @Nullable
    public ADCBTouchPointsViewModel mViewModel;

    public AbstractAdcbTouchPointsBinding(Object component, View view, FrameLayout frameLayout, ZTextView textView) {
        // The third argument reserves 11 observable-field slots for a subclass to register
        // against.
        super(component, view, 11);
        this.rootLayout = frameLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable ADCBTouchPointsViewModel viewModel);

    /** Binds an inflated payments_adcb_touchpoints_activity root (the view tagged layout/payments_adcb_touchpoints_activity_0). */
    @NonNull
    public static AbstractAdcbTouchPointsBinding bind(@NonNull View view) {
        return (AbstractAdcbTouchPointsBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.application.zomato.R.layout.payments_adcb_touchpoints_activity);
    }
}
