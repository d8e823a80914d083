/*
 * Dagger scope annotation that marks a binding as kept once for each activity-level component.
 */
package ru.vellavio.championat.presentation.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
