/*
 * Connects TopUpWalletViewModel's LiveData to the top-up wallet views with one dirty flag.
 * Construction, setViewModel and any change in a watched LiveData set the flag and ask for a
 * rebind. executeBindings clears the flag and rewrites every bound view from the current values.
 * When a view model is set, each pass registers twelve LiveData under field ids 0 to 11, so a new
 * view model's LiveData replace the old registrations on the next pass.
 */
package payments.zomato.paymentkit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.zimageloader.ZImageLoader;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.molecules.PaymentsNoContentViewKt;
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel;
import payments.zomato.ui.android.utils.ColorUtils;

/**
 * Binds payments_activity_top_up_wallet to TopUpWalletViewModel: the amount field, the selected
 * instrument row (shown once an instrument is selected), the submit button (text, enabled state,
 * loader while the top-up runs) and the no-content view (loading until the screen is ready).
 */
public final class PaymentsActivityTopUpWalletBinding extends AbstractTopUpWalletBinding {
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is not
     * listed: it holds the root FrameLayout, which is found by its layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means nothing is pending and any other value means rebind everything. It is read and
     * written only under this binding's lock.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.no_content_view, 2);
        sViewsWithIds.put(R.id.content_group, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.loader_button, 8);
        sViewsWithIds.put(R.id.input_field, 9);
        sViewsWithIds.put(R.id.secondary_button, 10);
        sViewsWithIds.put(R.id.tertiary_button, 11);
        sViewsWithIds.put(R.id.label, 12);
        sViewsWithIds.put(R.id.primary_button, 13);
        sViewsWithIds.put(R.id.action_button, 14);
    }

    public PaymentsActivityTopUpWalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indexes 0 to 14, matching the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PaymentsActivityTopUpWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's index must match the id table, and the arguments must follow the base
        // constructor's order; a mismatch gives a ClassCastException or puts the wrong view in a
        // field.
        super(bindingComponent, root, (FrameLayout) bindings[0], (ZTextView) bindings[1], (PaymentsNoContentView) bindings[2],
                (Group) bindings[3], (ZButton) bindings[4], (ZTextView) bindings[5], (ZRoundedImageView) bindings[6],
                (ZTextView) bindings[7], (PaymentsButtonWithLoader) bindings[8], (ZTextInputField) bindings[9],
                (ZButton) bindings[10], (ZButton) bindings[11], (ZTextView) bindings[12], (ZButton) bindings[13],
                (ZButton) bindings[14]);
        // Clears the layout tag that marked the root during mapping, then setRootTag stores this
        // binding on the root view, and invalidateAll schedules the first bind.
        this.rootLayout.setTag(null);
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
        // The variable id is not checked: any TopUpWalletViewModel is taken, and any other object
        // returns false.
        if (variable instanceof TopUpWalletViewModel) {
            setViewModel((TopUpWalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TopUpWalletViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /** Field ids 0..11 are the LiveData registered in executeBindings; any change rebinds all. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with fieldId 0; returning true makes the framework request a
        // rebind, while other ids return false and change nothing.
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    /**
     * Registers this slot's observer on the given LiveData, replacing what the slot held, so later
     * changes come back through onFieldChange; a null LiveData unregisters the slot and yields
     * null.
     */
    private <T> T watch(int localFieldId, LiveData<T> liveData) {
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that lands during this
            // pass sets it again and causes another pass.
            if (mDirtyFlags == 0L) return;
            mDirtyFlags = 0L;
        }
        final TopUpWalletViewModel vm = mViewModel;
        // Without a view model the views keep what they last showed and no LiveData is registered
        // in this pass.
        if (vm == null) return;
        final String amountHint = watch(0, vm.getAmountHint());
        final String amount = watch(1, vm.getAmount());
        final Boolean instrumentSelected = watch(2, vm.getInstrumentSelected());
        final String instrumentImage = watch(3, vm.getInstrumentImage());
        final String instrumentText = watch(4, vm.getInstrumentText());
        final String instrumentSubtitle = watch(5, vm.getInstrumentSubtitle());
        final String instrumentSubtitleColor = watch(6, vm.getInstrumentSubtitleColor());
        final String instrumentDescription = watch(7, vm.getInstrumentDescription());
        final String submitText = watch(8, vm.getSubmitButtonState());
        final Boolean submitEnabled = watch(9, vm.getSubmitEnabled());
        final Integer topUpState = watch(10, vm.getTopUpState());
        final Boolean isReady = watch(11, vm.isReady());

        inputField.setHint(amountHint);
        final EditText editText = inputField.getEditText();
        // The field writes back into amount, so only a different value is set.
        if (editText != null && !TextUtils.equals(editText.getText(), amount)) {
            editText.setText(amount);
        }
        // A null instrumentSelected unboxes to false, so the group stays gone until a selection is
        // made.
        contentGroup.setVisibility(safeUnbox(instrumentSelected) ? View.VISIBLE : View.GONE);
        if (instrumentImage != null) {
            // A null image URL leaves the previously loaded image in place.
            ZImageLoader.load(imageView, null, instrumentImage);
        }
        titleView.setText(instrumentText);
        subtitleView.setText(instrumentSubtitle);
        if (instrumentSubtitleColor != null) {
            // A null color leaves the previous text color in place.
            subtitleView.setTextColor(ColorUtils.parseColor(instrumentSubtitleColor));
        }
        messageView.setText(instrumentDescription);
        loaderButton.setText(submitText);
        // A null submitEnabled unboxes to false, which disables the button.
        loaderButton.setEnabled(safeUnbox(submitEnabled));
        // 1 is the top-up in progress.
        loaderButton.setLoading(topUpState != null && topUpState == 1);
        // 1 shows loading, 3 hides the view.
        PaymentsNoContentViewKt.setState(noContentView, safeUnbox(isReady) ? 3 : 1);
    }
}
