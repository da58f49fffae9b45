package app.list.factory;

import androidx.lifecycle.s_2;

import render.RenderConfig;
import render.SpanCreator;

import spans.BoldTextSpan;
import spans.InlineCodeSpan;

public class ListContentFactory implements SpanCreator {
    public final int kind;

    public ListContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(RenderConfig c, s_2 ss) {
        switch (kind) {
            case 0:
                return new InlineCodeSpan(c.theme);
            default:
                return new BoldTextSpan();
        }
    }
}
