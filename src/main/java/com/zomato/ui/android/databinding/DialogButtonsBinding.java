/*
 * Abstract base holding the continue button, quit button and frame of a button dialog, as handed
 * in by a subclass after view mapping.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ZButton continueButton;
    public final ZButton quitButton;
    public final FrameLayout buttonFrame;

    static {
        ZERO = 0;
    }

    public DialogButtonsBinding(Object obj, View view, ZButton zButton, ZButton zButton2, FrameLayout frameLayout) {
        // The 0 means no observable local fields, so nothing is registered for change events.
        super(obj, view, 0);
        this.continueButton = zButton;
        this.quitButton = zButton2;
        this.buttonFrame = frameLayout;
    }
}
