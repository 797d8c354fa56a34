/*
 * Binds the seated-flow screen to one SeatedFlowViewModel. The screen has an image, three included
 * item bindings, an action button, an included page header, and a container holding a no-content
 * view and a progress view. Field and object changes map to bits in mDirtyFlags; executeBindings
 * snapshots the bits, reads only the view-model fields whose masks are dirty, and calls only the
 * matching setters. The view model's step picks the visible item: 0 the question item, 1 the
 * reason item, 2 the confirmation item, while the image shows for steps 0 and 1. isLoading and
 * isError drive the progress view, the no-content view and their container.
 */
package com.zomato.android.book.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.databinding.ConfirmationItemBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.databinding.QaBinaryBinding;
import com.zomato.ui.android.databinding.ReasonItemBinding;
import com.zomato.ui.android.imageViews.ZImageView;
import com.zomato.ui.android.mvvm.util.ViewUtils2;
import com.zomato.ui.android.nitro.confirmationitem.ConfirmationItemData;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.qabinary.QaBinaryViewModel;
import com.zomato.ui.android.nitro.reasonitem.ReasonItemViewModel;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class SeatedFlowBinding extends SeatedFlowBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    public final ZImageView mboundView1;
    public final QaBinaryBinding mboundView10;
    public final ReasonItemBinding mboundView11;
    public final ConfirmationItemBinding mboundView12;
    public final ZTextButton actionButton;
    public final FrameLayout contentContainer;

    static {
        // Eleven binding slots; the four included layouts sit inside the view at slot 2 and their
        // bindings land in slots 7 to 10.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"page_header_layout", "item_qa_binary", "item_reason", "item_confirmation"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.page_header_layout, R.layout.item_qa_binary, R.layout.item_reason, R.layout.item_confirmation});
    }

    public SeatedFlowBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slots 0 to 6 hold the root FrameLayout, image, LinearLayout, action button, content
        // container, no-content view and progress view.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, null));
    }

    private SeatedFlowBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The header binding, no-content view and progress view go to the superclass, which
        // exposes them as pageHeaderBinding, noContentView and progressView.
        super(dataBindingComponent, view, (PageHeaderBinding2) mapBindings[7], (NoContentView) mapBindings[5], (ZProgressView) mapBindings[6]);
        // -1 keeps every bit dirty until invalidateAll below narrows it to 0x20000.
        this.mDirtyFlags = -1;
        // Each included binding is made a child of this one, so its rebind requests route here.
        setContainedBinding(this.pageHeaderBinding);
        ((FrameLayout) mapBindings[0]).setTag(null);
        ZImageView zImageView = (ZImageView) mapBindings[1];
        this.mboundView1 = zImageView;
        zImageView.setTag(null);
        ((LinearLayout) mapBindings[2]).setTag(null);
        QaBinaryBinding qaBinaryBinding = (QaBinaryBinding) mapBindings[8];
        this.mboundView10 = qaBinaryBinding;
        setContainedBinding(qaBinaryBinding);
        ReasonItemBinding reasonItemBinding = (ReasonItemBinding) mapBindings[9];
        this.mboundView11 = reasonItemBinding;
        setContainedBinding(reasonItemBinding);
        ConfirmationItemBinding confirmationItemBinding = (ConfirmationItemBinding) mapBindings[10];
        this.mboundView12 = confirmationItemBinding;
        setContainedBinding(confirmationItemBinding);
        ZTextButton zTextButton = (ZTextButton) mapBindings[3];
        this.actionButton = zTextButton;
        zTextButton.setTag(null);
        FrameLayout frameLayout = (FrameLayout) mapBindings[4];
        this.contentContainer = frameLayout;
        frameLayout.setTag(null);
        this.noContentView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes during the pass set bits for the next pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SeatedFlowViewModel seatedFlowViewModel = this.seatedFlow;
        PageHeaderViewModel pageHeaderData;
        int progressVisibility;
        int qaBinaryVisibility;
        ReasonItemViewModel reasonList;
        int imageVisibility;
        QaBinaryViewModel feedbackQuestion;
        int reasonVisibility;
        boolean showNoContent;
        String buttonText;
        ConfirmationItemData confirmation;
        View.OnClickListener actionClickListener;
        int confirmationVisibility;
        boolean showProgress;
        View.OnClickListener refreshClickListener;
        // If no bit of 0x3fffb is dirty, no view-model field is read and the defaults in the else
        // branch stand; no setter mask below can then match.
        if ((0x3fffbL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x200a0L) != 0L && seatedFlowViewModel != null) {
                actionClickListener = seatedFlowViewModel.summaryClickListener;
            } else {
                actionClickListener = null;
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the question item goes away only
            // when a view model exists and step is not 0, so a null view model leaves it visible.
            if ((dirtyFlags & 0x20220L) != 0L && seatedFlowViewModel != null && seatedFlowViewModel.step != 0) {
                qaBinaryVisibility = 8;
            } else {
                qaBinaryVisibility = 0;
            }
            if ((dirtyFlags & 0x20420L) != 0L && seatedFlowViewModel != null && seatedFlowViewModel.step != 1) {
                reasonVisibility = 8;
            } else {
                reasonVisibility = 0;
            }
            if ((dirtyFlags & 0x28020L) != 0L && seatedFlowViewModel != null) {
                refreshClickListener = seatedFlowViewModel.retryClickListener;
            } else {
                refreshClickListener = null;
            }
            // Registers the confirmation data under local id 0; field 118 sets bit 1 to re-read it
            // and move the observer to the new object.
            if ((dirtyFlags & 0x20021L) != 0L) {
                if (seatedFlowViewModel != null) {
                    confirmation = seatedFlowViewModel.confirmation;
                } else {
                    confirmation = null;
                }
                updateRegistration(0, confirmation);
            } else {
                confirmation = null;
            }
            // Example: field 199 sets 0x2000, which 0x22020 matches; with isLoading true the
            // progress view gets 0 (visible), with false it gets 8 (gone).
            long progressFlags = dirtyFlags & 0x22020L;
            if (progressFlags != 0L) {
                if (seatedFlowViewModel != null) {
                    showProgress = seatedFlowViewModel.isLoading;
                } else {
                    showProgress = false;
                }
                if (progressFlags != 0L) {
                    if (showProgress) {
                        // Records the branch in a high bit of the local copy only; mDirtyFlags
                        // itself is not touched.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (showProgress) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }
            } else {
                progressVisibility = 0;
                showProgress = false;
            }
            int currentStep;
            // The image stays visible for step 0 or 1 and for a null view model, and is gone for
            // any other step.
            if ((dirtyFlags & 0x20020L) != 0L && seatedFlowViewModel != null && (currentStep = seatedFlowViewModel.step) != 0 && currentStep != 1) {
                imageVisibility = 8;
            } else {
                imageVisibility = 0;
            }
            if ((dirtyFlags & 0x20022L) != 0L) {
                if (seatedFlowViewModel != null) {
                    reasonList = seatedFlowViewModel.reasonList;
                } else {
                    reasonList = null;
                }
                // Observes the reason list under local id 1; field 468 sets bit 2 to re-read and
                // re-register it.
                updateRegistration(1, reasonList);
            } else {
                reasonList = null;
            }
            // 0x23020 adds bit 0x1000 (field 591) to the progress mask, so an error change also
            // recomputes the container.
            long noContentFlags = dirtyFlags & 0x23020L;
            if (noContentFlags != 0L) {
                if (seatedFlowViewModel != null) {
                    showNoContent = seatedFlowViewModel.isError;
                } else {
                    showNoContent = false;
                }
                if (noContentFlags != 0L) {
                    if (showNoContent) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        // When no error is shown this marks 0x100000, which makes the block after
                        // this branch read isLoading even when no progress bit was dirty.
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                showNoContent = false;
            }
            if ((dirtyFlags & 0x20028L) != 0L) {
                if (seatedFlowViewModel != null) {
                    feedbackQuestion = seatedFlowViewModel.feedbackQuestion;
                } else {
                    feedbackQuestion = null;
                }
                // Registers the question data under local id 3; field 445 sets bit 8 to re-read
                // it.
                updateRegistration(3, feedbackQuestion);
            } else {
                feedbackQuestion = null;
            }
            // The confirmation item is visible only at step 2 or with a null view model.
            if ((dirtyFlags & 0x20820L) != 0L && seatedFlowViewModel != null && seatedFlowViewModel.step != 2) {
                confirmationVisibility = 8;
            } else {
                confirmationVisibility = 0;
            }
            if ((dirtyFlags & 0x20120L) != 0L && seatedFlowViewModel != null) {
                buttonText = seatedFlowViewModel.title;
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0x20030L) != 0L) {
                if (seatedFlowViewModel != null) {
                    pageHeaderData = seatedFlowViewModel.header;
                } else {
                    pageHeaderData = null;
                }
                // Header view model under local id 4; field 398 sets bit 16 to re-read it.
                updateRegistration(4, pageHeaderData);
            } else {
                pageHeaderData = null;
            }
        } else {
            pageHeaderData = null;
            imageVisibility = 0;
            confirmationVisibility = 0;
            reasonList = null;
            actionClickListener = null;
            qaBinaryVisibility = 0;
            confirmation = null;
            refreshClickListener = null;
            buttonText = null;
            reasonVisibility = 0;
            showNoContent = false;
            feedbackQuestion = null;
            showProgress = false;
            progressVisibility = 0;
        }
        // Example: only field 591 fired, with isError false and isLoading true; progressFlags was
        // zero so showProgress was false, 0x100000 was set above, and isLoading is read here so
        // the container stays visible.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (seatedFlowViewModel != null) {
                showProgress = seatedFlowViewModel.isLoading;
            }
            if ((dirtyFlags & 0x22020L) != 0L) {
                if (showProgress) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        // From here on showProgress is reused as the combined loading-or-error flag, so it no
        // longer holds isLoading alone.
        long containerFlags = dirtyFlags & 0x23020L;
        int containerVisibility;
        if (containerFlags != 0L) {
            // the container is shown while either the no-content view or the progress view is shown
            if (showNoContent) {
                showProgress = true;
            }
            if (containerFlags != 0L) {
                dirtyFlags |= showProgress ? 8388608L : 4194304L;
            }
            containerVisibility = showProgress ? 0 : 8;
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x20030L) != 0L) {
            // Each setter runs only when its mask meets the snapshot; every mask includes 0x20020,
            // so a new view model or a full invalidation reapplies all of them.
            this.pageHeaderBinding.setPageHeaderData(pageHeaderData);
        }
        if ((dirtyFlags & 0x20020L) != 0L) {
            this.mboundView1.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x20060L) != 0L) {
            // Runs on field 728 (bit 64), a new view model or a full invalidation; the first
            // argument is passed as null.
            ViewUtils2.loadImage(null, this.mboundView1);
        }
        if ((dirtyFlags & 0x20220L) != 0L) {
            this.mboundView10.getRoot().setVisibility(qaBinaryVisibility);
        }
        if ((0x20028L & dirtyFlags) != 0L) {
            this.mboundView10.setQaData(feedbackQuestion);
        }
        if ((dirtyFlags & 0x20420L) != 0L) {
            this.mboundView11.getRoot().setVisibility(reasonVisibility);
        }
        if ((0x20022L & dirtyFlags) != 0L) {
            this.mboundView11.setReasonItem(reasonList);
        }
        if ((0x20820L & dirtyFlags) != 0L) {
            this.mboundView12.getRoot().setVisibility(confirmationVisibility);
        }
        if ((dirtyFlags & 0x20021L) != 0L) {
            this.mboundView12.setData(confirmation);
        }
        if ((dirtyFlags & 0x200a0L) != 0L) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((0x20120L & dirtyFlags) != 0L) {
            this.actionButton.setButtonText(buttonText);
        }
        if ((dirtyFlags & 0x23020L) != 0L) {
            this.contentContainer.setVisibility(containerVisibility);
        }
        if ((0x21020L & dirtyFlags) != 0L) {
            // The static helper gets the view and the isError value; field 591 (bit 0x1000)
            // triggers it.
            NoContentView.setConnectivityVisibility(this.noContentView, showNoContent);
        }
        if ((0x24020L & dirtyFlags) != 0L) {
            // Type 0 is set again on field 369 (bit 0x4000), a new view model or a full
            // invalidation; it depends on no view-model value.
            this.noContentView.setNoContentViewType(0);
        }
        if ((dirtyFlags & 0x28020L) != 0L) {
            this.noContentView.setOnRefreshListener(refreshClickListener);
        }
        if ((dirtyFlags & 0x22020L) != 0L) {
            this.progressView.setVisibility(progressVisibility);
        }
        // Flushes each included binding after its data was set above, so all four render in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.pageHeaderBinding);
        ViewDataBinding.executeBindingsOn(this.mboundView10);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView12);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock, then each of the four included bindings in
        // turn; the first pending one returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView10.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20000 is in every setter mask, and the four included bindings are invalidated as
            // well, so the next pass redraws everything.
            this.mDirtyFlags = 131072;
        }
        this.pageHeaderBinding.invalidateAll();
        this.mboundView10.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
        this.mboundView10.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 3 and 4 come from updateRegistration calls in executeBindings and 5 from
        // setSeatedFlow; unknown ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeSeatedFlowConfirmation((ConfirmationItemData) object, fieldId);
            case 1:
                return onChangeSeatedFlowReasonList((ReasonItemViewModel) object, fieldId);
            case 2:
                return onChangeSeatedFlowHeader((PageHeaderBinding2) object, fieldId);
            case 3:
                return onChangeSeatedFlowFeedbackQuestion((QaBinaryViewModel) object, fieldId);
            case 4:
                return onChangeSeatedFlowPageHeader((PageHeaderViewModel) object, fieldId);
            case 5:
                return onChangeSeatedFlow((SeatedFlowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSeatedFlowConfirmation(ConfirmationItemData confirmationItemData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSeatedFlowReasonList(ReasonItemViewModel reasonItemViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSeatedFlowPageHeader(PageHeaderViewModel pageHeaderViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeSeatedFlowFeedbackQuestion(QaBinaryViewModel qaBinaryViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSeatedFlowHeader(PageHeaderBinding2 pageHeaderBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSeatedFlow(SeatedFlowViewModel seatedFlowViewModel, int fieldId) {
        // Field id 0 marks the whole view model changed (bit 32), which every setter mask
        // includes; the other ids mark only the bits for the values they affect.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 728) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 398) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 446) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 761) {
            synchronized (this) {
                // Field 761 sets 0x200, 0x400 and 0x800 at once, so the question, reason and
                // confirmation visibilities are all recomputed from step.
                this.mDirtyFlags |= 0xe00L;
            }
            return true;
        } else if (fieldId == 445) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 469) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 468) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 591) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 199) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId != 361) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
    }

    @Override
    public final void setSeatedFlow(SeatedFlowViewModel seatedFlowViewModel) {
        // Registers the new view model under local id 5, dropping the observer on the previous
        // one.
        updateRegistration(5, seatedFlowViewModel);
        this.seatedFlow = seatedFlowViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Bit 32 re-reads every field on the next pass; 762 is the only variable id setVariable
        // accepts.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setSeatedFlow((SeatedFlowViewModel) variable);
        return true;
    }
}
