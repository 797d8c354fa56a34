package com.zomato.ui.atomiclib.snippets;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * A snippet whose buttons hand their click action to its interaction (the click dispatchers cast
 * the snippet to this type). JAVA on purpose: implementers of ActionListener declare the action
 * both as ActionItemData and as ActionItemData?.
 */
public interface AtomicSnippetListener {

    ActionListener getInteraction();

    interface ActionListener {
        void handleButtonClickInteraction(ActionItemData data);
    }
}
