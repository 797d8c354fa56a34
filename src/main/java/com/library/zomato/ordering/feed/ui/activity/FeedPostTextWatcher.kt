/*
 * Enables the comment button in FeedPostActivity only while the field holds non-whitespace text,
 * and only onTextChanged acts. For example, two spaces trim to empty and disable it.
 */
package com.library.zomato.ordering.feed.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

internal class FeedPostTextWatcher(
    private val activity: FeedPostActivity
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.setCommentButtonEnabled(!TextUtils.isEmpty(s?.trim()))
    }
}
