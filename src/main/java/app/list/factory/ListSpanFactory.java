package app.list.factory;

import androidx.lifecycle.s_2;

import props.SpanProps;

import render.RenderConfig;
import render.SpanCreator;

import spans.FencedCodeSpan;
import spans.LinkTextSpan;

public class ListSpanFactory implements SpanCreator {
    public final int kind;

    public ListSpanFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(RenderConfig c, s_2 ss) {
        switch (kind) {
            case 0:
                return new FencedCodeSpan(c.theme);
            default:
                return new LinkTextSpan(c.theme, SpanProps.LINK_DESTINATION.get(ss), c.linkHandler);
        }
    }
}
