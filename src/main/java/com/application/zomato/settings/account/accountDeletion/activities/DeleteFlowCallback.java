/*
 * Function1 whose behaviour depends on kind. Kind 0, passed by onProgressTimeout to
 * DraftDBWrapper.clear, casts its argument to Integer and returns null. Any other kind treats the
 * argument as a Fragment, requests READ_CONTACTS with request code 9 and returns Unit.
 */
package com.application.zomato.settings.account.accountDeletion.activities;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteFlowCallback implements Function1 {

    public final int kind;

    public DeleteFlowCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object x) {
        switch (kind) {
            case 0:
                Integer i = (Integer) x;
                break;

            default:
                ((Fragment)x).requestPermissions(new String[] {"android.permission.READ_CONTACTS"}, 9);
                return Unit.INSTANCE;
        }

        return null;
    }
}
