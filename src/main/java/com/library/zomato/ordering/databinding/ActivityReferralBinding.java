/*
 * Declares the data-binding class for the activity_referral layout. It holds typed fields for the
 * share texts, the promo and share buttons, the no-data and progress views, the share container
 * and the nested header binding, plus a title variable of type PaymentPageHeader. setTitle is
 * abstract, so the subclass decides how a new title is stored and passed into the header. The
 * static factories inflate the layout or bind an existing root view. Each one goes through
 * ViewDataBinding with R.layout.activity_referral and casts the result.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.library.zomato.ordering.deprecated.pageHeader.PaymentPageHeader;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class ActivityReferralBinding extends ViewDataBinding {

    /**
     * The bound title variable. It is not final because setTitle writes it, and it stays null
     * until setTitle is called.
     */
    public PaymentPageHeader mTitle;
    public final ZDashedButton freeMealPromocodeText;
    /**
     * This is the binding of the included payment_page_header_layout, not a plain view. The
     * subclass runs its bindings as part of this binding's own.
     */
    public final PaymentPageHeaderLayoutBinding headerContainer;
    public final NoContentView referralNoData;
    public final LinearLayout referralProgressContainer;
    public final ZTextView shareMsg;
    public final ZTextView shareMsgSubtext;
    public final ZButton sharePromoButton;
    public final RelativeLayout sharePromoContainer;

    public ActivityReferralBinding(Object _bindingComponent, View _root, int _localFieldCount, ZDashedButton freeMealPromocodeText, PaymentPageHeaderLayoutBinding headerContainer, NoContentView referralNoData, LinearLayout referralProgressContainer, ZTextView shareMsg, ZTextView shareMsgSubtext, ZButton sharePromoButton, RelativeLayout sharePromoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.freeMealPromocodeText = freeMealPromocodeText;
        this.headerContainer = headerContainer;
        this.referralNoData = referralNoData;
        this.referralProgressContainer = referralProgressContainer;
        this.shareMsg = shareMsg;
        this.shareMsgSubtext = shareMsgSubtext;
        this.sharePromoButton = sharePromoButton;
        this.sharePromoContainer = sharePromoContainer;
    }

    /**
     * The subclass stores the header in mTitle, observes it for changes and schedules a rebind.
     */
    public abstract void setTitle(PaymentPageHeader paymentPageHeader);

    public PaymentPageHeader getTitle() {
        return mTitle;
    }

    public static ActivityReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityReferralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    /**
     * view must be the root view of an inflated activity_referral layout.
     */
    public static ActivityReferralBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivityReferralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is needed because inflateInternal returns a general ViewDataBinding.
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_referral, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityReferralBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_referral, null, false, component);
    }

    @Deprecated
    public static ActivityReferralBinding bind(View view, Object component) {
        return (ActivityReferralBinding) ViewDataBinding.bind(component, view, R.layout.activity_referral);
    }
}
