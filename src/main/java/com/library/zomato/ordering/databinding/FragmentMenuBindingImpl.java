/*
 * Concrete binding for fragment_menu, which has no layout variables. Construction resolves the
 * root ConstraintLayout and the RecyclerView once, clears their binding tag, and marks everything
 * dirty. A single dirty flag is kept only so the library's rebind cycle has state to check and
 * clear. executeBindings just resets that flag, because nothing is written into views.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;

public class FragmentMenuBindingImpl extends FragmentMenuBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The view with this id is stored in slot 1 of the bindings array; slot 0 is always the
      // root.
      viewsWithIds.put(R.id.recycler_view, 1);
   }

   public FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Two slots are mapped: the root at 0 and the RecyclerView at 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private FragmentMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
      // All bits start set; invalidateAll then narrows the state to bit 0 and schedules a rebind.
      this.mDirtyFlags = -1L;
      ConstraintLayout boundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0 = boundView0;
      // Clears the binding tag on the root ConstraintLayout now that mapBindings has located it.
      boundView0.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout has no variables, so any id is reported as handled and nothing is stored.
      return true;
   }
}
