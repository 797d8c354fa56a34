/*
 * Binds a RateBookingViewModel to a rating screen built from an image, a top button, a separator,
 * an action button, a container with no-content and progress views, and four included layouts.
 * setRateBooking and observed property changes only set bits in mDirtyFlags and schedule a pass;
 * executeBindings then reads the view model, turns headerMode, isLoading and showError into
 * visibilities, and writes only the views whose bits are set. The rating, Q&A, response and
 * page-header models are observed through slots 1 to 4, and the view model itself through slot 5.
 * Included layouts get their data during the pass and are flushed at its end.
 */
package com.zomato.android.book.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.android.book.nitro.ratebooking.RateBookingViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.databinding.QaBinaryBinding;
import com.zomato.ui.android.databinding.RatingItemBinding;
import com.zomato.ui.android.databinding.ResponseEditBinding;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.atomiclib.atom.ZUKButton;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class RateBookingBindingImpl extends RateBookingBaseBinding {
    /**
     * Describes the 13 mapped view slots; the static block registers which of them are included
     * layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Pending-update bits, read and written only under synchronized(this). Bits 0 to 5 track the
     * included header and the nested models and view model object, bits 6 to 19 track single
     * properties, and bit 21 (0x200000) is set by invalidateAll and is part of every mask.
     * Starting at -1L marks everything pending until the constructor's invalidateAll replaces it.
     */
    public long mDirtyFlags = -1L;
    public final ZImageView image;
    public final QaBinaryBinding qaBinaryBinding;
    public final RatingItemBinding ratingBinding;
    public final ResponseEditBinding responseBinding;
    public final ZTextButton button;
    public final NitroZSeparator separator;
    public final ZUKButton actionButton;
    public final FrameLayout container;

    static {
        // The four includes sit inside view 2, the LinearLayout, and fill slots 9 to 12 of the
        // mapped array, which the constructor casts to the header, Q&A, rating and response
        // bindings.
        sIncludes.setIncludes(2, new String[]{"page_header_layout", "item_qa_binary", "item_rating", "item_response"}, new int[]{9, 10, 11, 12}, new int[]{R.layout.page_header_layout, R.layout.item_qa_binary, R.layout.item_rating, R.layout.item_response});
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RateBookingViewModel rateBookingViewModel = this.rateBooking;
        int responseVisibility;
        int actionButtonVisibility;
        View.OnClickListener refreshClickListener;
        ResponseCheckboxItem responseCheckboxItem;
        RatingItemViewModel ratingItemViewModel;
        int headerVisibility;
        int imageVisibility;
        View.OnClickListener buttonClickListener;
        boolean submitEnabled;
        String buttonText;
        View.OnClickListener submitClickListener;
        int ratingVisibility;
        int qaBinaryVisibility;
        PageHeaderViewModel pageHeaderViewModel;
        int progressVisibility;
        QaBinaryViewModel qaBinaryViewModel;
        boolean showProgress;
        boolean showNoContent;
        // 0x3ffffe covers bits 1 to 21. When none of them is set, every local takes the default in
        // the else branch and no view below is written.
        if ((dirtyFlags & 0x3ffffeL) != 0L) {
            // Each read is gated by its own mask and by a null check. With a null view model every
            // listener is null, submitEnabled is false and every visibility is 0 (View.VISIBLE).
            if ((dirtyFlags & 0x200120L) != 0L && rateBookingViewModel != null) {
                buttonClickListener = rateBookingViewModel.backClickListener;
            } else {
                buttonClickListener = null;
            }
            if ((dirtyFlags & 0x208020L) != 0L && rateBookingViewModel != null) {
                submitEnabled = rateBookingViewModel.submitEnabled;
            } else {
                submitEnabled = false;
            }
            if ((dirtyFlags & 0x280020L) != 0L && rateBookingViewModel != null) {
                refreshClickListener = rateBookingViewModel.contactClickListener;
            } else {
                refreshClickListener = null;
            }
            // The progress view depends on bit 17 (0x20000), bit 5 or bit 21. A true loading flag
            // maps to 0 (VISIBLE) and a false one to 8 (GONE).
            long progressFlags = dirtyFlags & 0x220020L;
            if (progressFlags != 0L) {
                if (rateBookingViewModel != null) {
                    showProgress = rateBookingViewModel.isLoading;
                } else {
                    showProgress = false;
                }
                if (progressFlags != 0L) {
                    if (showProgress) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (!showProgress) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                showProgress = false;
                progressVisibility = 0;
            }
            // Trace of the headerMode checks below. Mode 0 shows image, header and Q&A and hides
            // rating, response and action button. Mode 1 hides image, header and Q&A and shows
            // rating. Mode 2 hides image, Q&A and rating and shows header and response. Any other
            // value shows only the header.
            if ((dirtyFlags & 0x2000a0L) != 0L && rateBookingViewModel != null && rateBookingViewModel.headerMode != 0) {
                imageVisibility = 8;
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x2000a0L) != 0L && rateBookingViewModel != null && rateBookingViewModel.headerMode == 1) {
                headerVisibility = 8;
            } else {
                headerVisibility = 0;
            }
            if ((dirtyFlags & 0x202020L) != 0L && rateBookingViewModel != null) {
                submitClickListener = rateBookingViewModel.ratingSubmitListener;
            } else {
                submitClickListener = null;
            }
            responseVisibility = (dirtyFlags & 0x201020L) != 0L && rateBookingViewModel != null && rateBookingViewModel.headerMode != 2 ? 8 : 0;
            // The no-content state depends on bit 16 (0x10000), bit 17, bit 5 or bit 21, because
            // the container's visibility needs both the error flag and the loading flag.
            long noContentFlags = dirtyFlags & 0x230020L;
            if (noContentFlags != 0L) {
                if (rateBookingViewModel != null) {
                    showNoContent = rateBookingViewModel.showError;
                } else {
                    showNoContent = false;
                }
                if (noContentFlags != 0L) {
                    if (showNoContent) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                showNoContent = false;
            }
            if ((dirtyFlags & 0x200022L) != 0L) {
                if (rateBookingViewModel != null) {
                    ratingItemViewModel = rateBookingViewModel.visitedRating;
                } else {
                    ratingItemViewModel = null;
                }
                // Registering slot 1 again moves the observer to the current rating model, so its
                // later whole-object changes reach onChangeRatingBinding and set bit 2. A null
                // model unregisters the slot.
                updateRegistration(1, ratingItemViewModel);
            } else {
                ratingItemViewModel = null;
            }
            if ((dirtyFlags & 0x200024L) != 0L) {
                if (rateBookingViewModel != null) {
                    qaBinaryViewModel = rateBookingViewModel.notVisitedQa;
                } else {
                    qaBinaryViewModel = null;
                }
                // Slot 2 follows the current Q&A model in the same way and feeds bit 4.
                updateRegistration(2, qaBinaryViewModel);
            } else {
                qaBinaryViewModel = null;
            }
            // Bit 14 (0x4000) is raised by property ids 658, 761, 199 and 591, more than any other
            // single view bit. This one visibility mixes headerMode, isLoading and showError.
            if ((dirtyFlags & 0x204020L) != 0L && rateBookingViewModel != null) {
                int currentStep = rateBookingViewModel.headerMode;
                // the action button shows only on steps 1 and 2 while neither progress nor the no-content view is shown
                if (currentStep != 1 && currentStep != 2 || rateBookingViewModel.isLoading || rateBookingViewModel.showError) {
                    actionButtonVisibility = 8;
                } else {
                    actionButtonVisibility = 0;
                }
            } else {
                actionButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x200820L) != 0L && rateBookingViewModel != null && rateBookingViewModel.headerMode != 1) {
                ratingVisibility = 8;
            } else {
                ratingVisibility = 0;
            }
            if ((dirtyFlags & 0x200028L) != 0L) {
                if (rateBookingViewModel != null) {
                    responseCheckboxItem = rateBookingViewModel.feedbackReasonsItem;
                } else {
                    responseCheckboxItem = null;
                }
                // Slot 3 follows the current response item and feeds bit 8.
                updateRegistration(3, responseCheckboxItem);
            } else {
                responseCheckboxItem = null;
            }
            // title becomes the text of the top button, not of the included page header.
            if ((dirtyFlags & 0x200220L) != 0L && rateBookingViewModel != null) {
                buttonText = rateBookingViewModel.title;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x200420L) != 0L && rateBookingViewModel != null && rateBookingViewModel.headerMode != 0) {
                qaBinaryVisibility = 8;
            } else {
                qaBinaryVisibility = 0;
            }
            if ((dirtyFlags & 0x200030L) != 0L) {
                if (rateBookingViewModel != null) {
                    pageHeaderViewModel = rateBookingViewModel.pageHeader;
                } else {
                    pageHeaderViewModel = null;
                }
                // Slot 4 follows the current page-header model and feeds bit 16.
                updateRegistration(4, pageHeaderViewModel);
            } else {
                pageHeaderViewModel = null;
            }
        } else {
            pageHeaderViewModel = null;
            qaBinaryVisibility = 0;
            ratingItemViewModel = null;
            buttonText = null;
            headerVisibility = 0;
            qaBinaryViewModel = null;
            ratingVisibility = 0;
            responseCheckboxItem = null;
            buttonClickListener = null;
            imageVisibility = 0;
            responseVisibility = 0;
            showNoContent = false;
            showProgress = false;
            progressVisibility = 0;
            submitEnabled = false;
            actionButtonVisibility = 0;
            submitClickListener = null;
            refreshClickListener = null;
        }
        // When only bit 16 fired, the progress block above was skipped, so the loading flag is
        // read here for the container. Bit 0x1000000 was set above only when the error flag is
        // false.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            if (rateBookingViewModel != null) {
                showProgress = rateBookingViewModel.isLoading;
            }
            if ((dirtyFlags & 0x220020L) != 0L) {
                if (showProgress) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // the container is visible while progress or the no-content view is shown
        long containerFlags = dirtyFlags & 0x230020L;
        int containerVisibility;
        if (containerFlags != 0L) {
            // From here showProgress means loading or error, while the progress view keeps the
            // visibility computed earlier. Example after setRateBooking: loading false and error
            // true give a container of 0 (VISIBLE) and a progress view of 8 (GONE).
            if (showNoContent) {
                showProgress = true;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= showProgress ? 134217728L : 67108864L;
            }
            containerVisibility = showProgress ? 0 : 8;
        } else {
            containerVisibility = 0;
        }
        // Mask 0x2000a0 is bits 5, 7 and 21. The top button and the separator share the included
        // page header's visibility.
        if ((dirtyFlags & 0x2000a0L) != 0L) {
            this.pageHeaderBinding.getRoot().setVisibility(headerVisibility);
            this.button.setVisibility(headerVisibility);
            this.separator.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x200030L) != 0L) {
            this.pageHeaderBinding.setPageHeaderData(pageHeaderViewModel);
        }
        if ((dirtyFlags & 0x2000a0L) != 0L) {
            this.image.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x200060L) != 0L) {
            ViewUtils2.loadImage(null, this.image);
        }
        if ((dirtyFlags & 0x200420L) != 0L) {
            this.qaBinaryBinding.getRoot().setVisibility(qaBinaryVisibility);
        }
        if ((dirtyFlags & 0x200024L) != 0L) {
            this.qaBinaryBinding.setQaData(qaBinaryViewModel);
        }
        if ((dirtyFlags & 0x200820L) != 0L) {
            this.ratingBinding.getRoot().setVisibility(ratingVisibility);
        }
        if ((dirtyFlags & 0x200022L) != 0L) {
            this.ratingBinding.setRatingItem(ratingItemViewModel);
        }
        if ((dirtyFlags & 0x201020L) != 0L) {
            this.responseBinding.getRoot().setVisibility(responseVisibility);
        }
        if ((dirtyFlags & 0x200028L) != 0L) {
            this.responseBinding.setResponseItem(responseCheckboxItem);
        }
        if ((dirtyFlags & 0x200120L) != 0L) {
            this.button.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x200220L) != 0L) {
            this.button.setButtonText(buttonText);
        }
        if ((dirtyFlags & 0x202020L) != 0L) {
            this.actionButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x204020L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x208020L) != 0L) {
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x230020L) != 0L) {
            // The container is written whenever the error or loading bits change, so the two inner
            // views never show inside a hidden container.
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x210020L) != 0L) {
            NoContentView.setConnectivityVisibility(this.noContentView, showNoContent);
        }
        if ((dirtyFlags & 0x240020L) != 0L) {
            // Bit 18 (property id 369) applies view type 0 again.
            this.noContentView.setNoContentViewType(0);
        }
        if ((dirtyFlags & 0x280020L) != 0L) {
            this.noContentView.setOnRefreshListener(refreshClickListener);
        }
        if ((dirtyFlags & 0x220020L) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        // The included bindings are flushed after their data and visibility were set above, so
        // they update in this same pass.
        ViewDataBinding.executeBindingsOn(this.pageHeaderBinding);
        ViewDataBinding.executeBindingsOn(this.qaBinaryBinding);
        ViewDataBinding.executeBindingsOn(this.ratingBinding);
        ViewDataBinding.executeBindingsOn(this.responseBinding);
    }

    @Override // com.zomato.android.book.databinding.RateBookingBaseBinding
    public final void setRateBooking(RateBookingViewModel rateBookingViewModel) {
        // Slot 5 observes the new view model and replaces any earlier one, so its property
        // notifications reach onChangeRateBooking.
        updateRegistration(5, rateBookingViewModel);
        this.rateBooking = rateBookingViewModel;
        synchronized (this) {
            // Bit 32 is in every mask in executeBindings, so a new view model refreshes every
            // view.
            this.mDirtyFlags |= 32;
        }
        // 762 is the id of this binding's variable
        notifyPropertyChanged(762);
        // A pass is scheduled rather than run now, so several setter calls before it share one
        // executeBindings.
        super.requestRebind();
    }

    public RateBookingBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and fills 13 slots: 0 is the root, 1 the image, 2
        // the LinearLayout holding the includes, 3 to 8 the button, separator, action button,
        // container, no-content view and progress view, and 9 to 12 the included bindings.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, null));
    }

    private RateBookingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] data) {
        // The base class receives the header binding from slot 9, the no-content view from slot 7
        // and the progress view from slot 8.
        super(bindingComponent, view, (PageHeaderBinding2) data[9], (NoContentView) data[7], (ZProgressView) data[8]);
        // Registering each included binding as contained links it to this binding as its parent.
        setContainedBinding(this.pageHeaderBinding);
        ((FrameLayout) data[0]).setTag(null);
        // Each setTag(null) clears the marker that mapBindings read. The root FrameLayout and the
        // LinearLayout are only cleared and not kept as fields.
        this.image = (ZImageView) data[1];
        this.image.setTag(null);
        ((LinearLayout) data[2]).setTag(null);
        this.qaBinaryBinding = (QaBinaryBinding) data[10];
        setContainedBinding(this.qaBinaryBinding);
        this.ratingBinding = (RatingItemBinding) data[11];
        setContainedBinding(this.ratingBinding);
        this.responseBinding = (ResponseEditBinding) data[12];
        setContainedBinding(this.responseBinding);
        this.button = (ZTextButton) data[3];
        this.button.setTag(null);
        this.separator = (NitroZSeparator) data[4];
        this.separator.setTag(null);
        this.actionButton = (ZUKButton) data[5];
        this.actionButton.setTag(null);
        this.container = (FrameLayout) data[6];
        this.container.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(view);
        // Sets bit 21 so that the first executeBindings writes every view.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateRegistration and i2 the property id. Returning true asks
        // for a rebind, and false ignores the change.
        switch (i) {
            case 0:
                return onChangePageHeaderBinding((PageHeaderBinding2) obj, i2);
            case 1:
                return onChangeRatingBinding((RatingItemViewModel) obj, i2);
            case 2:
                return onChangeQaBinaryBinding((QaBinaryViewModel) obj, i2);
            case 3:
                return onChangeResponseBinding((ResponseCheckboxItem) obj, i2);
            case 4:
                return onChangePageHeader((PageHeaderViewModel) obj, i2);
            case 5:
                return onChangeRateBooking((RateBookingViewModel) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object notification (id 0) counts here. Any other id returns false, and the
     * same rule holds for the three nested-model handlers below.
     */
    private boolean onChangePageHeaderBinding(PageHeaderBinding2 pageHeaderBinding2, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQaBinaryBinding(QaBinaryViewModel qaBinaryViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingBinding(RatingItemViewModel ratingItemViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageHeader(PageHeaderViewModel pageHeaderViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeResponseBinding(ResponseCheckboxItem responseCheckboxItem, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change (id 0) sets bit 32, which every mask contains. Other ids set only the
     * bits of the views that read that property.
     */
    private boolean onChangeRateBooking(RateBookingViewModel rateBookingViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 728) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i == 724) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 761) {
            synchronized (this) {
                this.mDirtyFlags |= 23680;
            }
            return true;
        } else if (i == 398) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i == 289) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (i == 445) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (i == 449) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (i == 454) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (i == 373) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (i == 486) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 656) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (i == 199) {
            synchronized (this) {
                this.mDirtyFlags |= 147456;
            }
            return true;
        } else if (i == 591) {
            synchronized (this) {
                this.mDirtyFlags |= 81920;
            }
            return true;
        } else if (i == 658) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (i == 657) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (i == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (i != 361) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their lifecycle-aware observation follows
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.qaBinaryBinding.setLifecycleOwner(lifecycleOwner);
        this.ratingBinding.setLifecycleOwner(lifecycleOwner);
        this.responseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock first. Then each included binding is asked in turn,
        // stopping at the first one with pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.qaBinaryBinding.hasPendingBindings()) {
            return true;
        }
        if (this.ratingBinding.hasPendingBindings()) {
            return true;
        }
        return this.responseBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since bit 21 alone is in every mask and covers any
            // other pending bit.
            this.mDirtyFlags = 2097152L;
        }
        this.pageHeaderBinding.invalidateAll();
        this.qaBinaryBinding.invalidateAll();
        this.ratingBinding.invalidateAll();
        this.responseBinding.invalidateAll();
        // The included bindings are invalidated first so that the one scheduled pass, which
        // flushes them at its end, refreshes them too.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (762 == i) {
            setRateBooking((RateBookingViewModel) obj);
            return true;
        }
        return false;
    }
}
