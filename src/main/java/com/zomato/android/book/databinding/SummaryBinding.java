/*
 * Abstract data-binding base for a booking summary screen: it stores the views and included
 * bindings handed to it and leaves setting the summary view model to subclasses. The constructor
 * assigns its 23 view arguments to the public final fields in declaration order, so a subclass
 * must pass them in exactly that order.
 */
package com.zomato.android.book.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.databinding.CardLayoutBinding;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13;

public abstract class SummaryBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it, so it stays null until set elsewhere, for example by a
     * setSummaryViewModel implementation.
     */
    public BookingSummaryViewModel summaryViewModel;
    public final NitroTextView penaltyTitle;
    public final NitroTextView penaltyText;
    public final NitroTextView amount;
    public final NitroTextView when;
    public final NitroTextView time;
    public final NitroTextView guests;
    public final NitroTextView status;
    public final NoContentView noContentView;
    public final ZProgressView progressView;
    /**
     * top holds the ZImageTextSnippetType13 view, while the field named zImageTextSnippetType13
     * below holds a NitroHeaderBinding; go by the types when wiring them.
     */
    public final ZImageTextSnippetType13 top;
    public final NitroHeaderBinding zImageTextSnippetType13;
    public final PageHeaderBinding2 pageHeader;
    public final NitroHeaderBinding summaryHeader;
    public final CardLayoutBinding footer;
    /**
     * The two timeline items are the fifteenth and sixteenth view arguments of the constructor.
     */
    public final BaseTimeLineItem tl_first;
    public final BaseTimeLineItem tl_second;
    public final NitroTextView positiveNote;
    public final NitroTextView eligibleFor;
    public final NitroTextView negativeNote;
    public final NitroTextView refundIntro;
    public final NitroTextView refundStatus;
    public final NitroTextView refundPolicyBtn;
    public final NitroTextView needhelp;

    public abstract void setSummaryViewModel(BookingSummaryViewModel bookingSummaryViewModel);

    public SummaryBinding(Object obj, View view, NitroTextView nitroTextView, NitroTextView nitroTextView2, NitroTextView nitroTextView3, NitroTextView nitroTextView4, NitroTextView nitroTextView5, NitroTextView nitroTextView6, NitroTextView nitroTextView7, NoContentView noContentView2, ZProgressView zProgressView, ZImageTextSnippetType13 zImageTextSnippetType13, NitroHeaderBinding nitroHeaderBinding, PageHeaderBinding2 pageHeaderBinding2, NitroHeaderBinding nitroHeaderBinding2, CardLayoutBinding cardLayoutBinding, BaseTimeLineItem baseTimeLineItem, BaseTimeLineItem baseTimeLineItem2, NitroTextView nitroTextView8, NitroTextView nitroTextView9, NitroTextView nitroTextView10, NitroTextView nitroTextView11, NitroTextView nitroTextView12, NitroTextView nitroTextView13, NitroTextView nitroTextView14) {
        // 11 sizes the library's table of local field observers, so subclasses can register
        // observables only under ids 0 to 10.
        super(obj, view, 11);
        this.penaltyTitle = nitroTextView;
        this.penaltyText = nitroTextView2;
        this.amount = nitroTextView3;
        this.when = nitroTextView4;
        this.time = nitroTextView5;
        this.guests = nitroTextView6;
        this.status = nitroTextView7;
        this.noContentView = noContentView2;
        this.progressView = zProgressView;
        this.top = zImageTextSnippetType13;
        this.zImageTextSnippetType13 = nitroHeaderBinding;
        this.pageHeader = pageHeaderBinding2;
        this.summaryHeader = nitroHeaderBinding2;
        this.footer = cardLayoutBinding;
        this.tl_first = baseTimeLineItem;
        this.tl_second = baseTimeLineItem2;
        this.positiveNote = nitroTextView8;
        this.eligibleFor = nitroTextView9;
        this.negativeNote = nitroTextView10;
        this.refundIntro = nitroTextView11;
        this.refundStatus = nitroTextView12;
        this.refundPolicyBtn = nitroTextView13;
        this.needhelp = nitroTextView14;
    }
}
