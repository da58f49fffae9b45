package app.list.factory;

import androidx.lifecycle.s_2;

import render.RenderConfig;
import render.SpanCreator;

import spans.DividerSpan;
import spans.ItalicTextSpan;

public class LeadingMarginFactory implements SpanCreator {
    public final int kind;

    public LeadingMarginFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(RenderConfig c, s_2 ss) {
        switch (kind) {
            case 0:
                return new ItalicTextSpan();
            default:
                return new DividerSpan(c.theme);
        }
    }
}
