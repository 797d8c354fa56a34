/*
 * Binds the OTP entry page layout, which has no data variables. The constructor finds the close
 * icon, heading, OTP input, submit and resend buttons and disclaimer text by id and hands them to
 * the superclass, and each binding pass only clears a single dirty bit.
 */
package com.application.zomato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class OtpPageBinding extends LoginOtpBinding {

  /**
   * Maps view ids to slots 1 to 9 of the array built by mapBindings; slot 0 is the root and has no
   * id entry.
   */
  public static final SparseIntArray viewIndexById;

  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.page_header, 1);
    viewIndexById.put(R.id.page_header_close, 2);
    viewIndexById.put(R.id.page_header_text, 3);
    viewIndexById.put(R.id.otp_page_scroll_container, 4);
    viewIndexById.put(R.id.otp_heading, 5);
    viewIndexById.put(R.id.otp_view, 6);
    viewIndexById.put(R.id.submit_button, 7);
    viewIndexById.put(R.id.resend_link, 8);
    viewIndexById.put(R.id.disclaimer_text, 9);
  }

  public long dirtyFlags = -1L;

  public OtpPageBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus the nine ids in viewIndexById. The count must stay one above the
    // highest index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 10, null, viewIndexById));
  }

  // Takes the views mapped once by the public constructor.
  private OtpPageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(
        bindingComponent,
        root,
        (ZTextView) views[9],
        (ZTextView) views[5],
        (CustomOtpEditText) views[6],
        (ZIconFontTextView) views[2],
        (ZButton) views[8],
        (ZButton) views[7]);
    final ScrollView scrollContainer = (ScrollView) views[4];
    final LinearLayout pageHeader = (LinearLayout) views[1];
    final ZTextView pageHeaderText = (ZTextView) views[3];
    ((LinearLayout) views[0]).setTag(null);
    setRootTag(root);
    // Leaves 0x1 pending, so hasPendingBindings is true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No objects are observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
