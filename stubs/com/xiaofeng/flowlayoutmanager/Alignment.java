/*
 * Stand-in for FlowLayoutManager (com.xiaofeng.flowlayoutmanager; not served here): where the
 * items of a row start.
 */
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT
}
