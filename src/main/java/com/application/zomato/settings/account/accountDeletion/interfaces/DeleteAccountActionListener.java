/*
 * Callbacks a host context implements to receive the deletion screen's item clicks: one per option
 * item type 1–6 and 8–13, plus confirmAccountDeletion for the final confirmation.
 */
package com.application.zomato.settings.account.accountDeletion.interfaces;

public interface DeleteAccountActionListener {

    void onOption1Clicked();

    void onOption2Clicked();

    void onOption3Clicked();

    void onOption4Clicked();

    void onOption5Clicked();

    void onOption6Clicked();

    void onOption8Clicked();

    void onOption9Clicked();

    void onOption10Clicked();

    void onOption11Clicked();

    void onOption12Clicked();

    void onOption13Clicked();

    void confirmAccountDeletion();
}
