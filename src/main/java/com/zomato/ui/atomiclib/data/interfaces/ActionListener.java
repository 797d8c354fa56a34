package com.zomato.ui.atomiclib.data.interfaces;

/**
 * Action of a dialog's call-to-action (ShowcaseConfig.actionListener): the same onClick(View) as
 * ClickListener; the showcase dialog calls it with a null view.
 */
public interface ActionListener extends ClickListener {
}
