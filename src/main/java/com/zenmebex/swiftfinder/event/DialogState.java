package com.zenmebex.swiftfinder.event;

/**
 * Size of a draggable bottom sheet: minimised, normal or maximised.
 */
public enum DialogState {
    MIN, NORMAL, MAX
}
