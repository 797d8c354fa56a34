/*
 * Keeps a LanguageApiService that callers reach through service.
 */
package com.application.zomato.language.sideProfile

class LanguageRepo(val service: LanguageApiService)
