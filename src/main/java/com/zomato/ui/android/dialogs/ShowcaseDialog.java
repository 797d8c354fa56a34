/*
 * Builds a title-less showcase dialog from a ShowcaseConfig and an optional drawable, sized to
 * nine tenths of the screen width, but never shows it, so the caller must call show(). showDialog
 * stores the new dialog, and whether its action button is hidden, in two static fields, so both
 * describe only the most recent call. With a null config nothing is built, and the dialog stored
 * by an earlier call is returned, or null if there was none.
 */
package com.zomato.ui.android.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.interfaces.ActionListener;
import com.zomato.zimageloader.ZImageLoader;

public final class ShowcaseDialog {
    public static Dialog dialog;
    public static boolean actionHidden;

    public static Dialog showDialog(Context context, Drawable drawable, ShowcaseConfig showcaseConfig) {
        if (showcaseConfig != null) {
            String actionText = showcaseConfig.actionText;
            int actionColor= showcaseConfig.actionColor;
            final ActionListener actionListener = showcaseConfig.actionListener;

            dialog = new Dialog(context);
            // The window animation and the no-title feature are set before setContentView, because
            // Android requires requestWindowFeature to come before any content is added.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationWithOvershoot;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.showcase_layout);
            // This uses integer math: a 1080 px screen gives (1080*9)/10 = 972 px of width, and
            // the image height is 972/2.23 ≈ 435.9, truncated to 435 px, which keeps the image's
            // aspect ratio tied to the card width.
            ViewUtils.setViewWidth(dialog.findViewById(R.id.root_showcase_layout), (ViewUtils.getScreenWidth()*9)/10);
            View showcaseImageView = dialog.findViewById(R.id.showcase_imageview);
            ViewUtils.setViewHeight((int)(((ViewUtils.getScreenWidth()*9)/10)/2.23), showcaseImageView);

            ((NitroTextView) dialog.findViewById(R.id.showcase_title)).setText(showcaseConfig.title);
            ((NitroTextView) dialog.findViewById(R.id.showcase_description)).setText(showcaseConfig.description);

            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.showcase_background));

            if (drawable != null) {
                ((ImageView) dialog.findViewById(R.id.showcase_imageview)).setImageDrawable(drawable);
            } else if (!TextUtils.isEmpty(null)) {
                ZImageLoader.loadUrl((ImageView) dialog.findViewById(R.id.showcase_imageview), null, 0);
            } else {
                // Without a drawable, the image view is GONE, so it takes no space and the text
                // moves up.
                dialog.findViewById(R.id.showcase_imageview).setVisibility(View.GONE);
            }

            // When there is no action button, the description gets side padding and medium bottom
            // padding in its place, and its top padding is set to 0.
            if (actionText == null || actionText.isEmpty()) {
                dialog.findViewById(R.id.showcase_description).setPadding(ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), 0, ResourceHelper.getDimensionPixelOffset(R.dimen.padding_side), ResourceHelper.getDimensionPixelOffset(R.dimen.padding_medium));
            }

            // if no input assume action 1 is to be hidden
            if (actionText != null &&!actionText.isEmpty()) {
                actionHidden = false;
            } else {
                actionHidden = true;
            }

            NitroTextView action1 = (NitroTextView) dialog.findViewById(R.id.showcase_action1);
            if (actionText != null &&!actionText.isEmpty()) {
                action1.setVisibility(View.VISIBLE);
                action1.setText(actionText);
                action1.setTextColor(actionColor);
                // A final local keeps this dialog for the click handler, so a later call that
                // replaces the static field cannot make this button dismiss a different dialog.
                final Dialog shownDialog = dialog;
                action1.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (actionListener != null) {
                            // The listener is passed null rather than the clicked view.
                            actionListener.onClick(null);
                        }
                        // This dismisses the dialog this action belongs to.
                        shownDialog.dismiss();
                    }
                });
            } else {
                action1.setVisibility(View.GONE);
            }

            // The wrap-content window layout lets the window follow the width already set on the
            // card.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
