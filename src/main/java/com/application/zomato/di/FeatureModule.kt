/*
 * Empty Dagger module that declares no bindings of its own.
 */
package com.application.zomato.di

import dagger.Module

@Module
class FeatureModule {
}
