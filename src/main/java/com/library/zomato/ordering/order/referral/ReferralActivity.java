package com.library.zomato.ordering.order.referral;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.camera2.internal.n;
import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener;
import com.library.zomato.ordering.menucart.utils.VersionedStrings;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Shows the referral code and share message. ReferralLoadTask and ReferralViewImpl pick which of
 * the progress, no-content and share containers is visible.
 */
public class ReferralActivity extends ToolbarActivity {
    public ActivityReferralBinding binding;
    public LinearLayout progressContainer;
    public RelativeLayout sharePromoContainer;
    public ZTextView shareMessageText;
    public ZTextView shareMessageSubtext;
    public NoContentView noContentView;
    public ZDashedButton promoCodeButton;
    public ReferralPresenter presenter;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These views must be cached before the presenter is created and loaded, because
        // ReferralViewImpl and ReferralLoadTask read these public fields directly.
        this.binding = (ActivityReferralBinding) DataBindingUtil.setContentView(this, R.layout.activity_referral);
        this.sharePromoContainer = this.binding.sharePromoContainer;
        this.progressContainer = this.binding.referralProgressContainer;
        this.noContentView = this.binding.referralNoData;
        this.promoCodeButton = this.binding.freeMealPromocodeText;
        this.shareMessageText = this.binding.shareMsg;
        this.shareMessageSubtext = this.binding.shareMsgSubtext;
        this.binding.sharePromoButton.setText(VersionedStrings.getVersionedString(R.string.order_share_your_promo_code_lower_case, R.string.order_share_your_coupon_code_lower_case));
        this.presenter = new ReferralPresenter(new ReferralViewImpl(this));
        showTitleToolbarWithIcon("", true, 0, null);
        this.binding.sharePromoButton.setOnClickListener(new MultiActionClickListener(this, 8));
        this.promoCodeButton.setButtonListener(new n(this, 8));
        // Retry reloads with the share type and city already held by the presenter.
        this.noContentView.setOnRefreshClickListener(v -> this.presenter.loadFromBundle(null));
        // Intent extras take priority. The saved-state bundle is used only when the intent or its
        // extras are absent, and it may itself be null on a fresh launch.
        if (getIntent() == null || getIntent().getExtras() == null) {
            this.presenter.loadFromBundle(bundle);
        } else {
            this.presenter.loadFromBundle(getIntent().getExtras());
        }
    }
}
