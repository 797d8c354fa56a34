/*
 * Finds the parts of one text-entry row inside a given view group once, at construction, and keeps
 * them in public fields so callers can set text, icons, errors and progress without looking them
 * up again. The holder keeps no other state, and nothing in it changes the fields after the
 * constructor.
 */
package com.zomato.ui.android.nitro.editText;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.zomato.R;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.atomiclib.atom.IconFont;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class EditTextFinalHolder {
    public ZTextInputEditText etFinal;
    public ZTextInputLayout etFinalContainer;
    public View divider;
    public IconFont iconFont;
    public TextView errorText;
    public ZTextButton rightActionButton;
    public ImageView rightImage;
    public View leftContainer;
    public IconFont leftIconFont;
    public ZProgressView progressView;
    public View rightActionContainer;
    /** The same text field as {@link #etFinal}, under the name the personal details screen uses. */
    public ZTextInputEditText editText;

    /**
     * Each lookup searches the whole group by id. An id missing from the layout leaves its field
     * null, and a view of another class under that id throws ClassCastException here.
     */
    public EditTextFinalHolder(ViewGroup viewGroup) {
        etFinal = (ZTextInputEditText) viewGroup.findViewById(R.id.et_final);
        // Assigned right after the lookup, so both fields point at the same view.
        editText = etFinal;
        etFinalContainer = (ZTextInputLayout) viewGroup.findViewById(R.id.et_final_container);
        divider = viewGroup.findViewById(R.id.divider_edit_text_final);
        iconFont = (IconFont) viewGroup.findViewById(R.id.icon_font_edit_text_final);
        errorText = (TextView) viewGroup.findViewById(R.id.tv_nitro_edit_text_error);
        rightActionButton = (ZTextButton) viewGroup.findViewById(R.id.tv_right_action_edit_text_final);
        rightImage = (ImageView) viewGroup.findViewById(R.id.iv_right_edit_text_final);
        leftContainer = viewGroup.findViewById(R.id.container_left);
        leftIconFont = (IconFont) viewGroup.findViewById(R.id.icon_font_left_edit_text_final);
        progressView = (ZProgressView) viewGroup.findViewById(R.id.progress);
        rightActionContainer = viewGroup.findViewById(R.id.container_right_action);
    }
}
