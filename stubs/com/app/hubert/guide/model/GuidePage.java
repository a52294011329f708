/*
 * Stand-in for NewbieGuide (com.app.hubert.guide; not served here): one page of a guide, its
 * highlighted rectangles and whether a tap anywhere goes on.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<Highlight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(RectF rectF, HighLight.Shape shape, int round, HighlightOptions options) {
        highLights.add(new Highlight(rectF, shape, round, options));
        return this;
    }

    public GuidePage addHighLight(RectF rectF, HighLight.Shape shape, int round, RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build();
        highLights.add(new Highlight(rectF, shape, round, options));
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public List<Highlight> getHighLights() {
        return highLights;
    }

    /** A highlighted rectangle with its shape, corner radius and options. */
    public static final class Highlight implements HighLight {
        private final RectF rectF;
        private final Shape shape;
        private final int round;
        private final HighlightOptions options;

        Highlight(RectF rectF, Shape shape, int round, HighlightOptions options) {
            this.rectF = rectF;
            this.shape = shape;
            this.round = round;
            this.options = options;
        }

        public RectF getRectF() {
            return rectF;
        }

        public Shape getShape() {
            return shape;
        }

        public int getRound() {
            return round;
        }

        public HighlightOptions getOptions() {
            return options;
        }

        public RelativeGuide getRelativeGuide() {
            return options == null ? null : options.getRelativeGuide();
        }
    }
}
