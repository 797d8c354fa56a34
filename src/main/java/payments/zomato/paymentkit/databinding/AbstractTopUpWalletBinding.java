/*
 * Base data-binding class for a top-up wallet screen. It holds final references to the root
 * FrameLayout and its text views, image, input field, buttons, loader button, content group and
 * no-content view, plus a nullable TopUpWalletViewModel that a subclass binds from. Unlike the
 * other binding bases here, it has no static bind helper.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.molecules.PaymentsNoContentView;
import payments.zomato.paymentkit.topupwallet.viewmodel.TopUpWalletViewModel;

public abstract class AbstractTopUpWalletBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ZTextView titleView;
    @NonNull
    public final ZTextView labelView;
    @NonNull
    public final ZRoundedImageView imageView;
    @NonNull
    public final ZTextInputField inputField;
    @NonNull
    public final ZButton primaryButton;
    @NonNull
    public final ZButton secondaryButton;
    @NonNull
    public final ZButton tertiaryButton;
    @NonNull
    public final ZButton actionButton;
    @NonNull
    public final ZTextView messageView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ZTextView subtitleView;
    @NonNull
    public final PaymentsButtonWithLoader loaderButton;
    @NonNull
    public final ZButton closeButton;
    @NonNull
    public final PaymentsNoContentView noContentView;
    @Nullable
    public TopUpWalletViewModel mViewModel;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass
     * views by this parameter order; swapping two ZButton or ZTextView arguments still compiles
     * but wires the wrong view.
     */
    public AbstractTopUpWalletBinding(Object obj, View view, FrameLayout frameLayout, ZTextView titleView, PaymentsNoContentView noContentView, Group contentGroup, ZButton closeButton, ZTextView subtitleView, ZRoundedImageView imageView, ZTextView messageView, PaymentsButtonWithLoader loaderButton, ZTextInputField inputField, ZButton secondaryButton, ZButton tertiaryButton, ZTextView labelView, ZButton primaryButton, ZButton actionButton) {
        // Reserves 12 observable-field slots for a subclass.
        super(obj, view, 12);
        this.rootLayout = frameLayout;
        this.titleView = titleView;
        this.labelView = labelView;
        this.contentGroup = contentGroup;
        this.noContentView = noContentView;
        this.closeButton = closeButton;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.messageView = messageView;
        this.loaderButton = loaderButton;
        this.inputField = inputField;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.primaryButton = primaryButton;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(@Nullable TopUpWalletViewModel ViewModel);
}
