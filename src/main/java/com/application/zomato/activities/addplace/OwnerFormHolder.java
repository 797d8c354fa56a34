/*
 * Wraps the owner section: its root view, which the manager choice shows or hides, the owner phone
 * field read at submit, and the section header.
 */
package com.application.zomato.activities.addplace;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.mvvm.viewholder.SectionHeaderViewHolder;

public final class OwnerFormHolder {
    public View containerView;
    public ZEditTextFinal editText;
    public SectionHeaderViewHolder headerHolder;

    public OwnerFormHolder(View view) {
        this.containerView = view;
        this.editText = view.findViewById(com.application.zomato.R.id.field_edit_text);
        this.headerHolder = new SectionHeaderViewHolder(view.findViewById(R.id.owner_section_header));
    }

}
