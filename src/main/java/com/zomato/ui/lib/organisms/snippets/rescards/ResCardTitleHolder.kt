package com.zomato.ui.lib.organisms.snippets.rescards

/** Marks res-card data that carries title texts. */
interface ResCardTitleHolder
