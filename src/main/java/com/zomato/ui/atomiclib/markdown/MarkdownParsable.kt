package com.zomato.ui.atomiclib.markdown

/** Marks data whose text is markdown, to be parsed with [MarkdownParser] before it is shown. */
interface MarkdownParsable
