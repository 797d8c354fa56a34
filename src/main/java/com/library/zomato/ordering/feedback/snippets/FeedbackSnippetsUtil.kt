/*
 * An empty class with no members, holding no state or behaviour.
 */
package com.library.zomato.ordering.feedback.snippets

class FeedbackSnippetsUtil {}
