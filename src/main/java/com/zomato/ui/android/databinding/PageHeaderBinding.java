/*
 * Abstract data-binding holder for a page header screen: a text input field, a container, an
 * included header binding, an image-text snippet and a submit button. The concrete implementation
 * sets the PageHeaderViewModel through setPageHeader.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33;

public abstract class PageHeaderBinding extends ViewDataBinding {
    public final ZTextInputField inputField;
    public final RelativeLayout container;
    public PageHeaderViewModel pageHeader;
    public final PageHeaderBaseBinding pageHeaderBinding;
    public final ZImageTextSnippetType33 snippetType33;
    public final ZButton submitButton;

    public PageHeaderBinding(Object obj, View view, ZTextInputField zTextInputField, RelativeLayout relativeLayout, PageHeaderBaseBinding pageHeaderBaseBinding, ZImageTextSnippetType33 zImageTextSnippetType33, ZButton zButton) {
        // Reserves two observable slots, which the implementation uses for the view model (id 0)
        // and the included header binding (id 1).
        super(obj, view, 2);
        this.inputField = zTextInputField;
        this.container = relativeLayout;
        this.pageHeaderBinding = pageHeaderBaseBinding;
        this.snippetType33 = zImageTextSnippetType33;
        this.submitButton = zButton;
    }

    public abstract void setPageHeader(PageHeaderViewModel pageHeaderViewModel);
}
