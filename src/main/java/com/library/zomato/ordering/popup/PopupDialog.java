/*
 * A dialog with no title bar whose window background is set through a helper.
 */
package com.library.zomato.ordering.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.application.zomato.brandreferral.repo.BrandReferralHelper;

public final class PopupDialog extends Dialog {
    public PopupDialog(Context context) {
        super(context);

        // Android requires window features to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        BrandReferralHelper.setWindowBackgroundColor(0, getWindow());

    }
}
