/*
 * Joins the home and auth navigation methods into one type for one implementer.
 */
package com.talmeto.application.navigator;

public interface AppNavigator extends HomeNavigator, AuthNavigator {
}
