/*
 * Drives the list screen of the account-deletion flow: it configures the toolbar from fragment
 * arguments and turns list clicks and text submissions into calls on the attached context. The
 * toolbar type, action text and action click come from the "TOOLBAR_*" argument keys, each applied
 * only when present. List items are routed by their itemType to DeleteAccountActionListener, and
 * the text item of type 14 to TextInputListener; when the context implements neither interface the
 * events are dropped.
 */
package com.application.zomato.settings.account.accountDeletion.fragments;

import android.os.Bundle;
import android.view.View;

import com.application.zomato.settings.account.accountDeletion.interfaces.DeleteAccountActionListener;
import com.application.zomato.settings.account.accountDeletion.interfaces.TextInputListener;
import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.fragments.ListToolbarFragment;
import com.application.zomato.settings.generic.interfaces.AeroBarCacheHelper;
import com.application.zomato.settings.generic.interfaces.AeroBarClickListener;
import com.application.zomato.settings.generic.interfaces.AuthApiService;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.lib.molecules.toolbar.ZToolBar;

public class DeleteAccountFragment extends ListToolbarFragment implements AuthApiService, AeroBarCacheHelper {

    public static final int INITIAL_STATE = 0;

    public static DeleteAccountFragment newInstance(Bundle bundle) {
        DeleteAccountFragment fragment = new DeleteAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs the base setup first, then overrides it with whatever the arguments hold; a missing
     * bundle or a missing key leaves the base toolbar settings as they were.
     */
    @Override
    public final void applyToolbarArguments() {
        super.applyToolbarArguments();
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("TOOLBAR_TYPE")) {
                ZToolBar.ZToolbarType toolbarType = (ZToolBar.ZToolbarType) bundle.getSerializable("TOOLBAR_TYPE");
                getNewToolbarHelper().setToolBarType(toolbarType);
            }

            if (bundle.containsKey("TOOLBAR_ACTION_STRING")) {
                String actionString = bundle.getString("TOOLBAR_ACTION_STRING");
                getNewToolbarHelper().setActionString(actionString);
            }
            if (bundle.containsKey("TOOLBAR_ACTION_TYPE")) {
                int actionType = bundle.getInt("TOOLBAR_ACTION_TYPE");
                // Stays null for any action type other than 1, or when the context cannot confirm
                // deletion, so no action click listener is set in those cases.
                View.OnClickListener actionCLickListener = null;
                // Action type 1: the toolbar action confirms the account deletion
                if (actionType == 1) {
                    if (attachedContext instanceof DeleteAccountActionListener) {
                        actionCLickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.hideKeyboard(getActivity());
                                ((DeleteAccountActionListener) attachedContext).confirmAccountDeletion();
                            }
                        };

                    }
                }
                if (actionCLickListener != null) {
                    getNewToolbarHelper().setActionStringClickListener(actionCLickListener);
                }
            }

        }
    }

    /**
     * The fragment itself serves as the interaction listener for the list.
     */
    @Override
    public final AeroBarClickListener getInteractionListener() {
        return this;
    }

    @Override
    public final void onEmptyState() {

    }

    /**
     * Ignores null items and contexts that are not a DeleteAccountActionListener. Types 1–6 and
     * 8–13 each call the matching callback, e.g. itemType 9 calls onOption9Clicked; type 15
     * confirms deletion just as the type-1 toolbar action does; any other type does nothing.
     */
    @Override
    public final void onListItemClicked(NitroListItemData itemData) {
        if (itemData == null) {
            return;
        }
        if (!(attachedContext instanceof DeleteAccountActionListener)) {
            return;
        }
        DeleteAccountActionListener actionListener = (DeleteAccountActionListener) attachedContext;
        switch (itemData.itemType) {
            case 1:
                actionListener.onOption1Clicked();
                break;
            case 2:
                actionListener.onOption2Clicked();
                break;
            case 3:
                actionListener.onOption3Clicked();
                break;
            case 4:
                actionListener.onOption4Clicked();
                break;
            case 5:
                actionListener.onOption5Clicked();
                break;
            case 6:
                actionListener.onOption6Clicked();
                break;
            case 8:
                actionListener.onOption8Clicked();
                break;
            case 9:
                actionListener.onOption9Clicked();
                break;
            case 10:
                actionListener.onOption10Clicked();
                break;
            case 11:
                actionListener.onOption11Clicked();
                break;
            case 12:
                actionListener.onOption12Clicked();
                break;
            case 13:
                actionListener.onOption13Clicked();
                break;
            case 15:
                actionListener.confirmAccountDeletion();
                break;
        }
    }

    /**
     * Only itemType 14 is handled: its text goes to the context's onTextEntered when the context
     * is a TextInputListener, and other types are ignored. itemData must not be null, since its
     * itemType is read without a check.
     */
    @Override
    public final void onEditTextSubmitted(EditTextItem itemData, String text) {
        switch (itemData.itemType) {
            case 14:
                if (attachedContext instanceof TextInputListener) {
                    ((TextInputListener) attachedContext).onTextEntered(text);
                }
                break;
        }
    }
}
