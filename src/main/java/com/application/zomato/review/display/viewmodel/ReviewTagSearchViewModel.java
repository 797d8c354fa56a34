package com.application.zomato.review.display.viewmodel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.List;

/**
 * What the review tag search layout binds: whether the search layout, the first tag list and the
 * second section show, and the two tag lists. {@link SearchViewModel2} keeps its loading, loaded
 * and selected-tag state in these fields and notifies their ids (566, 577, 684, 606, 547).
 */
public abstract class ReviewTagSearchViewModel extends ViewModel {

    /** Shown while tags load (id 566). */
    public boolean showSearchLayout;

    /** Shown once tags have loaded (id 577). */
    public boolean showFirstTags;

    /** The suggestion chips (id 684). */
    public List<TagViewModel> firstTags;

    /** Shown when tags are selected (id 606). */
    public boolean showSecondSection;

    /** The selected chips (id 547). */
    public List<TagViewModel> secondTags;
}
