/*
 * Observes PromoActivity's view model and uses kind to choose what happens. With kind 0, a
 * non-empty message is shown as the promo input's error text. With any other kind, the emitted
 * vouchers are matched by code against the items already in PromoAdapter, and their bottom
 * container, apply button and fetched flag are copied onto the shown vouchers. The changes are
 * made in place, and each matched row is then notified as changed.
 */
package com.library.zomato.ordering.newpromos.view;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.newpromos.repo.model.Voucher;
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter;
import com.library.zomato.ordering.newpromos.view.model.PromoVHData;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

import java.util.Iterator;
import java.util.List;

public final class PromoUpdateObserver implements Observer {
	public final int kind;
	public final PromoActivity activity;

	public PromoUpdateObserver(PromoActivity promoActivity, int kind) {
		this.kind = kind;
		this.activity = promoActivity;
	}

	// Merges the additional info of the given vouchers into the matching items already shown
	private final void updateVouchers(List<? extends Voucher> list) {
		Pair pair;
		if (list == null || list.isEmpty()) {
			return;
		}
		Iterator<? extends Voucher> it = list.iterator();
		while (it.hasNext()) {
			Voucher updatedVoucher = it.next();
			// This placeholder paired with -1 marks "not found". It is never added to the list.
			PromoVHData promoVHData = new PromoVHData(updatedVoucher, true);
			PromoActivity promoActivity = this.activity;
			boolean hasPromoAdapter = promoActivity.promoRecyclerView.getAdapter() instanceof PromoAdapter;
			pair = new Pair(-1, promoVHData);
			if (hasPromoAdapter) {
				List<CustomRecyclerViewData> items = ((PromoAdapter) promoActivity.promoRecyclerView.getAdapter()).getItems();
				if (!items.isEmpty()) {
					// Search by exact, case-sensitive code equality, stopping at the first match.
					// An updated voucher with a null code never matches, and the scan runs once
					// for each update.
					for (int i = 0; i < items.size(); i++) {
						CustomRecyclerViewData customRecyclerViewData = items.get(i);
						if (customRecyclerViewData instanceof PromoVHData) {
							Voucher voucher = ((PromoVHData) customRecyclerViewData).getVoucher();
							if (voucher != null && voucher.getVoucherCode() != null && voucher.getVoucherCode().equals(updatedVoucher.getVoucherCode())) {
								pair = new Pair(Integer.valueOf(i), customRecyclerViewData);
								break;
							}
						}
					}
				}
			}
			if (((Integer) pair.first).intValue() != -1) {
				int position = ((Integer) pair.first).intValue();
				PromoVHData shownData = (PromoVHData) pair.second;
				if (shownData.getVoucher() != null) {
					// The bottom container and apply button are replaced only when the update
					// provides them. The fetched flag is always copied, so it can go from true
					// back to false.
					if (updatedVoucher.getBottomContainer() != null) {
						shownData.getVoucher().setBottomContainer(updatedVoucher.getBottomContainer());
					}
					if (updatedVoucher.getApplyButton() != null) {
						shownData.getVoucher().setApplyButton(updatedVoucher.getApplyButton());
					}
					shownData.getVoucher().setAdditionalInfoFetched(updatedVoucher.isAdditionalInfoFetched());
					// The changed data is passed as a payload, so the adapter can bind only this
					// row. For example, three updates of which two are shown lead to two
					// notifications.
					promoActivity.promoRecyclerView.getAdapter().notifyItemChanged(position, shownData);
				}
			}
		}
	}

	@Override
	public final void onChanged(Object value) {
		switch (this.kind) {
			case 0:
				PromoActivity promoActivity = this.activity;
				String message = (String) value;
				int i = PromoActivity.defaultPosition;
				promoActivity.getClass();
				// A null or empty message is ignored, so any earlier error text stays visible.
				if (TextUtils.isEmpty(message)) {
					return;
				}
				ZEditTextFinal zEditTextFinal = promoActivity.promoEditText;
				// This branch only shows the error text and never hides it.
				zEditTextFinal.finalHolder.errorText.setVisibility(View.VISIBLE);
				zEditTextFinal.finalHolder.errorText.setText(message);
				return;
			default:
				updateVouchers((List) value);
				return;
		}
	}
}
