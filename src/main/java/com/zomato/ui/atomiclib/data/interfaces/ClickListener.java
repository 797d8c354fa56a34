package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/**
 * A click handler taking the clicked view. JAVA on purpose: implementers declare the view both as
 * View and as View?, and callers pass Kotlin lambdas.
 */
public interface ClickListener {
    void onClick(View v);
}
