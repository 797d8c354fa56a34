/*
 * Type token that keeps the full generic type
 * SnippetItemListResponse<TriviaCouponSnippetType1Data> for Gson deserialization.
 */
package com.zomato.gamification

import com.google.gson.reflect.TypeToken
import com.zomato.gamification.trivia.models.TriviaCouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TriviaCouponListTypeToken : TypeToken<SnippetItemListResponse<TriviaCouponSnippetType1Data>>()
