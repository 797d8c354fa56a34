/*
 * Shows the user's referral code and share message, exposing the layout's views as public fields
 * that ReferralLoadTask and ReferralViewImpl switch between three states: loading, no content, and
 * the share panel. Views are bound and the presenter is built before listeners are attached, and
 * loading starts last so that every field the load task touches already exists. Both button
 * handlers read the presenter's shareCode and shareMessage, which stay empty strings until a load
 * succeeds.
 */
package com.library.zomato.ordering.order.referral;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.application.zomato.R;
import com.library.zomato.ordering.databinding.ActivityReferralBinding;
import com.library.zomato.commonskit.commons.CleverTapUtils;
import com.library.zomato.jumbo2.JumboLogger;
import com.library.zomato.ordering.menucart.utils.VersionedStrings;
import com.library.zomato.ordering.utils.CleverTapTracker;
import com.library.zomato.ordering.utils.OrderUtils;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.commons.helpers.SharedPrefs;
import com.zomato.ui.android.baseClasses.ToolbarActivity;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.zdatakit.utils.AppIntentUtils;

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
        // Inflates the layout and returns its binding; every view field below is taken from this
        // binding, so it must run first.
        this.binding = (ActivityReferralBinding) DataBindingUtil.setContentView(this, R.layout.activity_referral);
        this.sharePromoContainer = this.binding.sharePromoContainer;
        this.progressContainer = this.binding.referralProgressContainer;
        this.noContentView = this.binding.referralNoData;
        this.promoCodeButton = this.binding.freeMealPromocodeText;
        this.shareMessageText = this.binding.shareMsg;
        this.shareMessageSubtext = this.binding.shareMsgSubtext;
        this.binding.sharePromoButton.setText(VersionedStrings.getVersionedString(R.string.order_share_your_promo_code_lower_case, R.string.order_share_your_coupon_code_lower_case));
        // The presenter receives a wrapper holding this activity, which is how the load task
        // reaches these public fields.
        this.presenter = new ReferralPresenter(new ReferralViewImpl(this));
        showTitleToolbarWithIcon("", true, 0, null);
        this.binding.sharePromoButton.setOnClickListener(v -> {
            ReferralView view = this.presenter.listener;
            // Guarded on active and a non-null listener; active becomes true only inside
            // loadFromBundle, so a tap does nothing until a load has started.
            if (this.presenter.active && view != null) {
                // Records in shared preferences that the share button has been used at least once.
                SharedPrefs.putBoolean("share_promo_button_already_clicked", true);
                OrderUtils.shareText(((ReferralViewImpl) view).activity, this.presenter.shareMessage);
                JumboLogger.trackEvent("share_promo_code_tapped", "referral_page", "", "", "button_tap");
                CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Get_Free_Meals_Promo_Code_Shared"));
            }
        });
        this.promoCodeButton.setButtonListener(v -> {
            ReferralView view = this.presenter.listener;
            if (this.presenter.active && view != null) {
                AppIntentUtils.copyToClipboard(((ReferralViewImpl) view).activity, this.presenter.shareCode,
                        VersionedStrings.getVersionedString(R.string.payment_toast_copy_promocode, R.string.payment_toast_copy_couponcode));
                CleverTapUtils.sendEvent(CleverTapTracker.createEvent("Get_Free_Meals_Promo_Code_Copied"));
            }
        });
        // Retry reloads with the share type and city already held by the presenter.
        this.noContentView.setOnRefreshClickListener(v -> this.presenter.loadFromBundle(null));
        // Falls back to the saved-instance bundle when the launch intent has no extras; if the
        // chosen bundle lacks "share_type", the presenter keeps its current share type and city
        // id.
        if (getIntent() == null || getIntent().getExtras() == null) {
            this.presenter.loadFromBundle(bundle);
        } else {
            this.presenter.loadFromBundle(getIntent().getExtras());
        }
    }
}
