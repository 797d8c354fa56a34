/*
 * Concrete binding for the toolbar layout that pushes the title variable into the title view.
 * setTitle, and setVariable through it, store the title, set bit 0 of mDirtyFlags and request a
 * rebind; invalidateAll sets bit 1 instead. When the library runs executeBindings, it takes and
 * clears the flags under the lock. If either bit is set, it writes the current title through the
 * shared text-and-color helper. The icon views are only resolved here and are never written.
 */
package com.library.zomato.ordering.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.ViewBindingExtensionsKt;

public class FragmentMenuToolbarBindingImpl extends FragmentMenuToolbarBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The icons take slots 2 to 5; the title view in slot 1 is not listed here, so mapBindings
      // finds it through its binding tag instead.
      viewsWithIds.put(R.id.toolbar_arrow_back, 2);
      sViewsWithIds.put(R.id.toolbar_search_icon, 3);
      sViewsWithIds.put(R.id.toolbar_book_icon, 4);
      sViewsWithIds.put(R.id.toolbar_share_icon, 5);
   }

   public FragmentMenuToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
   }

   private FragmentMenuToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order differs from parameter order: the book icon is slot 4 and the search icon is
      // slot 3, matching the id table above.
      super(bindingComponent, root, 0, (ZIconFontTextView)bindings[2], (ZIconFontTextView)bindings[4], (ZIconFontTextView)bindings[3], (ZIconFontTextView)bindings[5], (ZTextView)bindings[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout boundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0 = boundView0;
      boundView0.setTag((Object)null);
      // The title view was located by its binding tag, so that tag is cleared after mapping, as on
      // the root.
      this.toolbarTitle.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and then zeroing under the lock means a setTitle arriving during this pass
         // marks the flags again for a later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.mTitle;
      // Bit 0 marks a title change, bit 1 a full invalidation.
      if ((dirtyFlags & 3L) != 0L) {
         // Null is passed for the color. With flags 1 (title set) or 2 (invalidated), 1 & 3 and 2
         // & 3 are both nonzero, so either cause refreshes the text.
         ViewBindingExtensionsKt.bindTextAndColor(this.toolbarTitle, title, null);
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
         // Replaces the flags with bit 1 rather than OR-ing it in; executeBindings treats this bit
         // the same as a title change.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setTitle(String title) {
      this.mTitle = title;
      synchronized(this) {
         // OR keeps a full invalidation that is already pending: flags of 2 become 3.
         this.mDirtyFlags |= 1L;
      }

      // Notifies observers of this binding under the same id that setVariable accepts for the
      // title.
      this.notifyPropertyChanged(705);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only this id is accepted; the cast throws ClassCastException if the value is not a String,
      // while null passes through as an empty title.
      if (705 == variableId) {
         this.setTitle((String)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
