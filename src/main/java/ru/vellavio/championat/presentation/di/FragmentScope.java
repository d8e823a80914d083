/*
 * Runtime-retained javax.inject scope annotation that Dagger uses to group scoped bindings.
 */
package ru.vellavio.championat.presentation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope { }
