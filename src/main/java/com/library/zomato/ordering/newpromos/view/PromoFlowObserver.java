/*
 * Observes PromoActivity's view model and uses kind to choose what happens. With kind 0, the
 * emitted PromoVoucherBase becomes the activity's RESULT_OK intent and the screen closes. With any
 * other kind, the emitted ActionItemData is shown as an alert popup. PromoActivity registers kind
 * 0 on the code-selected stream and kind 1 on the alert stream.
 */
package com.library.zomato.ordering.newpromos.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.newpromos.repo.model.PromoVoucherBase;
import com.library.zomato.ordering.utils.AlertPopupUtils;
import com.library.zomato.ordering.utils.OfferPopupHelper;
import com.zomato.commons.helpers.KeyboardPaddingHelper;
import com.zomato.ui.atomiclib.data.AlertData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import payments.zomato.commons.paymentkitutils.PaymentInstrument;

public final class PromoFlowObserver implements Observer {
	/**
	 * Any value other than 0 is treated as the alert case, so the emitted value must be an
	 * ActionItemData.
	 */
	public final int kind;
	public final PromoActivity activity;

	public PromoFlowObserver(PromoActivity promoActivity, int kind) {
		this.kind = kind;
		this.activity = promoActivity;
	}

	// Returns the selected promo and payment details to the caller and closes the screen
	private final void finishWithPromo(PromoVoucherBase promoVoucherBase) {
		PromoActivity promoActivity = this.activity;
		int i = PromoActivity.defaultPosition;
		promoActivity.getClass();
		// The keyboard is hidden before the result is built and the activity finishes.
		KeyboardPaddingHelper.hideKeyboardForActivity(promoActivity);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Voucher extras are added only when a code exists. promocodeid takes maxDiscountValue, or
		// 0 when that is null.
		if (promoVoucherBase != null && promoVoucherBase.getVoucherCode() != null) {
			bundle.putSerializable("voucher", promoVoucherBase.getVoucher());
			bundle.putString("promocode", promoVoucherBase.getVoucherCode());
			bundle.putBoolean("promotyped", promoVoucherBase.isAutoApplied());
			Integer maxDiscountValue = promoVoucherBase.getMaxDiscountValue();
			bundle.putInt("promocodeid", maxDiscountValue != null ? maxDiscountValue.intValue() : 0);
		}
		// Payment extras are added only when the voucher carries a payment instrument. The source
		// and sub-source come from its title and subtitle text.
		if (promoVoucherBase != null) {
			PaymentInstrument paymentInstrument = promoVoucherBase.getPaymentInstrument();
			if (paymentInstrument != null) {
				bundle.putSerializable("payment_method", paymentInstrument);
				bundle.putString("payment_change_source", promoVoucherBase.getTitleText());
				bundle.putString("payment_change_sub_source", promoVoucherBase.getSubtitleText());
			}
		}
		if (promoVoucherBase != null) {
			ActionItemData actionItemData = promoVoucherBase.getActionItemData();
			if (actionItemData != null) {
				bundle.putSerializable("promo_custom_action", actionItemData);
			}
		}
		// promo_offer_type is always set. Even a null value therefore finishes with RESULT_OK and
		// a bundle holding only promo_offer_type set to "promo".
		if (promoVoucherBase != null && promoVoucherBase.getVoucher() != null && promoVoucherBase.getVoucher().getOfferType() != null) {
			bundle.putString("promo_offer_type", promoVoucherBase.getVoucher().getOfferType());
		} else {
			bundle.putString("promo_offer_type", "promo");
		}
		intent.putExtras(bundle);
		promoActivity.setResult(Activity.RESULT_OK, intent);
		promoActivity.finish();
	}

	private final void showAlert(ActionItemData actionItemData) {
		PromoActivity promoActivity = this.activity;
		int i = PromoActivity.defaultPosition;
		promoActivity.getClass();
		// The alert is shown only when the action type is non-null and the action data is an
		// AlertData. Types other than the two below are ignored.
		if (actionItemData != null && actionItemData.getActionType() != null && (actionItemData.getActionData() instanceof AlertData)) {
			String actionType = actionItemData.getActionType();
			AlertData alertData = (AlertData) actionItemData.getActionData();
			// Both type names are compared ignoring case. The first type gets a listener bound to
			// the activity. The second passes the activity twice and a null listener.
			if (actionType.equalsIgnoreCase("custom_alert_type_2")) {
				AlertActionListener alertActionListener = new AlertActionListener(promoActivity);
				AlertPopupUtils.showAlertPopup(promoActivity, alertData, alertActionListener);
			} else if (actionType.equalsIgnoreCase("custom_alert")) {
				OfferPopupHelper.INSTANCE.showAlertPopup(promoActivity, promoActivity, alertData, null);
			}
		}
	}

	@Override
	public final void onChanged(Object value) {
		switch (this.kind) {
			case 0:
				finishWithPromo((PromoVoucherBase) value);
				return;
			default:
				showAlert((ActionItemData) value);
				return;
		}
	}
}
