/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.base_model.model;

public final class PlaceholderModel {
}
