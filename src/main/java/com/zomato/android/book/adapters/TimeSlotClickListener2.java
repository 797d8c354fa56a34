/*
 * Handles a tap on one time slot cell in three ways: an unavailable slot opens a dialog through
 * the adapter's slot action listener, a slot whose deal does not apply shows a notice, and any
 * other slot becomes the selection. The selection lives in the adapter's selectedPosition, which
 * this listener both reads and writes before redrawing the list and passing the slot to the
 * adapter's slotSelectionConsumer. The flags and position are fixed when the cell is bound, so
 * each cell gets its own listener.
 */
package com.zomato.android.book.adapters;

import android.text.TextUtils;
import android.view.View;

import com.application.zomato.R;
import com.zomato.android.book.checkavailability.fragments.AdapterListener;
import com.zomato.android.book.checkavailability.fragments.ConfirmDialogListener;
import com.zomato.android.book.checkavailability.fragments.DismissDialogListener;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.dialogs.ShowcaseConfig;
import com.zomato.ui.android.dialogs.ShowcaseDialog;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.zdatakit.restaurantModals.DealSlot;

public final class TimeSlotClickListener2 implements View.OnClickListener {
  public final TimeSlotAdapter2 adapter;
  public final TimeSlotAdapter2.SlotViewHolder holder;
  public final boolean slotUnavailable;
  public final DealSlot slot;
  public final boolean dealNotApplicable;
  public final int position;
  
  public TimeSlotClickListener2(TimeSlotAdapter2 adapter, TimeSlotAdapter2.SlotViewHolder holder, boolean slotUnavailable, DealSlot slot, boolean dealNotApplicable, int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.slotUnavailable = slotUnavailable;
    this.slot = slot;
    this.dealNotApplicable = dealNotApplicable;
    this.position = position;
  }
  
  @Override
  public final void onClick(View paramView) {
    this.holder.itemView.setHapticFeedbackEnabled(true);
    this.holder.itemView.performHapticFeedback(6);
    if (this.slotUnavailable) {
      TimeSlotAdapter2.SlotActionListener listener = this.adapter.slotActionListener;
      if (listener != null) {
        // The cast assumes the slot action listener is an AdapterListener; any other
        // implementation throws ClassCastException here.
        AdapterListener adapterListener = (AdapterListener) listener;
        // An empty first phone number means the restaurant cannot be called, so only inform the user
        if ((adapterListener.fragment.restaurantData.getPhoneList() == null || adapterListener.fragment.restaurantData.getPhoneList().size() == 0
            || TextUtils.isEmpty((CharSequence) adapterListener.fragment.restaurantData.getPhoneList().get(0))) && adapterListener.fragment.getActivity() != null) {
          // With no usable number the dialog only offers OK, which just dismisses it.
          CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(adapterListener.fragment.getActivity());
          builder.setTitle(R.string.book_kit_time_slot_unavailable);
          builder.setMessage(R.string.book_kit_time_slot_unavailable_desc);
          builder.setPositiveText(R.string.ok);
          builder.setActionListener(new DismissDialogListener());
          builder.show();
        } else if (adapterListener.fragment.getActivity() != null) {
          CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(adapterListener.fragment.getActivity());
          builder.setTitle(R.string.book_kit_time_slot_unavailable);
          builder.setMessage(R.string.book_kit_time_slot_unavailable_desc);
          builder.setPositiveText(R.string.dialog_call);
          builder.setNegativeText(R.string.cancel);
          // Here the dialog offers Call and Cancel, and ConfirmDialogListener handles the choice.
          builder.setActionListener(new ConfirmDialogListener(adapterListener));
          builder.show();
        }
      }
    } else if (this.dealNotApplicable) {
      ShowcaseConfig showcaseConfig = new ShowcaseConfig();
      showcaseConfig.title = "";
      showcaseConfig.description = ResourceHelper.getString(R.string.deal_not_applicable);
      showcaseConfig.actionText = ResourceHelper.getString(R.string.ok);
      showcaseConfig.actionColor = ResourceHelper.getColor(R.color.color_red);
      ShowcaseDialog.showDialog(this.holder.itemView.getContext(), null, showcaseConfig).show();
    } else {
      TimeSlotAdapter2 timeSlotAdapter = this.adapter;
      int selectedPosition = timeSlotAdapter.selectedPosition;
      int clickedPosition = this.position;
      // Tapping the slot that is already selected does nothing: there is no redraw and no consumer
      // call. For example, with selectedPosition 3, a tap on 3 is ignored, while a tap on 5 sets
      // it to 5.
      if (selectedPosition != clickedPosition) {
        // The position is stored before notifyDataSetChanged so that every rebound cell, including
        // the old one, sees the new selection.
        timeSlotAdapter.selectedPosition = clickedPosition;
        timeSlotAdapter.notifyDataSetChanged();
        this.adapter.slotSelectionConsumer.accept(this.slot);
      }
    }
  }
}
