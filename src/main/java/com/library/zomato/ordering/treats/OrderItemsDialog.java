/*
 * Shows order items as a read-only list in a dialog, in place of the plain message text. The
 * nested Builder collects texts, colors, listeners and the items, and its show() creates and
 * displays the dialog first, then copies those settings onto the dialog's views. When no action
 * listener was set, a no-op one is created and stored on the builder. The list view replaces the
 * message only when the item list is non-null and non-empty.
 */
package com.library.zomato.ordering.treats;

import android.content.Context;
import android.view.View;

import com.application.zomato.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.views.DetailedOrderItemAdapter;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.snippets.dialog.AlertDialogListener;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;
import com.zomato.ui.atomiclib.snippets.dialog.NoOpDialogListener;

import java.util.ArrayList;

public final class OrderItemsDialog extends CustomDialog {

    /**
     * Kept so that Builder.show() can hand this same context to the item adapter.
     */
    public Context context;

    public OrderItemsDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Callers fill items and the inherited dialog settings before calling show(); items left null
     * or empty keep the dialog as a plain message dialog.
     */
    public static final class Builder extends CustomDialog.CustomDialogBuilder implements AlertDialogListener {
        public ArrayList<OrderItem> items;

        public Builder(Context context) {
            super(context);
        }

        @Override public CustomDialog show() {
            // The dialog is displayed before its views are filled, so every later step styles a
            // dialog that is already on screen.
            OrderItemsDialog dialog = new OrderItemsDialog(getContext());
            dialog.show();

            dialog.getViews().getPositiveButton().setTextColor(getPositiveColor());
            dialog.getViews().getNegativeButton().setTextColor(getNegativeColor());
            dialog.setPositiveText(getPositiveText());
            dialog.getViews().getPositiveButton().setTextColor(getPositiveColor());
            dialog.setNegativeText(getNegativeText());
            dialog.getViews().getNegativeButton().setTextColor(getNegativeColor());
            dialog.setDialogTitle(getTitle());
            dialog.getViews().getTitle().setTextViewType(35);
            dialog.setDialogMessage(getMessage());

            // Without a listener, a NoOpDialogListener is stored back on the builder, so later
            // calls to getActionListener() return that same object rather than null.
            if (getActionListener() != null) {
                dialog.setButtonListeners(getActionListener());
            } else {
                NoOpDialogListener noOpListener = new NoOpDialogListener();
                setActionListener(noOpListener);
                dialog.setButtonListeners(noOpListener);
            }

            // With no cancel listener nothing is attached, and the dialog keeps its default cancel
            // behavior.
            if (getCancelListener() != null) {
                dialog.setOnCancelListener(getCancelListener());
            }

            // Items replace the message with a non-interactive list
            if (items != null && !items.isEmpty()) {
                if (items != null) {
                    dialog.getViews().getListView().setVisibility(View.VISIBLE);
                    dialog.getViews().getMessage().setVisibility(View.GONE);
                    DetailedOrderItemAdapter adapter = new DetailedOrderItemAdapter(dialog.context, items);
                    // Top and bottom padding are both the small padding dimension, and there is no
                    // side padding, so rows run to the dialog's edges.
                    dialog.getViews().getListView().setPadding(0, ResourceHelper.getDimensionPixelSize(R.dimen.padding_small), 0,
                            ResourceHelper.getDimensionPixelSize(R.dimen.padding_small));
                    // Disabling the list view makes the rows ignore touches, which keeps the list
                    // display-only.
                    dialog.getViews().getListView().setEnabled(false);
                    dialog.getViews().getListView().setAdapter(adapter);
                } else {
                    dialog.getViews().getListView().setVisibility(View.GONE);
                }
            }

            // The dialog returned here has already been shown and filled in.
            return dialog;
        }
    }

}
