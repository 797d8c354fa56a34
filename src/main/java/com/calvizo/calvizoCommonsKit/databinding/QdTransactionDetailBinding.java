/*
 * Holds the five named views of the transaction detail block along with whatever root the caller
 * passes. The root is typed as a plain View, so any row container can serve. There is no inflate
 * or bind here: the builder must find the views first, and the constructor stores them as given
 * without checks.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Views of qd_transaction_detail, merged into the wallet transaction row (the row itself is the
 * root).
 */
public final class QdTransactionDetailBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ZRoundedImageView ivTransaction;

    @NonNull
    public final ZTextView tvTransactionDescription;

    @NonNull
    public final ZTextView tvTransactionSubtitle;

    @NonNull
    public final ZTextView tvTransactionTitle;

    public QdTransactionDetailBinding(@NonNull View rootView, @NonNull FrameLayout imageContainer,
            @NonNull ZRoundedImageView ivTransaction, @NonNull ZTextView tvTransactionDescription,
            @NonNull ZTextView tvTransactionSubtitle, @NonNull ZTextView tvTransactionTitle) {
        // Every field is final, so a binding stays tied to one view tree; a rebuilt row needs a
        // new binding.
        this.rootView = rootView;
        this.imageContainer = imageContainer;
        this.ivTransaction = ivTransaction;
        this.tvTransactionDescription = tvTransactionDescription;
        this.tvTransactionSubtitle = tvTransactionSubtitle;
        this.tvTransactionTitle = tvTransactionTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
