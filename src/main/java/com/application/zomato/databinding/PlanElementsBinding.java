/*
 * Binds a PlanCarouselViewModel to three included plan-item layouts, handing each its own
 * PlanItemViewModel and showing or hiding the second and third. The carousel model is kept in the
 * inherited loaderButton field and registered as local field 3. The three child models are
 * registered as local fields 0 to 2 during executeBindings, so changes in any of them arrive
 * through onFieldChange. Each source sets its own bit in mDirtyFlags, and executeBindings tests
 * mask combinations of those bits so that each change touches only the matching layout.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanCarouselViewModel;
import com.application.zomato.red.screens.search.recyclerview.viewmodel.PlanItemViewModel;

public final class PlanElementsBinding extends ButtonWithLoaderBinding {
    /**
     * Four binding slots: the root LinearLayout and three included plan items.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * Bits 1, 2 and 4 stand for the third, second and first plan models, 8 for a new carousel
     * model, 16 and 32 for its fields 536 and 694, and 64 for invalidateAll; starting at -1 forces
     * a full first bind.
     */
    public long mDirtyFlags = -1;
    public final SearchResultItemBinding planItemLayout1;
    public final SearchResultItemBinding planItemLayout2;
    public final SearchResultItemBinding planItemLayout3;

    static {
        String[] layouts = {"item_vertical_plan_element", "item_vertical_plan_element", "item_vertical_plan_element"};
        // The root includes the same item layout three times into slots 1, 2 and 3, which become
        // planItemLayout1 to planItemLayout3 in that order.
        includes.setIncludes(0, layouts, new int[]{1, 2, 3}, new int[]{R.layout.item_vertical_plan_element, R.layout.item_vertical_plan_element,
                R.layout.item_vertical_plan_element});
    }

    public PlanElementsBinding(DataBindingComponent bindingComponent, View root) {
        // Four observable local fields, matching ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null);
        this.planItemLayout1 = (SearchResultItemBinding) bindings[1];
        setContainedBinding(this.planItemLayout1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.planItemLayout2 = (SearchResultItemBinding) bindings[2];
        setContainedBinding(this.planItemLayout2);
        this.planItemLayout3 = (SearchResultItemBinding) bindings[3];
        setContainedBinding(this.planItemLayout3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask tested in executeBindings, so on its own it forces a
            // full rebind.
            this.mDirtyFlags = 64;
        }
        this.planItemLayout1.invalidateAll();
        this.planItemLayout2.invalidateAll();
        this.planItemLayout3.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.planItemLayout1.hasPendingBindings() || this.planItemLayout2.hasPendingBindings() || this.planItemLayout3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 759 is accepted, and its value is cast to PlanCarouselViewModel.
        if (759 != variableId) {
            return false;
        }
        PlanCarouselViewModel viewModel = (PlanCarouselViewModel) variable;
        // Local field 3 is the carousel; bit 8 marks the model as replaced, so every child model
        // and visibility is recomputed.
        updateRegistration(3, viewModel);
        this.loaderButton = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.planItemLayout1.setLifecycleOwner(lifecycleOwner);
        this.planItemLayout2.setLifecycleOwner(lifecycleOwner);
        this.planItemLayout3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are registered from the third, second and first plan models
        // respectively in executeBindings; 3 is the carousel.
        switch (localFieldId) {
            case 0:
                return onChangeThirdPlanViewModel((PlanItemViewModel) object, fieldId);
            case 1:
                return onChangeSecondPlanViewModel((PlanItemViewModel) object, fieldId);
            case 2:
                return onChangeFirstPlanViewModel((PlanItemViewModel) object, fieldId);
            case 3:
                return onChangeViewModel((PlanCarouselViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFirstPlanViewModel(PlanItemViewModel firstPlanViewModel, int fieldId) {
        // Only whole-object changes (field id 0) of the first plan model matter; they set bit 4,
        // which reselects only planItemLayout1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondPlanViewModel(PlanItemViewModel secondPlanViewModel, int fieldId) {
        // A whole-object change of the second plan model sets bit 2, which refreshes only
        // planItemLayout2's model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdPlanViewModel(PlanItemViewModel thirdPlanViewModel, int fieldId) {
        // A whole-object change of the third plan model sets bit 1, which refreshes only
        // planItemLayout3's model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(PlanCarouselViewModel viewModel, int fieldId) {
        // Field 536 drives the second item's visibility and field 694 the third's; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 694) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PlanItemViewModel firstPlanViewModel = null;
        int viewModelSecondItemViewGONEViewVISIBLE = 0;
        PlanItemViewModel thirdPlanViewModel = null;
        PlanCarouselViewModel viewModel = (PlanCarouselViewModel) this.loaderButton;
        PlanItemViewModel secondPlanViewModel = null;
        int viewModelThirdItemViewGONEViewVISIBLE = 0;
        // Mask 127 covers every bit; with none set no values are computed and no views are
        // touched.
        if ((dirtyFlags & 127) != 0) {
            // Mask 88 is 8|16|64, for the second item's visibility: the layout is GONE when
            // getSecondItem() is null, and with a null carousel model the default 0 keeps it
            // visible.
            if ((dirtyFlags & 88) != 0) {
                if (viewModel != null) {
                    if (viewModel.getSecondItem() != null) {
                        viewModelSecondItemViewGONEViewVISIBLE = 0;
                    } else {
                        viewModelSecondItemViewGONEViewVISIBLE = 8;
                    }
                }
            }
            // Mask 73 is 1|8|64; re-registering local field 0 with the current third model keeps
            // observation on whichever object the carousel now returns, including null.
            if ((dirtyFlags & 73) != 0) {
                if (viewModel != null) {
                    thirdPlanViewModel = viewModel.getThirdPlanViewModel();
                }
                updateRegistration(0, thirdPlanViewModel);
            }
            // Mask 74 (2|8|64) does the same for the second plan model on local field 1.
            if ((dirtyFlags & 74) != 0) {
                if (viewModel != null) {
                    secondPlanViewModel = viewModel.getSecondPlanViewModel();
                }
                updateRegistration(1, secondPlanViewModel);
            }
            // Mask 76 (4|8|64) does the same for the first plan model on local field 2; this
            // binding never changes the first layout's visibility.
            if ((dirtyFlags & 76) != 0) {
                if (viewModel != null) {
                    firstPlanViewModel = viewModel.getFirstPlanViewModel();
                }
                updateRegistration(2, firstPlanViewModel);
            }
            // Mask 104 is 8|32|64: the third item's visibility follows getThirdItem() the same
            // way.
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    if (viewModel.getThirdItem() != null) {
                        viewModelThirdItemViewGONEViewVISIBLE = 0;
                    } else {
                        viewModelThirdItemViewGONEViewVISIBLE = 8;
                    }
                }
            }
        }
        // Each view update runs under the same mask as the value it uses, so a default value is
        // never pushed by mistake.
        if ((dirtyFlags & 76) != 0) {
            this.planItemLayout1.setViewModel(firstPlanViewModel);
        }
        if ((dirtyFlags & 88) != 0) {
            this.planItemLayout2.getRoot().setVisibility(viewModelSecondItemViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 74) != 0) {
            this.planItemLayout2.setViewModel(secondPlanViewModel);
        }
        if ((dirtyFlags & 104) != 0) {
            this.planItemLayout3.getRoot().setVisibility(viewModelThirdItemViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 73) != 0) {
            this.planItemLayout3.setViewModel(thirdPlanViewModel);
        }
        // Children run their own pending bindings after receiving new models, in the same pass.
        ViewDataBinding.executeBindingsOn(this.planItemLayout1);
        ViewDataBinding.executeBindingsOn(this.planItemLayout2);
        ViewDataBinding.executeBindingsOn(this.planItemLayout3);
    }
}
