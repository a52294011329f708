/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served here): the shapes a highlight can
 * have.
 */
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        ROUND_RECTANGLE
    }
}
