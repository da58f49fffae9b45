/*
 * Markwon span factory whose kind picks the span: 0 gives an emphasis span, and any other value
 * gives a thematic break span built from the configuration's theme. Each call returns a new span,
 * and the render props are not read.
 */
package app.list.factory;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.ThematicBreakSpan;
import io.noties.markwon.core.spans.EmphasisSpan;

public class LeadingMarginFactory implements SpanFactory {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int kind;

    public LeadingMarginFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (kind) {
            case 0:
                return new EmphasisSpan();
            default:
                return new ThematicBreakSpan(configuration.theme());
        }
    }
}
