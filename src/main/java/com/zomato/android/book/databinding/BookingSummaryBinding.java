/*
 * Binds a booking summary screen's view model onto its views using the Android data binding
 * library. The constructor unpacks the 31 slots that mapBindings returns into the view fields held
 * here and in SummaryBinding, and marks four included bindings as children. Observable changes
 * arrive in onFieldChange, which routes by local field id to a handler that ORs one or more bits
 * into mDirtyFlags under a lock. executeBindings takes and clears those bits, reads only the view
 * model properties whose bits are set, then pushes text, visibility, listeners and child view
 * models onto the views. Bit 10 (0x400, view model replaced or wholly changed) and bit 38
 * (invalidateAll) sit in every view mask, so either one refreshes everything.
 */
package com.zomato.android.book.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel;
import com.zomato.android.book.nitro.summary.viewmodel.BookingSummaryViewModel2;
import com.zomato.android.zcommons.nocontentview.NoContentView;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.databinding.CardLayoutBinding;
import com.zomato.ui.android.databinding.NitroHeaderBinding;
import com.zomato.ui.android.databinding.PageHeaderBinding2;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.HeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.android.nitro.timeline.BaseTimeLineItem;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.TimeLineViewModel;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ZImageTextSnippetType13;

public final class BookingSummaryBinding extends SummaryBinding {
    /**
     * Places four included layouts under slot 1, the LinearLayout, with their bindings in slots 26
     * to 29; the count 31 must equal the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view id that carries no binding tag to its slot, so mapBindings can still find the
     * snippet view and put it at slot 30.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending work as a bit set, written under synchronized(this) and swapped to zero at the start
     * of executeBindings. Bits 0 to 12 track the view model and its child objects, bits 13 to 37
     * track single properties, and bit 38 means refresh everything.
     */
    public long mDirtyFlags;
    /**
     * Takes the view model's share text and share click listener, and a visibility worked out from
     * the booking repository.
     */
    public final ZTextButton bookButton;
    /**
     * Label and value of the eighth row; both show or hide on messageFromRestaurant, and only the
     * value receives text.
     */
    public final NitroTextView eighthRowLabel;
    public final NitroTextView eighthRowValue;
    /**
     * Hidden when providerImage is empty, while the image inside it loads from that same property.
     */
    public final LinearLayout imageContainer;
    public final RoundedImageView image;
    /**
     * Shown while loading or on error; it covers the progress view and the no-content view.
     */
    public final FrameLayout overlayContainer;

    static {
        ViewDataBinding.IncludedLayouts i = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES = i;
        String[] layoutNames = {"page_header_layout", "item_header_layout", "item_header_layout", "item_new_res_address"};
        // The three arrays line up by index, so the first layout name goes with slot 26 and the
        // first layout resource, and so on through slot 29.
        i.setIncludes(1, layoutNames, new int[]{26, 27, 28, 29}, new int[]{R.layout.page_header_layout, R.layout.item_header_layout, R.layout.item_header_layout, R.layout.item_new_res_address});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.snippet_type_13_0, 30);
    }

    /**
     * Used at inflation: mapBindings walks the root's tagged views once and returns the 31-slot
     * array that the private constructor unpacks.
     */
    public BookingSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Hands most views to SummaryBinding by slot and keeps the six extra views here. The slot
     * numbers must stay in step with the layout tags and INCLUDES, or the casts throw
     * ClassCastException.
     */
    private BookingSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NitroTextView) bindings[4], (NitroTextView) bindings[6], (NitroTextView) bindings[8], (NitroTextView) bindings[16], (NitroTextView) bindings[10], (NitroTextView) bindings[12], (NitroTextView) bindings[14], (NoContentView) bindings[24], (ZProgressView) bindings[25], (ZImageTextSnippetType13) bindings[30], (NitroHeaderBinding) bindings[27], (PageHeaderBinding2) bindings[26], (NitroHeaderBinding) bindings[28], (CardLayoutBinding) bindings[29], (BaseTimeLineItem) bindings[2], (BaseTimeLineItem) bindings[3], (NitroTextView) bindings[5], (NitroTextView) bindings[7], (NitroTextView) bindings[9], (NitroTextView) bindings[17], (NitroTextView) bindings[11], (NitroTextView) bindings[13], (NitroTextView) bindings[15]);
        // Holds only briefly; invalidateAll at the end of the constructor overwrites it with the
        // full-refresh bit.
        this.mDirtyFlags = -1;
        // Clears the binding marker that mapBindings used to find each view, leaving the view's
        // tag free.
        this.penaltyTitle.setTag((Object) null);
        this.penaltyText.setTag((Object) null);
        this.amount.setTag((Object) null);
        this.when.setTag((Object) null);
        this.time.setTag((Object) null);
        this.guests.setTag((Object) null);
        this.status.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        this.bookButton = (ZTextButton) bindings[18];
        this.bookButton.setTag((Object) null);
        this.eighthRowLabel = (NitroTextView) bindings[19];
        this.eighthRowLabel.setTag((Object) null);
        this.eighthRowValue = (NitroTextView) bindings[20];
        this.eighthRowValue.setTag((Object) null);
        this.imageContainer = (LinearLayout) bindings[21];
        this.imageContainer.setTag((Object) null);
        this.image = (RoundedImageView) bindings[22];
        this.image.setTag((Object) null);
        this.overlayContainer = (FrameLayout) bindings[23];
        this.overlayContainer.setTag((Object) null);
        this.noContentView.setTag((Object) null);
        this.progressView.setTag((Object) null);
        // Marks the included bindings as contained in this one, so a rebind request from a child
        // goes through this binding.
        setContainedBinding(this.zImageTextSnippetType13);
        setContainedBinding(this.pageHeader);
        setContainedBinding(this.summaryHeader);
        setContainedBinding(this.footer);
        this.tl_first.setTag((Object) null);
        this.tl_second.setTag((Object) null);
        this.positiveNote.setTag((Object) null);
        this.eligibleFor.setTag((Object) null);
        this.negativeNote.setTag((Object) null);
        this.refundIntro.setTag((Object) null);
        this.refundStatus.setTag((Object) null);
        this.refundPolicyBtn.setTag((Object) null);
        this.needhelp.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full pass so every view receives its starting values.
        invalidateAll();
    }

    /**
     * Applies one pass of pending changes. It reads dirty properties into locals, writes each view
     * whose mask matches, and then flushes the included bindings. Each mask pairs one property bit
     * with bits 10 and 38. For example, 0x4000100400 is bit 20 (dinerPhone text) plus those two
     * bits, so a phone change, a view model swap or invalidateAll each rewrite refreshStatus.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing under the lock means a change that arrives during this pass sets
        // bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on the same view model even if the field
        // is replaced meanwhile.
        BookingSummaryViewModel viewModel = this.summaryViewModel;
        String thirdRowText = null;
        String imageUrl;
        HeaderViewModel bottomHeaderViewModel;
        String fourthRowText;
        PageHeaderViewModel pageHeaderViewModel;
        BaseTimeLineData timeLineFirstData;
        HeaderViewModel topHeaderViewModel;
        String seventhRowText;
        String sixthRowText;
        String firstRowText;
        String bookButtonText;
        String eighthRowText;
        BookingSummaryViewModel2 addressViewModel;
        TimeLineViewModel timeLineFirstViewModel;
        String fifthRowText;
        String secondRowText;
        int noContentVisibility;
        boolean showNoContent;
        TimeLineViewModel timeLineSecondViewModel;
        View.OnClickListener retry;
        BaseTimeLineData timeLineSecondData;
        int progressVisibility;
        int sixthRowVisibility;
        int fifthRowVisibility;
        int imageContainerVisibility;
        boolean loading;
        int bookButtonVisibility;
        int eighthRowVisibility;
        int firstRowVisibility;
        int secondRowVisibility;
        int fourthRowVisibility;
        int thirdRowVisibility;
        View.OnClickListener bookButtonClickListener;
        int seventhRowVisibility;
        // The mask covers bits 1, 4 to 8 and 10 to 38, but leaves out bits 0, 2, 3 and 9, which
        // only the included-binding handlers set.
        if ((0x7ffffffdf2L & dirtyFlags) != 0) {
            // Retry listener for the no-content view, tied to bit 37 (fieldId 361).
            if ((dirtyFlags & 0x6000000400L) != 0 && viewModel != null) {
                retry = viewModel.optionsClickListener;
            } else {
                retry = null;
            }
            // Bit 35 is loading. When it is dirty, the progress view becomes VISIBLE (0) while
            // loading and GONE (8) otherwise, and a null view model counts as not loading.
            long loadingFlags = dirtyFlags & 0x4800000400L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    loading = viewModel.loading;
                } else {
                    loading = false;
                }
                if (loadingFlags != 0) {
                    if (loading) {
                        // Branch bits set here and below go into the local copy only, because
                        // mDirtyFlags was already cleared, so none of them carry into a later
                        // pass.
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                progressVisibility = loading ? 0 : 8;
            } else {
                // These defaults are never applied, because the progress setter uses the same mask
                // that just failed.
                progressVisibility = 0;
                loading = false;
            }
            // Passing a child observable to updateRegistration at local id 1 moves the listener to
            // the current header view model, and null drops it; later changes then come back
            // through onFieldChange case 1.
            if ((dirtyFlags & 0x4000000402L) != 0) {
                if (viewModel != null) {
                    bottomHeaderViewModel = viewModel.headerViewModel;
                } else {
                    bottomHeaderViewModel = null;
                }
                updateRegistration(1, bottomHeaderViewModel);
            } else {
                bottomHeaderViewModel = null;
            }
            // Phone text is bit 20. fieldId 224 sets bits 19 and 20, so one notification updates
            // both the fourth row's visibility and its text, while fieldId 225 sets bit 19 alone.
            fourthRowText = (dirtyFlags & 0x4000100400L) != 0 && viewModel != null ? viewModel.dinerPhone : null;
            // GONE only when occasions is empty; a null view model leaves the row VISIBLE with
            // null text.
            sixthRowVisibility = (dirtyFlags & 0x4000800400L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.occasions) ? 8 : 0;
            fifthRowVisibility = (dirtyFlags & 0x4000200400L) != 0 && viewModel != null ? (TextUtils.isEmpty(viewModel.bookingPreferences) ? 8 : 0) : 0;
            // Bit 32 controls the container's visibility, and bit 33 below controls the image URL.
            // fieldId 444 sets both bits, while fieldId 44 sets bit 32 alone.
            imageContainerVisibility = (dirtyFlags & 0x4100000400L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.providerImage) ? 8 : 0;
            fourthRowVisibility = (dirtyFlags & 0x4000080400L) != 0 && viewModel != null ? (TextUtils.isEmpty(viewModel.dinerPhone) ? 8 : 0) : 0;
            // Page header view model is registered at local id 4, so its own changes set bit 4
            // through onChangeSummaryViewModelPageHeaderViewModel.
            if ((dirtyFlags & 0x4000000410L) != 0) {
                if (viewModel != null) {
                    pageHeaderViewModel = viewModel.pageHeader;
                } else {
                    pageHeaderViewModel = null;
                }
                updateRegistration(4, pageHeaderViewModel);
            } else {
                pageHeaderViewModel = null;
            }
            // Secondary header view model is registered at id 5 and later handed to the snippet
            // binding.
            if ((dirtyFlags & 0x4000000420L) != 0) {
                if (viewModel != null) {
                    topHeaderViewModel = viewModel.secondaryHeaderViewModel;
                } else {
                    topHeaderViewModel = null;
                }
                updateRegistration(5, topHeaderViewModel);
            } else {
                topHeaderViewModel = null;
            }
            // Address view model is registered at id 6 and later handed to the footer binding.
            if ((dirtyFlags & 0x4000000440L) != 0) {
                if (viewModel != null) {
                    addressViewModel = viewModel.addressViewModel;
                } else {
                    addressViewModel = null;
                }
                updateRegistration(6, addressViewModel);
            } else {
                addressViewModel = null;
            }
            if ((dirtyFlags & 0x4004000400L) != 0 && viewModel != null) {
                seventhRowText = viewModel.notes;
            } else {
                seventhRowText = null;
            }
            // Both eighth-row views hide only when messageFromRestaurant is empty; bit 30 is
            // visibility and bit 31 is text.
            if ((dirtyFlags & 0x4040000400L) != 0 && viewModel != null && TextUtils.isEmpty(viewModel.messageFromRestaurant)) {
                eighthRowVisibility = 8;
            } else {
                eighthRowVisibility = 0;
            }
            if ((dirtyFlags & 0x4001000400L) != 0 && viewModel != null) {
                sixthRowText = viewModel.occasions;
            } else {
                sixthRowText = null;
            }
            if ((dirtyFlags & 0x4000020400L) != 0 && viewModel != null) {
                thirdRowVisibility = (TextUtils.isEmpty(viewModel.dinerName) ? 8 : 0);
            } else {
                thirdRowVisibility = 0;
            }
            if ((dirtyFlags & 0x4000004400L) != 0 && viewModel != null) {
                firstRowText = viewModel.date;
            } else {
                firstRowText = null;
            }
            if ((dirtyFlags & 0x4020000400L) != 0 && viewModel != null) {
                bookButtonText = viewModel.shareButtonText;
            } else {
                bookButtonText = null;
            }
            if ((dirtyFlags & 0x4080000400L) != 0 && viewModel != null) {
                eighthRowText = viewModel.messageFromRestaurant;
            } else {
                eighthRowText = null;
            }
            // Bit 7 means the first timeline view model was replaced or wholly changed, and bit 11
            // means its field 136 changed. Either bit re-reads data, but only bit 7 re-sets the
            // view model on tl_first below.
            if ((dirtyFlags & 0x4000000c80L) != 0) {
                if (viewModel != null) {
                    timeLineFirstViewModel = viewModel.requestStatusTimeline;
                } else {
                    timeLineFirstViewModel = null;
                }
                updateRegistration(7, timeLineFirstViewModel);
                if (timeLineFirstViewModel != null) {
                    timeLineFirstData = timeLineFirstViewModel.data;
                } else {
                    timeLineFirstData = null;
                }
            } else {
                timeLineFirstViewModel = null;
                timeLineFirstData = null;
            }
            if ((dirtyFlags & 0x4000400400L) != 0 && viewModel != null) {
                fifthRowText = viewModel.bookingPreferences;
            } else {
                fifthRowText = null;
            }
            if ((dirtyFlags & 0x4000002400L) != 0 && viewModel != null) {
                firstRowVisibility = (TextUtils.isEmpty(viewModel.date) ? 8 : 0);
            } else {
                firstRowVisibility = 0;
            }
            if ((dirtyFlags & 0x4000010400L) != 0 && viewModel != null) {
                secondRowText = viewModel.partySize;
            } else {
                secondRowText = null;
            }
            // The mask covers error (bit 34) and loading (bit 35). Error is read even when only
            // loading changed, because the overlay depends on both values.
            if ((dirtyFlags & 0x4c00000400L) != 0) {
                if (viewModel != null) {
                    showNoContent = viewModel.error;
                } else {
                    showNoContent = false;
                }
                if ((dirtyFlags & 0x4400000400L) != 0) {
                    dirtyFlags |= showNoContent ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x4c00000400L) != 0) {
                    // Bit 45 is set only when there is no error, and it tells the step after this
                    // block to fetch loading for the overlay.
                    if (showNoContent) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // No-content view is GONE without an error and VISIBLE with one; this value is
                // used only when the setter mask 0x4400000400 matches.
                if ((dirtyFlags & 0x4400000400L) != 0 && !showNoContent) {
                    noContentVisibility = 8;
                } else {
                    noContentVisibility = 0;
                }
            } else {
                showNoContent = false;
                noContentVisibility = 0;
            }
            // Same pattern as the first timeline, using bits 8 and 12 and local id 8, for
            // statusTimeline and tl_second.
            if ((dirtyFlags & 0x4000001500L) != 0) {
                if (viewModel != null) {
                    timeLineSecondViewModel = viewModel.statusTimeline;
                } else {
                    timeLineSecondViewModel = null;
                }
                updateRegistration(8, timeLineSecondViewModel);
                if (timeLineSecondViewModel != null) {
                    timeLineSecondData = timeLineSecondViewModel.data;
                } else {
                    timeLineSecondData = null;
                }
            } else {
                timeLineSecondViewModel = null;
                timeLineSecondData = null;
            }
            // Empty share text hides the button without reading the repository. With text present,
            // the repository is dereferenced directly, so a view model that carries share text
            // must also carry a repository.
            if ((dirtyFlags & 0x4010000400L) != 0 && viewModel != null) {
                if (!TextUtils.isEmpty(viewModel.shareButtonText)) {
                    // The button is shown only with booking details, status 0 and a booking that is not past
                    BookingSummaryRepository repository = viewModel.repository;
                    int status = repository.getModifiedFlagValue();
                    BookingDetails bookingDetails = repository.bookingDetails;
                    // Example: booking details present, modified flag 0 and past flag 0 give
                    // VISIBLE; a past flag of 1, or any modified flag other than 0, gives GONE
                    // (8).
                    boolean showButton = bookingDetails != null && status == 0 && (bookingDetails.getPastBookingFlag() != 1 && repository.getModifiedFlagValue() != 2);
                    if (showButton) {
                        bookButtonVisibility = 0;
                    } else {
                        bookButtonVisibility = 8;
                    }
                } else {
                    bookButtonVisibility = 8;
                }
            } else {
                // This default is never applied, because the visibility setter shares this mask.
                bookButtonVisibility = 0;
            }
            secondRowVisibility = (dirtyFlags & 0x4000008400L) != 0 && viewModel != null ? (TextUtils.isEmpty(viewModel.partySize) ? 8 : 0) : 0;
            // Share click listener is bit 27 (fieldId 553) and is set on the book button below.
            bookButtonClickListener = (dirtyFlags & 0x4008000400L) != 0 && viewModel != null ? viewModel.shareClickListener : null;
            if ((dirtyFlags & 0x4002000400L) != 0 && viewModel != null) {
                seventhRowVisibility = (TextUtils.isEmpty(viewModel.notes) ? 8 : 0);
            } else {
                seventhRowVisibility = 0;
            }
            if ((dirtyFlags & 0x4200000400L) != 0 && viewModel != null) {
                imageUrl = viewModel.providerImage;
            } else {
                imageUrl = null;
            }
            // No else branch is needed here, because thirdRowText starts as null.
            if ((dirtyFlags & 0x4000040400L) != 0 && viewModel != null) {
                thirdRowText = viewModel.dinerName;
            }
        } else {
            // Reached when only bits 0, 2, 3 or 9 are dirty. Every view setter below is then
            // skipped, since none of their masks hold those bits, and only the child flush at the
            // end does work.
            bookButtonClickListener = null;
            bookButtonText = null;
            eighthRowText = null;
            imageUrl = null;
            retry = null;
            topHeaderViewModel = null;
            pageHeaderViewModel = null;
            bottomHeaderViewModel = null;
            addressViewModel = null;
            timeLineFirstData = null;
            timeLineFirstViewModel = null;
            timeLineSecondData = null;
            timeLineSecondViewModel = null;
            firstRowText = null;
            secondRowText = null;
            thirdRowText = null;
            seventhRowText = null;
            fourthRowText = null;
            fifthRowText = null;
            sixthRowText = null;
            showNoContent = false;
            thirdRowVisibility = 0;
            seventhRowVisibility = 0;
            firstRowVisibility = 0;
            bookButtonVisibility = 0;
            eighthRowVisibility = 0;
            secondRowVisibility = 0;
            sixthRowVisibility = 0;
            fifthRowVisibility = 0;
            fourthRowVisibility = 0;
            loading = false;
            progressVisibility = 0;
            imageContainerVisibility = 0;
            noContentVisibility = 0;
        }
        // Re-reads loading when there is no error, even if the loading bit is clean. Example:
        // error turns false while loading stays true; the block at the top was skipped, so loading
        // was false, but here it becomes true and the overlay stays VISIBLE.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (viewModel != null) {
                loading = viewModel.loading;
            }
            if ((dirtyFlags & 0x4800000400L) != 0) {
                dirtyFlags |= loading ? 1099511627776L : 549755813888L;
            }
        }
        // The overlay holds the loader and the no-content view
        long overlayFlags = dirtyFlags & 0x4c00000400L;
        int overlayVisibility;
        // An error forces loading to true for the overlay only. Progress visibility was fixed
        // earlier from the real loading value, so on error the overlay shows the no-content view
        // and the progress view follows actual loading.
        if (overlayFlags != 0) {
            if (showNoContent) {
                loading = true;
            }
            if (overlayFlags != 0) {
                dirtyFlags |= loading ? 4398046511104L : 2199023255552L;
            }
            overlayVisibility = loading ? 0 : 8;
        } else {
            overlayVisibility = 0;
        }
        // Each row's visibility goes to two views, and only the second one gets text further down.
        // For example, an empty date gives 8 and hides both penaltyTitle and positiveNote.
        if ((dirtyFlags & 0x4000002400L) != 0) {
            this.penaltyTitle.setVisibility(firstRowVisibility);
            this.positiveNote.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x4000008400L) != 0) {
            this.penaltyText.setVisibility(secondRowVisibility);
            this.eligibleFor.setVisibility(secondRowVisibility);
        }
        if ((dirtyFlags & 0x4000020400L) != 0) {
            this.amount.setVisibility(thirdRowVisibility);
            this.negativeNote.setVisibility(thirdRowVisibility);
        }
        if ((dirtyFlags & 0x4002000400L) != 0) {
            this.when.setVisibility(seventhRowVisibility);
            this.refundIntro.setVisibility(seventhRowVisibility);
        }
        if ((dirtyFlags & 0x4000080400L) != 0) {
            this.time.setVisibility(fourthRowVisibility);
            this.refundStatus.setVisibility(fourthRowVisibility);
        }
        if ((dirtyFlags & 0x4000200400L) != 0) {
            this.guests.setVisibility(fifthRowVisibility);
            this.refundPolicyBtn.setVisibility(fifthRowVisibility);
        }
        if ((0x4000800400L & dirtyFlags) != 0) {
            this.status.setVisibility(sixthRowVisibility);
            this.needhelp.setVisibility(sixthRowVisibility);
        }
        // Click listener, visibility and text use bits 27, 28 and 29. fieldId 555 updates
        // visibility and text together, while fieldId 553 touches only the listener.
        if ((dirtyFlags & 0x4008000400L) != 0) {
            this.bookButton.setOnClickListener(bookButtonClickListener);
        }
        if ((dirtyFlags & 0x4010000400L) != 0) {
            this.bookButton.setVisibility(bookButtonVisibility);
        }
        if ((dirtyFlags & 0x4020000400L) != 0) {
            this.bookButton.setButtonText(bookButtonText);
        }
        if ((dirtyFlags & 0x4040000400L) != 0) {
            this.eighthRowLabel.setVisibility(eighthRowVisibility);
            this.eighthRowValue.setVisibility(eighthRowVisibility);
        }
        if ((dirtyFlags & 0x4080000400L) != 0) {
            // The binding adapter sets the text, and eighthRowText is null when the view model is
            // absent.
            TextViewBindingAdapter.setText(this.eighthRowValue, eighthRowText);
        }
        if ((dirtyFlags & 0x4100000400L) != 0) {
            this.imageContainer.setVisibility(imageContainerVisibility);
        }
        if ((dirtyFlags & 0x4200000400L) != 0) {
            // The URL is null when the view model is absent, and the image is still passed to
            // loadAdsImage.
            ViewBindingAdapters.loadAdsImage(imageUrl, this.image);
        }
        // Overlay uses the combined error-or-loading value from above.
        if ((dirtyFlags & 0x4c00000400L) != 0) {
            this.overlayContainer.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x4400000400L) != 0) {
            this.noContentView.setVisibility(noContentVisibility);
        }
        // Bit 36 (fieldId 369) only re-applies the constant type 0, and no view model value is
        // read for it.
        if ((0x5000000400L & dirtyFlags) != 0) {
            this.noContentView.setNoContentViewType(0);
        }
        if ((dirtyFlags & 0x6000000400L) != 0) {
            this.noContentView.setOnRefreshListener(retry);
        }
        if ((dirtyFlags & 0x4800000400L) != 0) {
            this.progressView.setVisibility(progressVisibility);
        }
        // Child view models are set before executeBindingsOn below, so the children show the new
        // values in this same pass.
        if ((dirtyFlags & 0x4000000420L) != 0) {
            this.zImageTextSnippetType13.setViewModel(topHeaderViewModel);
        }
        if ((dirtyFlags & 0x4000000410L) != 0) {
            this.pageHeader.setPageHeaderData(pageHeaderViewModel);
        }
        if ((dirtyFlags & 0x4000000402L) != 0) {
            this.summaryHeader.setViewModel(bottomHeaderViewModel);
        }
        if ((dirtyFlags & 0x4000000440L) != 0) {
            this.footer.setViewModel(addressViewModel);
        }
        if ((dirtyFlags & 0x4000000c80L) != 0) {
            this.tl_first.bindData(timeLineFirstData);
        }
        // Only bit 7, a view model swap, re-sets the view model; a data-only change on bit 11
        // reruns bindData alone.
        if ((0x4000000480L & dirtyFlags) != 0) {
            this.tl_first.setTimeLineVM(timeLineFirstViewModel);
        }
        if ((dirtyFlags & 0x4000001500L) != 0) {
            this.tl_second.bindData(timeLineSecondData);
        }
        if ((0x4000000500L & dirtyFlags) != 0) {
            this.tl_second.setTimeLineVM(timeLineSecondViewModel);
        }
        if ((dirtyFlags & 0x4000004400L) != 0) {
            // Text goes only to the second view of each row pair; the first view of the pair only
            // changes visibility.
            TextViewBindingAdapter.setText(this.positiveNote, firstRowText);
        }
        if ((0x4000010400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.eligibleFor, secondRowText);
        }
        if ((0x4000040400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.negativeNote, thirdRowText);
        }
        if ((dirtyFlags & 0x4004000400L) != 0) {
            TextViewBindingAdapter.setText(this.refundIntro, seventhRowText);
        }
        if ((dirtyFlags & 0x4000100400L) != 0) {
            TextViewBindingAdapter.setText(this.refundStatus, fourthRowText);
        }
        if ((0x4000400400L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.refundPolicyBtn, fifthRowText);
        }
        if ((dirtyFlags & 0x4001000400L) != 0) {
            TextViewBindingAdapter.setText(this.needhelp, sixthRowText);
        }
        // Flushes each included binding on every pass, because the children track their own dirty
        // bits and may have work even when this pass wrote nothing.
        ViewDataBinding.executeBindingsOn(this.pageHeader);
        ViewDataBinding.executeBindingsOn(this.zImageTextSnippetType13);
        ViewDataBinding.executeBindingsOn(this.summaryHeader);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    /**
     * Swaps the view model. It moves the listener to the new one at local id 10, stores it, sets
     * bit 10 so every property is re-read, notifies variable 762 and schedules a pass. With null,
     * the next pass leaves rows VISIBLE with null text and hides the overlay, progress view and
     * no-content view.
     */
    @Override
    public final void setSummaryViewModel(BookingSummaryViewModel summaryViewModel) {
        updateRegistration(10, summaryViewModel);
        this.summaryViewModel = summaryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    /**
     * Returns true when this binding has dirty bits or any of the four included bindings reports
     * pending work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeader.hasPendingBindings()) {
            return true;
        } else if (this.zImageTextSnippetType13.hasPendingBindings()) {
            return true;
        } else if (this.summaryHeader.hasPendingBindings()) {
            return true;
        } else if (this.footer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the flags with bit 38 alone instead of ORing it in. Every view mask includes bit
     * 38, so the next pass rewrites every view, and the children are also invalidated so their own
     * passes run in full.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 274877906944L;
        }
        this.pageHeader.invalidateAll();
        this.zImageTextSnippetType13.invalidateAll();
        this.summaryHeader.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }

    /**
     * The library calls this with the local id given to updateRegistration, and a true return
     * makes it request a rebind. Ids 1 and 4 to 8 match registrations in executeBindings, 10
     * matches setSummaryViewModel, and ids outside 0 to 10 return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderBinding((NitroHeaderBinding) object, fieldId);
            case 1:
                return onChangeSummaryViewModelBottomHeaderViewModel((HeaderViewModel) object, fieldId);
            case 2:
                return onChangePageHeader((PageHeaderBinding2) object, fieldId);
            case 3:
                return onChangeFooter((CardLayoutBinding) object, fieldId);
            case 4:
                return onChangeSummaryViewModelPageHeaderViewModel((PageHeaderViewModel) object, fieldId);
            case 5:
                return onChangeSummaryViewModelTopHeaderViewModel((HeaderViewModel) object, fieldId);
            case 6:
                return onChangeSummaryViewModelAddressViewModel((BookingSummaryViewModel2) object, fieldId);
            case 7:
                return onChangeSummaryViewModelTimeLineFirstViewModel((TimeLineViewModel) object, fieldId);
            case 8:
                return onChangeSummaryViewModelTimeLineSecondViewModel((TimeLineViewModel) object, fieldId);
            case 9:
                return onChangeOtherHeaderBinding((NitroHeaderBinding) object, fieldId);
            case 10:
                return onChangeSummaryViewModel((BookingSummaryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only field id 0, the library's id for a change to the whole object, and records it
     * as bit 0.
     */
    private boolean onChangeHeaderBinding(NitroHeaderBinding headerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Accepts only field id 0; bit 1 makes the next pass re-read headerViewModel and hand it to
     * summaryHeader again.
     */
    private boolean onChangeSummaryViewModelBottomHeaderViewModel(HeaderViewModel headerViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Accepts only field id 0 and records it as bit 2.
     */
    private boolean onChangePageHeader(PageHeaderBinding2 pageHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Accepts only field id 0 and records it as bit 3.
     */
    private boolean onChangeFooter(CardLayoutBinding cardLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Accepts only field id 0; bit 4 re-reads pageHeader and calls setPageHeaderData again.
     */
    private boolean onChangeSummaryViewModelPageHeaderViewModel(PageHeaderViewModel pageHeaderViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Accepts only field id 0; bit 5 re-reads secondaryHeaderViewModel for the snippet binding.
     */
    private boolean onChangeSummaryViewModelTopHeaderViewModel(HeaderViewModel headerViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Accepts only field id 0; bit 6 re-reads addressViewModel for the footer binding.
     */
    private boolean onChangeSummaryViewModelAddressViewModel(BookingSummaryViewModel2 bookingSummaryViewModel2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Field id 0 sets bit 7, which re-reads data and re-sets the view model on tl_first. Field 136
     * sets bit 11, which only reruns bindData, and any other field returns false.
     */
    private boolean onChangeSummaryViewModelTimeLineFirstViewModel(TimeLineViewModel timeLineViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 136) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    /**
     * Field id 0 sets bit 8 and field 136 sets bit 12, with the same effects on tl_second as the
     * first timeline handler has on tl_first.
     */
    private boolean onChangeSummaryViewModelTimeLineSecondViewModel(TimeLineViewModel timeLineViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 136) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    /**
     * Accepts only field id 0 and records it as bit 9.
     */
    private boolean onChangeOtherHeaderBinding(NitroHeaderBinding headerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Field id 0 sets bit 10, so every property is re-read. Other known ids set one or two bits:
     * fieldId 222 sets 0x60000, which updates the third row's visibility (bit 17) and text (bit
     * 18) together, while 223 sets bit 17 alone. Unknown ids return false.
     */
    private boolean onChangeSummaryViewModel(BookingSummaryViewModel summaryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        if (fieldId == 399) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 284) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 702) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 40) {
            // 0x6000 is bits 13 and 14, the first row's visibility and text, while fieldId 41
            // below sets only the visibility bit.
            synchronized (this) {
                this.mDirtyFlags |= 0x6000L;
            }
        } else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
        } else if (fieldId == 226) {
            // Bits 15 and 16, the second row's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0x18000L;
            }
        } else if (fieldId == 227) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
            }
        } else if (fieldId == 222) {
            synchronized (this) {
                this.mDirtyFlags |= 0x60000L;
            }
        } else if (fieldId == 223) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
            }
        } else if (fieldId == 224) {
            // Bits 19 and 20, the fourth row's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0x180000L;
            }
        } else if (fieldId == 225) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
            }
        } else if (fieldId == 530) {
            // Bits 21 and 22, the fifth row's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0x600000L;
            }
        } else if (fieldId == 531) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200000L;
            }
        } else if (fieldId == 627) {
            // Bits 23 and 24, the sixth row's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0x1800000L;
            }
        } else if (fieldId == 628) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800000L;
            }
        } else if (fieldId == 377) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000L;
            }
        } else if (fieldId == 376) {
            // Bits 25 and 26, the seventh row's visibility and text, while fieldId 377 above sets
            // only bit 25.
            synchronized (this) {
                this.mDirtyFlags |= 0x6000000L;
            }
        } else if (fieldId == 553) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000000L;
            }
        } else if (fieldId == 555) {
            // Bits 28 and 29, the book button's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0x30000000L;
            }
        } else if (fieldId == 554) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000000L;
            }
        } else if (fieldId == 13) {
            // Bit 1 is the same bit the bottom header's own handler sets, so this path also
            // re-reads and rebinds summaryHeader.
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 474) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 339) {
            // Bits 30 and 31, the eighth row's visibility and text.
            synchronized (this) {
                this.mDirtyFlags |= 0xc0000000L;
            }
        } else if (fieldId == 338) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000000L;
            }
        } else if (fieldId == 444) {
            // Bits 32 and 33, the image container's visibility and the image URL.
            synchronized (this) {
                this.mDirtyFlags |= 0x300000000L;
            }
        } else if (fieldId == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100000000L;
            }
        } else if (fieldId == 591) {
            // Bit 34 is error, which drives the overlay, the no-content view and the step that
            // re-reads loading.
            synchronized (this) {
                this.mDirtyFlags |= 0x400000000L;
            }
        } else if (fieldId == 199) {
            // Bit 35 is loading, which drives the progress view and the overlay.
            synchronized (this) {
                this.mDirtyFlags |= 0x800000000L;
            }
        } else if (fieldId == 369) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000000000L;
            }
        } else if (fieldId == 361) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000000000L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Passes the same owner to the four included bindings, so anything they observe follows the
     * same lifecycle as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
        this.zImageTextSnippetType13.setLifecycleOwner(lifecycleOwner);
        this.summaryHeader.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 762 and routes it to setSummaryViewModel. Other ids return false,
     * and a value that is not a BookingSummaryViewModel throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (762 != variableId) {
            return false;
        }
        setSummaryViewModel((BookingSummaryViewModel) variable);
        return true;
    }
}
