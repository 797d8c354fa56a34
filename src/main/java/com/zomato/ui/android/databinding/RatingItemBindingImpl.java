/*
 * Binds a RatingItemViewModel to a rating row: title, subtitle and message texts, a star rating
 * bar, an edit text, an action button and an included response-checkbox binding. Change callbacks
 * map each observed property id to a dirty bit. executeBindings takes and clears the bits under
 * the lock, computes only the values whose masks hit, then updates only the matching views. Every
 * mask also carries 2 (the whole item) and 0x10000 (full invalidate), so either of those refreshes
 * all dependent views. The checkbox item is observed separately and passed to the included
 * binding, which is flushed at the end of each pass.
 */
package com.zomato.ui.android.databinding;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.ratingitem.RatingItemViewModel;
import com.zomato.ui.android.nitro.responseitem.ResponseCheckboxItem;
import com.zomato.ui.android.nitro.textViewNew.NitroTextView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

public final class RatingItemBindingImpl extends RatingItemBinding {
    /**
     * Eight view slots. Slot 0, the root, includes the item_response layout, whose binding lands
     * in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    public long dirtyFlags;
    public final ResponseEditBinding mboundView1;
    public final NitroTextView mboundView2;
    public final NitroTextView mboundView3;
    public final NitroTextView mboundView4;
    public final ZStarRatingBar mboundView5;
    public final ZEditTextFinal mboundView6;

    static {
        includedLayouts.setIncludes(0, new String[]{"item_response"}, new int[]{7}, new int[]{R.layout.item_response});
    }

    public RatingItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No id map is passed, so views are located only through their binding tags and the
        // include.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, includedLayouts, null));
    }

    private RatingItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Slot indices do not follow the field names: the action button is slot 5, the rating bar
        // slot 4 and the edit text slot 6.
        super(dataBindingComponent, view, (ZButton) mapBindings[5]);
        // Replaced by 0x10000 when invalidateAll runs at the end, which makes the first
        // executeBindings update every view.
        this.dirtyFlags = -1;
        ((LinearLayout) mapBindings[0]).setTag(null);
        this.mboundView1 = (ResponseEditBinding) mapBindings[7];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (NitroTextView) mapBindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NitroTextView) mapBindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NitroTextView) mapBindings[3];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZStarRatingBar) mapBindings[4];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ZEditTextFinal) mapBindings[6];
        this.mboundView6.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RatingItemViewModel ratingItemViewModel = this.ratingItem;
        int rating;
        ZStarRatingBar.OnRatingChangeListener ratingChangeListener;
        String title;
        int editTextVisibility;
        String subtitle;
        int ratingBarVisibility;
        ResponseCheckboxItem responseItem;
        String message;
        int buttonVisibility;
        TextWatcher textWatcher;
        int messageVisibility;
        int responseVisibility;
        // 0x1ffff covers bit values 1 through 0x10000. When it misses, every value falls back to
        // its default and none of the view checks below can pass.
        if ((0x1ffffL & flags) != 0) {
            messageVisibility = 8;
            // The response view is hidden (8) only when the item exists and is not selected; a
            // null item leaves it at 0.
            responseVisibility = (flags & 0x12002L) != 0 && ratingItemViewModel != null && !ratingItemViewModel.selected ? 8 : 0;
            // Each value is read only when its own mask hits. For example, a change of property
            // 141 sets 0x80, so only starCount is read and, among the row's views, only setRating
            // runs.
            rating = (flags & 0x10082L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.starCount : 0;
            ratingChangeListener = (flags & 0x10102L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.ratingBarListener : null;
            title = (flags & 0x10006L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.title : null;
            // The edit text is hidden when the item is not enabled.
            editTextVisibility = (flags & 0x10802L) != 0 && ratingItemViewModel != null && !ratingItemViewModel.enabled ? 8 : 0;
            subtitle = (flags & 0x1000aL) != 0 && ratingItemViewModel != null ? ratingItemViewModel.subtitle : null;
            // The rating bar's visibility value is taken straight from starHeight, and the
            // button's below from starWidth.
            ratingBarVisibility = (flags & 0x10042L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.starHeight : 0;
            if ((flags & 0x10003L) != 0) {
                if (ratingItemViewModel != null) {
                    responseItem = ratingItemViewModel.checkboxItem;
                } else {
                    responseItem = null;
                }
                // Re-observes whichever checkbox item the model now holds under local id 0, so its
                // later changes come back through onFieldChange as dirty value 1.
                updateRegistration(0, responseItem);
            } else {
                responseItem = null;
            }
            message = (flags & 0x10012L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.text : null;
            textWatcher = (flags & 0x11002L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.textWatcher : null;
            buttonVisibility = (flags & 0x10402L) != 0 && ratingItemViewModel != null ? ratingItemViewModel.starWidth : 0;
            // Message visibility starts at 8 and becomes 0 only when text is non-empty. This
            // applies when the mask hits with a non-null item; if the mask misses or the item is
            // null, it is 0. Example: text "" with flag 0x20 keeps 8 and hides the message.
            if ((flags & 0x10022L) != 0 && ratingItemViewModel != null) {
                if (!TextUtils.isEmpty(ratingItemViewModel.text)) {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
        } else {
            messageVisibility = 0;
            textWatcher = null;
            buttonVisibility = 0;
            rating = 0;
            title = null;
            editTextVisibility = 0;
            ratingChangeListener = null;
            responseVisibility = 0;
            responseItem = null;
            message = null;
            subtitle = null;
            ratingBarVisibility = 0;
        }
        // Each view is written only under the same mask used to compute its value, so a default
        // computed for a clear bit is never applied.
        if ((flags & 0x12002L) != 0) {
            this.mboundView1.getRoot().setVisibility(responseVisibility);
        }
        if ((flags & 0x10003L) != 0) {
            this.mboundView1.setResponseItem(responseItem);
        }
        if ((flags & 0x10006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((flags & 0x1000aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, subtitle);
        }
        if ((flags & 0x10012L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, message);
        }
        if ((flags & 0x10022L) != 0) {
            this.mboundView4.setVisibility(messageVisibility);
        }
        if ((flags & 0x10042L) != 0) {
            this.mboundView5.setVisibility(ratingBarVisibility);
        }
        if ((flags & 0x10082L) != 0) {
            this.mboundView5.setRating(rating);
        }
        if ((flags & 0x10102L) != 0) {
            ZStarRatingBar ratingBar = this.mboundView5;
            if (ratingBar != null) {
                ratingBar.setOnRatingChangeListener(ratingChangeListener);
            }
        }
        if ((0x10802L & flags) != 0) {
            this.mboundView6.setVisibility(editTextVisibility);
        }
        if ((0x11002L & flags) != 0) {
            this.mboundView6.setTextWatcher(textWatcher);
        }
        if ((0x10202L & flags) != 0) {
            // This mask (0x200, from property 143) only clears the button's click listener.
            this.actionButton.setOnClickListener(null);
        }
        if ((flags & 0x10402L) != 0) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        // Runs the included response binding's pending updates, including the item just passed to
        // it.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x10000 alone hits every mask in executeBindings. The included
            // binding is invalidated as well.
            this.dirtyFlags = 65536;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    // bit 0: response item, bit 1: rating item, bits 2 to 13: its properties, bit 16: invalidateAll
    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Local id 0 is the checkbox item. Only its whole-object change (field id 0) is
            // tracked.
            ResponseCheckboxItem responseCheckboxItem = (ResponseCheckboxItem) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i != 1) {
            return false;
        } else {
            RatingItemViewModel ratingItemViewModel = (RatingItemViewModel) obj;
            // Local id 1 is the rating item. A whole-object change sets 2, which every mask
            // includes.
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (i2 == 713) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (i2 == 149) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (i2 == 636) {
                synchronized (this) {
                    // Property 636 sets both 0x10 (message text) and 0x20 (message visibility),
                    // while 635 below sets only the visibility bit.
                    this.dirtyFlags |= 0x30;
                }
                return true;
            } else if (i2 == 635) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            } else if (i2 == 465) {
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            } else if (i2 == 141) {
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            } else if (i2 == 142) {
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
                }
                return true;
            } else if (i2 == 143) {
                synchronized (this) {
                    this.dirtyFlags |= 0x200;
                }
                return true;
            } else if (i2 == 485) {
                synchronized (this) {
                    this.dirtyFlags |= 0x400;
                }
                return true;
            } else if (i2 == 603) {
                synchronized (this) {
                    // Properties 603 and 507 share 0x800 (edit text visibility), and 602 and 487
                    // below share 0x2000 (response visibility).
                    this.dirtyFlags |= 0x800;
                }
                return true;
            } else if (i2 == 507) {
                synchronized (this) {
                    this.dirtyFlags |= 0x800;
                }
                return true;
            } else if (i2 == 510) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000;
                }
                return true;
            } else if (i2 == 602) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000;
                }
                return true;
            } else if (i2 == 487) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000;
                }
                return true;
            } else if (i2 != 486) {
                return false;
            } else {
                synchronized (this) {
                    // Property 486 of the rating item marks the checkbox value 1, so the checkbox
                    // item is re-read and re-registered.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override // com.zomato.ui.android.databinding.RatingItemBinding
    public final void setRatingItem(RatingItemViewModel ratingItemViewModel) {
        // Observes the new item under local id 1 before storing it.
        updateRegistration(1, ratingItemViewModel);
        this.ratingItem = ratingItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 762 is accepted here.
        if (762 != i) {
            return false;
        }
        setRatingItem((RatingItemViewModel) obj);
        return true;
    }
}
