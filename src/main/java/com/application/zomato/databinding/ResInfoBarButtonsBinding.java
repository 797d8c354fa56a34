/*
 * Drives a bar of five buttons, each an included button layout with its own child binding. From
 * the parent view model it builds one button view model per position (getButtonAt 0 to 4, all
 * sharing the parent's listener), observes each one, and hands them to the first to fifth
 * sections. executeBindings rebuilds a button only when that button's own bit, the parent model
 * bit 1024 or the invalidate bit 2048 is set, and then always flushes every child binding.
 * Invalidation, pending-binding checks and the lifecycle owner are all forwarded to the five
 * children.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.ResInfoBarViewModel;
import com.application.zomato.newRestaurant.viewmodel.UserActionButtonViewModel;

public final class ResInfoBarButtonsBinding extends FiveSectionBinding {
    /**
     * Six bound views: the root LinearLayout at index 0 and the five includes, so mapBindings
     * returns an array of six entries.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public long mDirtyFlags = -1L;

    static {
        // All five includes come from the same layout and sit at binding indices 1 to 5 under the
        // root (index 0). The constructor casts those indices to the section bindings.
        sIncludes.setIncludes(0, new String[]{"res_info_bar_button_layout", "res_info_bar_button_layout", "res_info_bar_button_layout", "res_info_bar_button_layout", "res_info_bar_button_layout"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout, R.layout.res_info_bar_button_layout});
    }

    public ResInfoBarButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ResInfoBarButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (IconTextHeaderBinding) bindings[1], (IconTextHeaderBinding) bindings[2], (IconTextHeaderBinding) bindings[3], (IconTextHeaderBinding) bindings[4], (IconTextHeaderBinding) bindings[5]);
        // Marks each child as contained, so its rebind requests go through this parent instead of
        // being scheduled on their own.
        setContainedBinding(this.firstSection);
        setContainedBinding(this.secondSection);
        setContainedBinding(this.thirdSection);
        setContainedBinding(this.fourthSection);
        setContainedBinding(this.fifthSection);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Also invalidates every section, so the first pass binds the children too.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResInfoBarViewModel resInfoBarViewModel = this.viewModel;
        UserActionButtonViewModel firstButtonViewModel = null;
        UserActionButtonViewModel secondButtonViewModel = null;
        UserActionButtonViewModel thirdButtonViewModel = null;
        UserActionButtonViewModel fourthButtonViewModel = null;
        UserActionButtonViewModel fifthButtonViewModel = null;
        // 3655 is the union of 2048, 1024 and the five button view-model bits (512, 64, 4, 2, 1).
        // Flags that hold only the section-binding bits (8, 16, 32, 128, 256) skip this block.
        if ((dirtyFlags & 3655L) != 0L) {
            // 3073 = 2048 | 1024 | 1: a full invalidate, a parent model change, or a change on the
            // observed third button model. A fresh wrapper is built from button index 2 and the
            // parent's listener; with a null parent it stays null.
            if ((dirtyFlags & 3073L) != 0L) {
                if (resInfoBarViewModel != null) {
                    thirdButtonViewModel = new UserActionButtonViewModel(resInfoBarViewModel.getButtonAt(2), resInfoBarViewModel.getListener());
                }
                // Registering in slot 0 replaces the previously observed third-button model, and
                // passing null stops observing. Change events therefore come from the wrapper just
                // built.
                updateRegistration(0, thirdButtonViewModel);
            }
            if ((dirtyFlags & 3074L) != 0L) {
                if (resInfoBarViewModel != null) {
                    secondButtonViewModel = new UserActionButtonViewModel(resInfoBarViewModel.getButtonAt(1), resInfoBarViewModel.getListener());
                }
                updateRegistration(1, secondButtonViewModel);
            }
            if ((dirtyFlags & 3076L) != 0L) {
                if (resInfoBarViewModel != null) {
                    fourthButtonViewModel = new UserActionButtonViewModel(resInfoBarViewModel.getButtonAt(3), resInfoBarViewModel.getListener());
                }
                updateRegistration(2, fourthButtonViewModel);
            }
            // Slot numbers do not follow button order: third is 0, second 1, fourth 2, first 6 and
            // fifth 9. onFieldChange routes by the same numbers.
            if ((dirtyFlags & 3136L) != 0L) {
                if (resInfoBarViewModel != null) {
                    firstButtonViewModel = new UserActionButtonViewModel(resInfoBarViewModel.getButtonAt(0), resInfoBarViewModel.getListener());
                }
                updateRegistration(6, firstButtonViewModel);
            }
            if ((dirtyFlags & 3584L) != 0L) {
                if (resInfoBarViewModel != null) {
                    fifthButtonViewModel = new UserActionButtonViewModel(resInfoBarViewModel.getButtonAt(4), resInfoBarViewModel.getListener());
                }
                updateRegistration(9, fifthButtonViewModel);
            }
        }
        // Pushes the wrapper to the child only under the same mask that rebuilt it. If the parent
        // model is null, the child receives null.
        if ((dirtyFlags & 3136L) != 0L) {
            this.firstSection.setViewModel(firstButtonViewModel);
        }
        if ((dirtyFlags & 3074L) != 0L) {
            this.secondSection.setViewModel(secondButtonViewModel);
        }
        if ((dirtyFlags & 3073L) != 0L) {
            this.thirdSection.setViewModel(thirdButtonViewModel);
        }
        if ((dirtyFlags & 3076L) != 0L) {
            this.fourthSection.setViewModel(fourthButtonViewModel);
        }
        if ((dirtyFlags & 3584L) != 0L) {
            this.fifthSection.setViewModel(fifthButtonViewModel);
        }
        // Runs each child's pending bindings now, whether or not anything was pushed to it, so all
        // five sections are current when this method returns.
        ViewDataBinding.executeBindingsOn(this.firstSection);
        ViewDataBinding.executeBindingsOn(this.secondSection);
        ViewDataBinding.executeBindingsOn(this.thirdSection);
        ViewDataBinding.executeBindingsOn(this.fourthSection);
        ViewDataBinding.executeBindingsOn(this.fifthSection);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only this binding's own flags; the children are checked outside it.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any single section counts as pending for the whole bar.
        if (this.firstSection.hasPendingBindings() || this.secondSection.hasPendingBindings() || this.thirdSection.hasPendingBindings() || this.fourthSection.hasPendingBindings() || this.fifthSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2048 alone matches every rebuild mask, so all five
            // buttons are recreated on the next pass.
            this.mDirtyFlags = 2048L;
        }
        this.firstSection.invalidateAll();
        this.secondSection.invalidateAll();
        this.thirdSection.invalidateAll();
        this.fourthSection.invalidateAll();
        this.fifthSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local slot id maps to one handler. Slots 0, 1, 2, 6 and 9 are button view models,
        // 3, 4, 5, 7 and 8 are section bindings, and 10 is the parent model. Any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeThirdSectionViewModel((UserActionButtonViewModel) object, fieldId);
            case 1:
                return onChangeSecondSectionViewModel((UserActionButtonViewModel) object, fieldId);
            case 2:
                return onChangeFourthSectionViewModel((UserActionButtonViewModel) object, fieldId);
            case 3:
                return onChangeFourthSectionUpdateBinding((IconTextHeaderBinding) object, fieldId);
            case 4:
                return onChangeThirdSectionUpdateBinding((IconTextHeaderBinding) object, fieldId);
            case 5:
                return onChangeSecondSectionUpdateBinding((IconTextHeaderBinding) object, fieldId);
            case 6:
                return onChangeFirstSectionViewModel((UserActionButtonViewModel) object, fieldId);
            case 7:
                return onChangeFirstSectionUpdateBinding((IconTextHeaderBinding) object, fieldId);
            case 8:
                return onChangeFifthSectionUpdateBinding((IconTextHeaderBinding) object, fieldId);
            case 9:
                return onChangeFifthSectionViewModel((UserActionButtonViewModel) object, fieldId);
            case 10:
                return onChangeViewModel((ResInfoBarViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSecondSectionViewModel(UserActionButtonViewModel userActionButtonViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) is tracked. It sets bit 2, which rebuilds the
        // second button and pushes it to its section again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdSectionUpdateBinding(IconTextHeaderBinding iconTextHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondSectionUpdateBinding(IconTextHeaderBinding iconTextHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthSectionViewModel(UserActionButtonViewModel userActionButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdSectionViewModel(UserActionButtonViewModel userActionButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstSectionViewModel(UserActionButtonViewModel userActionButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourthSectionUpdateBinding(IconTextHeaderBinding iconTextHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstSectionUpdateBinding(IconTextHeaderBinding iconTextHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFifthSectionUpdateBinding(IconTextHeaderBinding iconTextHeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFifthSectionViewModel(UserActionButtonViewModel userActionButtonViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-object change on the parent sets bit 1024. That bit falls in all five rebuild masks,
     * so every button is recreated.
     */
    private boolean onChangeViewModel(ResInfoBarViewModel resInfoBarViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every section, so the children observe with the same lifecycle as
        // this parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.thirdSection.setLifecycleOwner(lifecycleOwner);
        this.fourthSection.setLifecycleOwner(lifecycleOwner);
        this.fifthSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ResInfoBarViewModel resInfoBarViewModel) {
        // Slot 10 holds the parent model; re-registering drops observation of the previous one.
        updateRegistration(10, resInfoBarViewModel);
        this.viewModel = resInfoBarViewModel;
        synchronized (this) {
            // Bit 1024 makes the next pass rebuild all five button wrappers from the new model.
            this.mDirtyFlags |= 1024L;
        }
        // 762 is the only variable id that setVariable accepts here.
        notifyPropertyChanged(762);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (762 != variableId) {
            return false;
        }
        setViewModel((ResInfoBarViewModel) object);
        return true;
    }
}
