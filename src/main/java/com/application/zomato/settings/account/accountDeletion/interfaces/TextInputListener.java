/*
 * Callback receiving the text submitted in the deletion screen's input item.
 */
package com.application.zomato.settings.account.accountDeletion.interfaces;

public interface TextInputListener {
    void onTextEntered(String feedbackText);
}
