/*
 * Three CSAT question kinds: free text, multi-select or single-select.
 */
package com.zomato.chatsdk.chatuikit.data

enum class CSATQuestionType {
    TEXT,
    MULTI_SELECT,
    SINGLE_SELECT
}
