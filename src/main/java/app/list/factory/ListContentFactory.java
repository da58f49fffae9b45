/*
 * Markwon span factory whose kind picks the span: 0 gives a code span styled by the
 * configuration's theme, and any other value gives a strong emphasis span. Each call returns a new
 * span, and the props are ignored.
 */
package app.list.factory;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.core.spans.CodeSpan;

public class ListContentFactory implements SpanFactory {
    /**
     * Fixed at construction; only 0 is told apart from all other values.
     */
    public final int kind;

    public ListContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (kind) {
            case 0:
                return new CodeSpan(configuration.theme());
            default:
                return new StrongEmphasisSpan();
        }
    }
}
