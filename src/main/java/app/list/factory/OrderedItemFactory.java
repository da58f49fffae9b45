package app.list.factory;

import androidx.lifecycle.s_2;

import props.SpanProps;

import render.RenderConfig;
import render.SpanCreator;

import spans.HeadingTextSpan;
import spans.QuoteBlockSpan;

public class OrderedItemFactory implements SpanCreator {
    public final int kind;

    public OrderedItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(RenderConfig c, s_2 ss) {
        switch (kind) {
            case 0:
                return new QuoteBlockSpan(c.theme);
            default:
                return new HeadingTextSpan(c.theme, SpanProps.HEADING_LEVEL.get(ss));
        }
    }
}
