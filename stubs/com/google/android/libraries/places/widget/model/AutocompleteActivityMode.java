/*
 * Stand-in for Google Places' search screen (com.google.android.libraries.places.widget; the
 * served versions lack this API): how the screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
