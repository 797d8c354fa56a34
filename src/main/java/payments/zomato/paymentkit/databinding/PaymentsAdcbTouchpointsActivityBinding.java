/*
 * Data binding class for the ADCB touch points layout. It collects two tagged views, the frame
 * container and the text view, and hands them to the base class. Its dirty flag is a single bit
 * guarded by the instance lock. invalidateAll sets the bit and asks for a rebind, and
 * executeBindings only clears it, because no view reads a variable. setVariable accepts the view
 * model under any variable id.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel;

/**
 * Binds payments_adcb_touchpoints_activity: the container (tagged layout/..._0) and its text view
 * (binding_1). The layout binds no expression; the activity's hint observer fills the text view.
 */
public final class PaymentsAdcbTouchpointsActivityBinding extends AbstractAdcbTouchPointsBinding {
    private long mDirtyFlags;

    public PaymentsAdcbTouchpointsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id table, so only views that carry binding tags are collected: the
        // container at slot 0 and the text view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PaymentsAdcbTouchpointsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (ZTextView) bindings[1]);
        // The tags were needed only by mapBindings to find the views, so they are cleared here.
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId is never checked, so any ADCBTouchPointsViewModel is taken whatever id it
        // comes with.
        if (variable instanceof ADCBTouchPointsViewModel) {
            setViewModel((ADCBTouchPointsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ADCBTouchPointsViewModel viewModel) {
        // Stores the model without marking dirty; nothing bound reads it, so no rebind is needed.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
