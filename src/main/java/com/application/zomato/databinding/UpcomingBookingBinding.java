/*
 * Binds an upcoming-booking card to an UpcomingBookingViewModel. setVariable registers the model
 * as observed field 0, and onFieldChange turns its property ids into dirtyFlags bits.
 * executeBindings then rereads the booking details and writes guests, day, month, status text,
 * status colour and time only into views whose masks were hit. Value 1 (new model) and 128 (full
 * invalidate) are in every text mask, while the card's click listener is set only on a full
 * invalidate. Clicks come back through _internalCallbackOnClick, which forwards the booking
 * details to the model's listener.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.application.zomato.R;
import com.application.zomato.app.AppNavigator;
import com.application.zomato.generated.callback.CallbackClickListener;
import com.application.zomato.newRestaurant.listeners.RestaurantInteractionListener;
import com.application.zomato.newRestaurant.models.UpcomingBookingData;
import com.application.zomato.newRestaurant.viewmodel.UpcomingBookingViewModel;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.BookingTime;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.IconFont;
import payments.zomato.ViewBindingExtensionsKt;

public final class UpcomingBookingBinding extends ShimmerItemBinding implements CallbackClickListener.ClickCallback {
    public final ConstraintLayout cardLayout;
    public final NitroTextView dayText;
    /**
     * Starts fully set, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with 128.
     */
    public long dirtyFlags = -1;
    /**
     * A single click listener created once with source id 1 and reused; it calls back into
     * _internalCallbackOnClick.
     */
    public final CallbackClickListener mprivateCallback2;
    public final NitroTextView monthText;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setVariable, is observed.
        if (localFieldId != 0) {
            return false;
        }
        // Each property id maps to one bit. For example, id 343 sets 4, which only the month mask
        // 133 (128|4|1) contains, so only monthText is rebound. Id 0 means the whole object
        // changed and sets value 1, present in every text mask. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (fieldId == 140) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (fieldId == 343) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (fieldId == 701) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (fieldId == 379) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (fieldId == 632) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (fieldId == 634) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else {
            return false;
        }
        return true;
    }

    static {
        // These ids fill slots 6 to 8 of the nine-slot array; statusText at 7 and proceedIcon at 8
        // go to the superclass constructor.
        VIEW_IDS.put(R.id.dateLayout, 6);
        VIEW_IDS.put(R.id.statusText, 7);
        VIEW_IDS.put(R.id.proceedIcon, 8);
    }

    public UpcomingBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 762 is accepted, and its value must be an UpcomingBookingViewModel. The
        // model is then observed, stored in sixthView and marked with value 1, followed by a
        // change notice and a rebind request.
        if (762 != variableId) {
            return false;
        }
        UpcomingBookingViewModel viewModel = (UpcomingBookingViewModel) obj;
        updateRegistration(0, viewModel);
        this.sixthView = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(762);
        requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 128, which every mask in executeBindings includes, so the next pass
            // rewrites all seven view updates, including the click listener.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private UpcomingBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts views by array index, clears the binding tags mapBindings used to find them and
        // links the root to this binding before the first full bind is requested.
        super(bindingComponent, root, (NitroTextView) bindings[4], (IconFont) bindings[8], (NitroTextView) bindings[7], (NitroTextView) bindings[5], (NitroTextView) bindings[3]);
        ((NitroTextView) this.firstView).setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.dayText = (NitroTextView) bindings[1];
        this.dayText.setTag(null);
        this.monthText = (NitroTextView) bindings[2];
        this.monthText.setTag(null);
        ((NitroTextView) this.thirdView).setTag(null);
        ((NitroTextView) this.fourthView).setTag(null);
        setRootTag(root);
        // Must exist before the first executeBindings, which attaches it to cardLayout when the
        // 128 bit is set.
        this.mprivateCallback2 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Snapshots and clears the flags under the lock, so changes arriving during this pass set
        // bits for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UpcomingBookingViewModel viewModel = (UpcomingBookingViewModel) this.sixthView;
        int statusColor = 0;
        String status;
        String month;
        String day;
        String guestsText;
        String time;
        // 255 covers bits 0 to 7; with none set, every value stays null and nothing below is
        // applied.
        if ((255 & j) != 0) {
            // Each lookup walks model, booking data, details and field, and a null anywhere on the
            // way yields an empty string for the view.
            if ((j & 161) != 0 && viewModel != null) {
                UpcomingBookingData bookingData = viewModel.getBookingData();
                BookingDetails bookingDetails = bookingData != null ? bookingData.getBookingDetails() : null;
                status = bookingDetails != null ? bookingDetails.getStatus() : null;
                if (status == null) {
                    status = "";
                }
            } else {
                status = null;
            }
            if ((j & 193) != 0 && viewModel != null) {
                UpcomingBookingData bookingData = viewModel.getBookingData();
                BookingDetails bookingDetails = bookingData != null ? bookingData.getBookingDetails() : null;
                String statusColorValue = bookingDetails != null ? bookingDetails.getStatusColor() : null;
                // statusColor stays 0 unless this mask is hit with a model present; the colour
                // string goes to AppNavigator.parseColor even when it is null.
                statusColor = AppNavigator.parseColor(statusColorValue);
            }
            if ((j & 133) != 0 && viewModel != null) {
                month = "";
                UpcomingBookingData bookingData = viewModel.getBookingData();
                if (bookingData != null) {
                    BookingDetails bookingDetails = bookingData.getBookingDetails();
                    if (bookingDetails != null) {
                        BookingTime bookingTime = bookingDetails.getBookingTime();
                        // Month, day and time start as empty strings and are replaced only when
                        // every object down to BookingTime, and the value itself, is non-null.
                        if (bookingTime != null && bookingTime.getMonth() != null) {
                            month = bookingTime.getMonth();
                        }
                    }
                }
            } else {
                month = null;
            }
            if ((j & 131) != 0 && viewModel != null) {
                day = "";
                UpcomingBookingData bookingData = viewModel.getBookingData();
                if (bookingData != null) {
                    BookingDetails bookingDetails = bookingData.getBookingDetails();
                    if (bookingDetails != null) {
                        BookingTime bookingTime = bookingDetails.getBookingTime();
                        if (bookingTime != null && bookingTime.getDay() != null) {
                            day = bookingTime.getDay();
                        }
                    }
                }
            } else {
                day = null;
            }
            if ((j & 145) != 0 && viewModel != null) {
                UpcomingBookingData bookingData = viewModel.getBookingData();
                BookingDetails bookingDetails = bookingData != null ? bookingData.getBookingDetails() : null;
                if (bookingDetails != null) {
                    int partySize = bookingDetails.getPartySize();
                    // Uses the singular string only for exactly one guest: a party size of 1 uses
                    // R.string.guest, while 0, 2 or 4 use R.string.guests, each formatted with the
                    // size.
                    guestsText = ResourceHelper.getFormattedString(partySize == 1 ? R.string.guest : R.string.guests, partySize);
                } else {
                    // Missing details give null, which the next check turns into an empty string.
                    guestsText = null;
                }
                if (guestsText == null) {
                    guestsText = "";
                }
            } else {
                guestsText = null;
            }
            if ((j & 137) != 0 && viewModel != null) {
                time = "";
                UpcomingBookingData bookingData = viewModel.getBookingData();
                if (bookingData != null) {
                    BookingDetails bookingDetails = bookingData.getBookingDetails();
                    if (bookingDetails != null) {
                        BookingTime bookingTime = bookingDetails.getBookingTime();
                        if (bookingTime != null && bookingTime.getTime() != null) {
                            time = bookingTime.getTime();
                        }
                    }
                }
            } else {
                time = null;
            }
        } else {
            time = null;
            status = null;
            month = null;
            guestsText = null;
            day = null;
        }
        if ((j & 145) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor((NitroTextView) this.firstView, guestsText, null);
        }
        // The listener depends on no model property, so it is set only on a full invalidate;
        // clicks still reach the current model because the callback reads sixthView when the click
        // happens.
        if ((j & 128) != 0) {
            this.cardLayout.setOnClickListener(this.mprivateCallback2);
        }
        if ((j & 131) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.dayText, day, null);
        }
        if ((j & 133) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor(this.monthText, month, null);
        }
        if ((j & 161) != 0) {
            TextViewBindingAdapter.setText((NitroTextView) this.thirdView, status);
        }
        // Status text and status colour have separate bits (32 and 64), so a colour change does
        // not rewrite the text.
        if ((j & 193) != 0) {
            ((NitroTextView) this.thirdView).setTextColor(statusColor);
        }
        if ((j & 137) != 0) {
            ViewBindingExtensionsKt.bindTextAndColor((NitroTextView) this.fourthView, time, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time and stops silently at the first null among model, booking
        // data, details or listener.
        UpcomingBookingViewModel viewModel = (UpcomingBookingViewModel) this.sixthView;
        if (viewModel != null) {
            UpcomingBookingData upcomingBookingData = viewModel.getBookingData();
            if (upcomingBookingData != null) {
                BookingDetails bookingDetails = upcomingBookingData.getBookingDetails();
                if (bookingDetails != null) {
                    RestaurantInteractionListener restaurantInteractionListener = viewModel.getListener();
                    if (restaurantInteractionListener != null) {
                        // Forwards the booking details, not the view model, to the listener.
                        restaurantInteractionListener.onBookingClick(bookingDetails);
                    }
                }
            }
        }
    }
}
