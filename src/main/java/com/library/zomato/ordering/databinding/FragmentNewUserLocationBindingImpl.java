/*
 * Concrete binding for the new-user location layout; it has no variables of its own and mostly
 * coordinates the included map binding. Construction maps twelve slots, registers the map binding
 * as a contained child, clears binding tags, and invalidates both this binding and the child.
 * After that the child is watched as local field 0: a change reported with field id 0 sets bit 0,
 * and returning true lets the library request a rebind. executeBindings clears the flags and runs
 * the child's pending bindings. Pending state, invalidation and the lifecycle owner are all passed
 * on to the child.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.library.zomato.ordering.location.newuser.ui.views.ZNestedScrollView;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public class FragmentNewUserLocationBindingImpl extends FragmentNewUserLocationBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      // Twelve slots: the root at 0, the middle container at 1, the included map binding at 2, and
      // the id-mapped views at 3 to 11.
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
      sIncludes = includes;
      // The include sits inside the view at slot 1, and its binding is stored at slot 2 for the
      // map layout.
      includes.setIncludes(1, new String[]{"new_user_location_map"}, new int[]{2}, new int[]{R.layout.new_user_location_map});
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.overlay, 3);
      sViewsWithIds.put(R.id.middle_container, 4);
      sViewsWithIds.put(R.id.map_header, 5);
      sViewsWithIds.put(R.id.address_header, 6);
      sViewsWithIds.put(R.id.rv_content, 7);
      sViewsWithIds.put(R.id.bottom_container, 8);
      sViewsWithIds.put(R.id.bottom_separator, 9);
      sViewsWithIds.put(R.id.bottom_button, 10);
      sViewsWithIds.put(R.id.bottom_button_progress_view, 11);
   }

   public FragmentNewUserLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
   }

   private FragmentNewUserLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount is 1 because the included binding is the one observed field; slot 1 fills
      // middleContainerCl and slot 2 fills mapInclude.
      super(bindingComponent, root, 1, (ZTextView)bindings[6], (ZButton)bindings[10], (ZProgressView)bindings[11], (ConstraintLayout)bindings[8], (View)bindings[9], (ZTextView)bindings[5], (NewUserLocationMapBinding)bindings[2], (ZNestedScrollView)bindings[4], (ConstraintLayout)bindings[1], (BaseNitroOverlay)bindings[3], (ZTouchInterceptRecyclerView)bindings[7]);
      this.mDirtyFlags = -1L;
      // Links the child to this binding, so the child's rebind requests are routed to this one's
      // pass.
      this.setContainedBinding(this.mapInclude);
      ConstraintLayout boundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0 = boundView0;
      boundView0.setTag((Object)null);
      this.middleContainerCl.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   private boolean onChangeMapInclude(NewUserLocationMapBinding binding, int fieldId) {
      // Field id 0 is the library's id for a change to all properties; any other id returns false,
      // so no rebind is triggered.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // This binding writes nothing itself; the call runs the child's bindings when the child has
      // pending work.
      ViewDataBinding.executeBindingsOn(this.mapInclude);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Checked after this binding's lock is released; pending work in the child alone is enough
      // to report true.
      if (this.mapInclude.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 1 marks a full invalidation; the child is invalidated as well, so its views also
         // refresh on the next pass.
         this.mDirtyFlags = 2L;
      }

      this.mapInclude.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Field 0 is the only observed field, the included map binding; every other id is ignored.
      if (localFieldId != 0) {
         return false;
      } else {
         return this.onChangeMapInclude((NewUserLocationMapBinding)object, fieldId);
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the child observes with the same lifecycle as this binding.
      this.mapInclude.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // There are no variables here, so every id is reported as handled and nothing is stored.
      return true;
   }
}
