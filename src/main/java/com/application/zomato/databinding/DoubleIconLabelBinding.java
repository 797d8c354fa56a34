/*
 * Binds one IconLabelViewModel2 to two side-by-side cards. Each card is an included
 * item_icon_label_child_layout whose own binding gets an IconLabelViewModel wrapped around
 * getIconLabelAt(0) or getIconLabelAt(1). setViewModel and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the values whose masks match. It feeds the two cards, the second
 * layout's visibility and the container's bottom margin, then runs the included bindings.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel;
import com.application.zomato.newRestaurant.viewmodel.IconLabelViewModel2;
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.lib.utils.ViewUtils2;

public final class DoubleIconLabelBinding extends DualCardBinding {

    /**
     * Filled by the static block before any instance exists and passed to mapBindings, so that
     * indexes 3 and 4 come back as child bindings rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pending-work bits: 1 second wrapped label, 2 first card, 4 second card, 8 first wrapped
     * label, 16 view model, 32 its property 328, 64 full invalidation; -1 marks everything until
     * invalidateAll narrows it to 64.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout container;

    /**
     * mapBindings returns five slots: 0 the container, 1 and 2 the two card layouts, 3 and 4 the
     * bindings of the layouts included inside them.
     */
    public DoubleIconLabelBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, null));
    }

    private DoubleIconLabelBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objectArray) {
        // The indexes must agree with sIncludes, where slot 3 sits inside layout 1 and slot 4
        // inside layout 2, so each card binding pairs with its own layout.
        super(dataBindingComponent, view, ((ResTitleBinding) objectArray[3]), ((LinearLayout) objectArray[1]), ((ResTitleBinding) objectArray[4]), ((LinearLayout) objectArray[2]));
        this.mDirtyFlags = -1;
        // Registers the child so rebinds and lifecycle handling reach it through this parent; the
        // second card gets the same call below.
        this.setContainedBinding(this.firstCard);
        this.firstLayout.setTag((java.lang.Object) null);
        this.container = ((LinearLayout) objectArray[0]);
        this.container.setTag((java.lang.Object) null);
        this.setContainedBinding(this.secondCard);
        this.secondLayout.setTag((java.lang.Object) null);
        this.setRootTag(view);
        // Schedules the first executeBindings with every mask matching, so the views are filled
        // even before a view model is set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Also true while either included card still has work, since the children keep their own
        // dirty state outside this lock.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstCard.hasPendingBindings()) {
            return true;
        }
        if (this.secondCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing because bit 64 alone stands for everything: every mask
            // tested in executeBindings contains 64.
            this.mDirtyFlags = 64L;
        }

        // Invalidating the cards too makes a full rebind refresh the views inside the included
        // layouts as well.
        this.firstCard.invalidateAll();
        this.secondCard.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int beatId, @Nullable Object viewModel) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout has no such variable; an
        // object of the wrong type for 136 fails at the cast.
        if (136 == beatId) {
            this.setViewModel((IconLabelViewModel2) viewModel);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable IconLabelViewModel2 viewmodel) {
        // Slot 4 now observes the new model, and null drops the old listener; bit 16 then forces
        // labels, visibility and margin to be recomputed.
        this.updateRegistration(4, viewmodel);
        this.mViewModel = viewmodel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each case must match the slot number used with updateRegistration, or the cast to that
        // slot's type fails.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((IconLabelViewModel) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelFirstCard((ResTitleBinding) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelSecondCard((ResTitleBinding) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelFirstIconLabel((IconLabelViewModel) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModel((IconLabelViewModel2) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    // registration 0 holds the label built from getIconLabelAt(1)
    private boolean onChangeViewModel(IconLabelViewModel viewModel, int fieldId) {
        // Field id 0 is the catch-all id, so any change on the second wrapped label marks bit 1;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelFirstCard(ResTitleBinding viewModelFirstCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSecondCard(ResTitleBinding viewModelSecondCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Same pattern for the first wrapped label held in slot 3, marking bit 8.
     */
    private boolean onChangeViewModelFirstIconLabel(IconLabelViewModel viewModelFirstIconLabel,
                                                    int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Property 328 sets bit 32, which only masks 121 and 112 contain, so that change recomputes
     * the bottom margin without rebuilding either label.
     */
    private boolean onChangeViewModel(IconLabelViewModel2 viewModel, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            changed = true;
        } else if (fieldId == 328) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            changed = true;
        }

        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The cards get the same owner, so anything they observe follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstCard.setLifecycleOwner(lifecycleOwner);
        this.secondCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing inside the lock means a change arriving during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        long flags = 0L;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IconLabelViewModel2 viewModel = this.mViewModel;
        LayoutConfigData intOrNullIconLabelDataLayoutConfigData = null;
        int intOrNullLayoutConfigDataMarginBottom = 0;
        Integer marginBottomOffset = null;
        int marginBottom = 0;
        int visibilityLayoutSecondIconLabelNull = 0;
        boolean viewModelGetIconLabelAtLayoutSecondIconLabelNull = false;
        IconLabelData iconLabelData = null;
        IconLabelViewModel secondIconLabel = null;
        IconLabelViewModel firstIconLabel = null;
        // 121 is the union of the masks below (64, 32, 16, 8, 1); bits 2 or 4 alone skip all
        // recomputation and only reach the child executions at the end.
        if ((flags & 121L) != 0L) {
            if ((flags & 81L) != 0L) {
                // A new wrapper is built on every pass; with a null view model secondIconLabel
                // stays null and the second card receives null.
                if (viewModel != null) {
                    // read viewModel.getIconLabelAt(1)
                    secondIconLabel = new IconLabelViewModel(viewModel.getIconLabelAt(1));
                }
                this.updateRegistration(0, secondIconLabel);
            }

            if ((flags & 80L) != 0L) {
                // read viewModel.getIconLabelAt(1)
                viewModelGetIconLabelAtLayoutSecondIconLabelNull = viewModel != null && viewModel.getIconLabelAt(1) != null;
                if ((flags & 80L) != 0L) {
                    if (viewModelGetIconLabelAtLayoutSecondIconLabelNull)
                        flags |= 256L;
                    else
                        flags |= 128L;
                }

                // Example: getIconLabelAt(1) returning null gives 8 (View.GONE) and hides the
                // second layout, a non-null label gives 0 (View.VISIBLE), and a null view model
                // also gives 8.
                visibilityLayoutSecondIconLabelNull = viewModelGetIconLabelAtLayoutSecondIconLabelNull ? 0 : 8;
            }

            if ((flags & 112L) != 0L) {
                // read viewModel.iconLabelData.layoutConfigData.marginBottom
                if (viewModel != null) {
                    iconLabelData = viewModel.getIconLabelData();
                    if (iconLabelData != null) {
                        intOrNullIconLabelDataLayoutConfigData = iconLabelData.getLayoutConfigData();
                    }
                    if (intOrNullIconLabelDataLayoutConfigData != null) {
                        intOrNullLayoutConfigDataMarginBottom = intOrNullIconLabelDataLayoutConfigData.getMarginBottom();
                    } else {
                        // Both branches hand a dimension resource id to getDimensionPixelOffset,
                        // which turns it into pixels; R.dimen.sushi_spacing_micro is used when
                        // there is no layout config.
                        intOrNullLayoutConfigDataMarginBottom = R.dimen.sushi_spacing_micro;
                    }

                    marginBottomOffset = ResourceHelper.getDimensionPixelOffset(intOrNullLayoutConfigDataMarginBottom);
                }
                // With a null view model marginBottomOffset stays null and safeUnbox yields 0, so
                // the container gets no bottom margin.
                marginBottom = ViewDataBinding.safeUnbox(marginBottomOffset);
            }

            if ((flags & 88L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.getIconLabelAt(0)
                    firstIconLabel = new IconLabelViewModel(viewModel.getIconLabelAt(0));
                }
                this.updateRegistration(3, firstIconLabel);
            }
        }

        if ((flags & 88L) != 0L) {
            this.firstCard.setViewModel(firstIconLabel);
        }

        if ((flags & 112L) != 0L) {
            ViewUtils2.setMarginBottom(this.container, marginBottom);
        }

        if ((flags & 81L) != 0L) {
            this.secondCard.setViewModel(secondIconLabel);
        }

        if ((flags & 80L) != 0L) {
            this.secondLayout.setVisibility(visibilityLayoutSecondIconLabelNull);
        }

        // The included bindings apply their own pending work in this same pass instead of waiting
        // for a separate rebind.
        ViewDataBinding.executeBindingsOn(this.firstCard);
        ViewDataBinding.executeBindingsOn(this.secondCard);
    }

    static {
        // Slot 1 includes item_icon_label_child_layout as binding 3 and slot 2 as binding 4, which
        // is why the constructor casts those indexes to ResTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"item_icon_label_child_layout"}, new int[]{3}, new int[]{R.layout.item_icon_label_child_layout});
        sIncludes.setIncludes(2, new String[]{"item_icon_label_child_layout"}, new int[]{4}, new int[]{R.layout.item_icon_label_child_layout});
    }
}
