/*
 * Declares the shape of the seated-flow screen binding: a SeatedFlowViewModel settable through
 * setSeatedFlow, plus the included page header binding and the no-content and progress views, all
 * handed in by a subclass.
 */
package com.zomato.android.book.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public abstract class SeatedFlowBaseBinding extends ViewDataBinding {
    public SeatedFlowViewModel seatedFlow;
    public final PageHeaderBinding2 pageHeaderBinding;
    public final NoContentView noContentView;
    public final ZProgressView progressView;

    public abstract void setSeatedFlow(SeatedFlowViewModel seatedFlowViewModel);

    public SeatedFlowBaseBinding(Object obj, View view, PageHeaderBinding2 pageHeaderBinding2, NoContentView noContentView, ZProgressView zProgressView) {
        // Reserves six observer slots for the subclass's change tracking, the same count the
        // rate-booking binding uses.
        super(obj, view, 6);
        this.pageHeaderBinding = pageHeaderBinding2;
        this.noContentView = noContentView;
        this.progressView = zProgressView;
    }
}
