/*
 * Abstract subclass of LazyStubFragment that adds no members of its own.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.fragment.LazyStubFragment

abstract class BaseMenuCartFragment : LazyStubFragment()
