package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks res-card data whose toggle button is looked up by type. */
interface ResCardToggleHolder
