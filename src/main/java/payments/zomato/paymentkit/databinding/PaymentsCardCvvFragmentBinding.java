/*
 * Data binding for the card CVV screen, which fills the header, help text, consent checkbox,
 * submit button and bottom button from the variables set on it. Each typed setter stores its value
 * and calls markDirty, which sets the one dirty bit and schedules executeBindings. That pass
 * redraws every bound view from the current fields. The two view model LiveData registered in
 * executeBindings feed back through onFieldChange, so their changes also cause a full pass. All
 * reads and writes of the dirty bit happen under the instance lock.
 */
package payments.zomato.paymentkit.databinding;

import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZCheckBox;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import kotlin.Pair;
import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.atoms.PaymentsOtpEditText;
import payments.zomato.network.Resource;
import payments.zomato.paymentkit.cards.recachecard.CardCVVViewModel;
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken;
import payments.zomato.paymentkit.models.Response.MakePaymentResponse;
import payments.zomato.paymentkit.tokenisation.ButtonData;

/**
 * Binding of payments_card_cvv_fragment. Views are found by id; the texts and the visibility of the
 * help text, consent checkbox and bottom button follow the variables.
 */
public final class PaymentsCardCvvFragmentBinding extends CardCvvBinding {
    /**
     * Maps each layout id to its slot in the bindings array, slots 1 to 15. Slot 0 is the root,
     * which is found by its binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.cvv_banner_container, 1);
        sViewsWithIds.put(R.id.cvv_banner_icon, 2);
        sViewsWithIds.put(R.id.cvv_banner_text, 3);
        sViewsWithIds.put(R.id.cvv_header_text, 4);
        sViewsWithIds.put(R.id.cvv_edit_text, 5);
        sViewsWithIds.put(R.id.cvv_help_text, 6);
        sViewsWithIds.put(R.id.cvv_consent_check_box, 7);
        sViewsWithIds.put(R.id.cvv_bottom_button, 8);
        sViewsWithIds.put(R.id.cvv_title_text, 9);
        sViewsWithIds.put(R.id.cvv_subtitle_text, 10);
        sViewsWithIds.put(R.id.cvv_helper_text, 11);
        sViewsWithIds.put(R.id.cvv_timer_text, 12);
        sViewsWithIds.put(R.id.cvv_resend_icon, 13);
        sViewsWithIds.put(R.id.cvv_submit_button, 14);
        sViewsWithIds.put(R.id.cvv_footer_text, 15);
    }

    public PaymentsCardCvvFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private PaymentsCardCvvFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the registrations under ids 0 and
        // 1 in executeBindings.
        super(bindingComponent, root, 2, (LinearLayout) bindings[1], (ZIconFontTextView) bindings[2],
                (ZTextView) bindings[3], (ZTextView) bindings[4], (PaymentsOtpEditText) bindings[5],
                (ZTextView) bindings[6], (ZCheckBox) bindings[7], (ZButton) bindings[8],
                (ZTextView) bindings[9], (ZTextView) bindings[10], (ZTextView) bindings[11],
                (ZTextView) bindings[12], (ZIconFontTextView) bindings[13],
                (PaymentsButtonWithLoader) bindings[14], (ZTextView) bindings[15]);
        // All bits are set here; invalidateAll just below replaces this with 1, and either value
        // lets the first pass run.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers every variable and field, so any change redoes the whole binding.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /** Field 0 is the view model's isProceedEnabled and 1 its isProceedEnabledData (loading); a change rebinds. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is not checked. A change in either LiveData marks the bit, and
            // returning true makes the base class request a rebind.
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so variables can be set only through the typed setters.
        return false;
    }

    private void markDirty() {
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CardCVVViewModel viewModel) {
        this.mViewModel = viewModel;
        markDirty();
    }

    @Override
    public void setCvvMetaData(@Nullable Pair<String, String> cvvMetaData) {
        this.mCvvMetaData = cvvMetaData;
        markDirty();
    }

    @Override
    public void setCardDetails(@Nullable Resource<MakePaymentResponse> cardDetails) {
        this.mCardDetails = cardDetails;
        markDirty();
    }

    @Override
    public void setHeaderData(@Nullable String headerData) {
        this.mHeaderData = headerData;
        markDirty();
    }

    @Override
    public void setConsentChecked(@Nullable CardConsentToken consentChecked) {
        this.mConsentChecked = consentChecked;
        markDirty();
    }

    @Override
    public void setCvvHelpMetaData(@Nullable String cvvHelpMetaData) {
        this.mCvvHelpMetaData = cvvHelpMetaData;
        markDirty();
    }

    @Override
    public void setConsentMeta(@Nullable String consentMeta) {
        this.mConsentMeta = consentMeta;
        markDirty();
    }

    @Override
    public void setButtonData(@Nullable ButtonData buttonData) {
        this.mButtonData = buttonData;
        markDirty();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setter called during the pass sets the
            // bit again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Nothing has been marked since the last pass, so no view is touched.
        if (dirtyFlags == 0L) {
            return;
        }
        this.headerText.setText(this.mHeaderData);
        // Null or empty header text hides the view. Any other text, even a single space, shows it.
        this.headerText.setVisibility(TextUtils.isEmpty(this.mHeaderData) ? View.GONE : View.VISIBLE);
        this.cvvHelpText.setText(this.mCvvHelpMetaData);
        this.cvvHelpText.setVisibility(TextUtils.isEmpty(this.mCvvHelpMetaData) ? View.GONE : View.VISIBLE);
        CardConsentToken token = this.mConsentChecked;
        if (token != null) {
            this.consentCheckBox.setVisibility(View.VISIBLE);
            // A non-empty consent meta string replaces the token's own text; null or empty falls
            // back to the token text.
            this.consentCheckBox.setText(TextUtils.isEmpty(this.mConsentMeta) ? token.getText() : this.mConsentMeta);
            // The view model's consent state (it starts from pretick and flips on each click).
            Boolean checked = this.mViewModel != null ? this.mViewModel.getConsentChecked().getValue() : token.getPretick();
            // Boolean.TRUE.equals maps a null state to unchecked.
            this.consentCheckBox.setChecked(Boolean.TRUE.equals(checked));
        } else {
            this.consentCheckBox.setVisibility(View.GONE);
        }
        // The submit button shows the view model's submit data and proceeds through it; it is enabled
        // only at the card's CVV length and shows its loader while the recache runs.
        final CardCVVViewModel viewModel = this.mViewModel;
        // Submit data is read only when a view model is set. With no model or no data, the button
        // is hidden and no LiveData is registered in this pass.
        SubmitButton submit = viewModel != null ? viewModel.getCardSubmitButton().getValue() : null;
        this.submitButton.setVisibility(submit != null ? View.VISIBLE : View.GONE);
        if (submit != null) {
            this.submitButton.setText(submit.getText());
            // The lambda captures this pass's model, which is non-null here because submit is
            // non-null only when a model is set.
            this.submitButton.setOnClickListener(v -> viewModel.onProceedClicked());
            // Registering under fields 0 and 1 routes later changes of these LiveData into
            // onFieldChange.
            this.updateLiveDataRegistration(0, viewModel.isProceedEnabled());
            this.updateLiveDataRegistration(1, viewModel.isProceedEnabledData());
            // Null values count as false, so the button stays disabled with no loader until the
            // LiveData holds true.
            this.submitButton.setEnabled(Boolean.TRUE.equals(viewModel.isProceedEnabled().getValue()));
            this.submitButton.setLoading(Boolean.TRUE.equals(viewModel.isProceedEnabledData().getValue()));
        }
        ButtonData button = this.mButtonData;
        // Without button data the bottom button is hidden; with it, the button shows the title.
        if (button != null) {
            this.bottomButton.setVisibility(View.VISIBLE);
            this.bottomButton.setText(button.getTitle());
        } else {
            this.bottomButton.setVisibility(View.GONE);
        }
    }
}
