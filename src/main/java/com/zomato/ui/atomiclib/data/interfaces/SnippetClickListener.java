package com.zomato.ui.atomiclib.data.interfaces;

/**
 * Click handler of a snippet's whole view (user snippet, social action snippet): the same
 * onClick(View) as ClickListener, under the name the snippets take it by.
 */
public interface SnippetClickListener extends ClickListener {
}
