/*
 * A titleless dialog with a message, positive and negative text buttons and a loader, set up
 * through Builder. Builder.create constructs the dialog and shows it first, because views exists
 * only after onCreate has inflated the layout; it then sets texts, colors and visibility, and
 * wires both buttons to click listeners that forward to a DialogListener. Without a listener a
 * DefaultDialogListener is used, so each button just dismisses the dialog.
 */
package payments.zomato.ui.android.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.application.zomato.R;
import com.library.zomato.ordering.utils.ThemeUtils;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.molecules.PaymentsNoContentView;

public final class CustomDialog extends Dialog {
    /**
     * Null until onCreate runs, so it must not be read before the dialog is first shown.
     */
    public DialogViews views;

    /**
     * Fields are assigned directly before create; an empty text hides the matching view, and the
     * empty defaults hide both buttons and the message.
     */
    public static final class Builder {
        /**
         * When non-null, create builds the dialog from this activity instead of from context.
         */
        public Activity activity = null;
        public Context context;
        public DialogListener listener;
        public int negativeColor;
        public String negativeText = "";
        public String message = "";
        public int positiveColor;
        public String positiveText = "";

        /**
         * Both button colors start as the theme's accent color resolved from this context.
         */
        public Builder(Context context) {
            this.context = context;
            this.positiveColor = ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, context);
            this.negativeColor = ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, context);
        }

        public final CustomDialog create() {
            CustomDialog customDialog;
            Activity activity = this.activity;
            if (activity != null) {
                customDialog = new CustomDialog(activity);
            } else {
                customDialog = new CustomDialog(this.context);
            }
            // show must come first: it runs onCreate, which fills views; touching views earlier
            // would meet a null field.
            customDialog.show();
            // Caps the positive button at a third of the screen width, e.g. 360 pixels on a
            // display 1080 pixels wide.
            customDialog.views.positiveButton.setMaxWidth(customDialog.getContext().getResources().getDisplayMetrics().widthPixels / 3);
            String positiveText = this.positiveText;
            if (!TextUtils.isEmpty(positiveText)) {
                customDialog.views.positiveButton.setText(positiveText);
                customDialog.views.positiveButton.setVisibility(View.VISIBLE);
            } else {
                customDialog.views.positiveButton.setVisibility(View.GONE);
            }
            // The color is set even when the button is hidden, so it is in place if the button is
            // shown later.
            customDialog.views.positiveButton.setTextColor(this.positiveColor);
            String negativeText = this.negativeText;
            if (!TextUtils.isEmpty(negativeText)) {
                customDialog.views.negativeButton.setText(negativeText);
                customDialog.views.negativeButton.setVisibility(View.VISIBLE);
            } else {
                customDialog.views.negativeButton.setVisibility(View.GONE);
            }
            customDialog.views.negativeButton.setTextColor(this.negativeColor);
            String message = this.message;
            if (!TextUtils.isEmpty(message)) {
                customDialog.views.messageView.setText(message);
                customDialog.views.messageView.setVisibility(View.VISIBLE);
            } else {
                customDialog.views.messageView.setVisibility(View.GONE);
            }
            DialogListener dialogListener = this.listener;
            if (dialogListener != null) {
                customDialog.views.positiveButton.setOnClickListener(new DialogPositiveListener(customDialog, dialogListener));
                customDialog.views.negativeButton.setOnClickListener(new DialogNegativeListener(customDialog, dialogListener));
            } else {
                // The default listener is stored back on the builder, so a second create call
                // reuses that same instance.
                DefaultDialogListener defaultListener = new DefaultDialogListener();
                this.listener = defaultListener;
                customDialog.views.positiveButton.setOnClickListener(new DialogPositiveListener(customDialog, defaultListener));
                customDialog.views.negativeButton.setOnClickListener(new DialogNegativeListener(customDialog, defaultListener));
            }
            return customDialog;
        }

        /**
         * context stays null here, so create takes the activity branch unless null was passed.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            this.positiveColor = ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, activity);
            this.negativeColor = ThemeUtils.resolveThemeColor(com.appsflyer.R.attr.colorAccent, activity);
        }
    }

    public interface DialogListener {
        void onNegativeClick(CustomDialog customDialog);

        void onPositiveClick(CustomDialog customDialog);
    }

    /**
     * Finds the message, both buttons and the loader in the dialog's content; it works only after
     * setContentView has run.
     */
    public static final class DialogViews {
        public ZTextView messageView;
        public PaymentsNoContentView loader;
        public ZTextView negativeButton;
        public ZTextView positiveButton;

        public DialogViews(CustomDialog customDialog) {
            this.messageView = (ZTextView) customDialog.findViewById(com.appsflyer.R.id.message);
            this.positiveButton = (ZTextView) customDialog.findViewById(R.id.positive_button);
            this.negativeButton = (ZTextView) customDialog.findViewById(R.id.negative_button);
            this.loader = (PaymentsNoContentView) customDialog.findViewById(R.id.loader);
        }
    }

    public CustomDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.renameddialog_zcustom);
        // The dialog spans the screen and fits its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Built last, once the layout exists, so every lookup finds an inflated view.
        this.views = new DialogViews(this);
    }

    public CustomDialog(Context context) {
        super(context);
    }
}
