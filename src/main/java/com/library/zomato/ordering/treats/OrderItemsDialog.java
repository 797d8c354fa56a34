package com.library.zomato.ordering.treats;

import android.content.Context;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.views.DetailedOrderItemAdapter;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.atomiclib.snippets.dialog.NoOpDialogListener;
import com.zomato.ui.atomiclib.snippets.dialog.ShowableDialog;

import java.util.ArrayList;

/**
 * Dialog that can show a list of order items in place of its message. The Context is kept so the
 * builder can create the item adapter from it.
 */
public final class OrderItemsDialog extends CustomDialog {

    public Context context;

    public OrderItemsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static final class Builder extends CustomDialog.CustomDialogBuilder implements ShowableDialog {
        public ArrayList<OrderItem> items;

        public Builder(Context context) {
            super(context);
        }

        /**
         * Text, colours and listeners are applied after dialog.show(), so they are set on a dialog
         * that is already visible.
         */
        @Override public CustomDialog show() {
            OrderItemsDialog dialog = new OrderItemsDialog(context);
            dialog.show();

            dialog.binding.positiveButton.setTextColor(positiveColor);
            dialog.binding.negativeButton.setTextColor(negativeColor);
            dialog.setPositiveButtonText(positiveText);
            dialog.binding.positiveButton.setTextColor(positiveColor);
            dialog.setNegativeButtonText(negativeText);
            dialog.binding.negativeButton.setTextColor(negativeColor);
            dialog.setTitleText(title);
            dialog.binding.titleTextView.setTextViewType(35);
            dialog.setMessageText(message);

            // If no action listener was given, a NoOpDialogListener is created and also stored on
            // the builder, so later show() calls reuse the same one.
            if (actionListener != null) {
                dialog.setActionListener(actionListener);
            } else {
                dialog.setActionListener(actionListener = new NoOpDialogListener());
            }

            // If no cancel listener was given, none is attached.
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }

            // Items replace the message with a non-interactive list
            if (items != null && !items.isEmpty()) {
                if (items != null) {
                    dialog.binding.list.setVisibility(View.VISIBLE);
                    dialog.binding.messageTextView.setVisibility(View.GONE);
                    DetailedOrderItemAdapter adapter = new DetailedOrderItemAdapter(dialog.context, items);
                    // Adds padding_small above and below the list and none at the sides.
                    dialog.binding.list.setPadding(0, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small), 0,
                            ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
                    dialog.binding.list.setEnabled(false);
                    dialog.binding.list.setAdapter(adapter);
                } else {
                    dialog.binding.list.setVisibility(View.GONE);
                }
            }

            return dialog;
        }
    }

}
