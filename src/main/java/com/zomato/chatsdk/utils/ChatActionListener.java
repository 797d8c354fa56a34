/*
 * Interface of three no-argument callbacks: show, hide and reset.
 */
package com.zomato.chatsdk.utils;

public interface ChatActionListener {
    void onHide();

    void onReset();

    void onShow();
}
