package com.zomato.ui.atomiclib.snippets

/*
* Type specification of RatingItems that can be added to rating card;
* the names match the "type" values in the json
* */
enum class RATING_SNIPPET_ITEM_TYPE {
    /**
     * Constant names are compared by toString() in RatingItemJsonDeserializer, so renaming one
     * stops that type from parsing.
     */
    tag, tag_v2, stars, text, block, bar, solo_star
}
