/*
 * Markwon span factory whose kind picks the span: 0 gives a block quote span from the theme. Any
 * other value gives a heading span sized by the heading level read from the render props.
 */
package app.list.factory;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.BlockQuoteSpan;

public class OrderedItemFactory implements SpanFactory {
    public final int kind;

    public OrderedItemFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (kind) {
            case 0:
                return new BlockQuoteSpan(configuration.theme());
            default:
                // The heading level comes from props set for the current node, so a heading must
                // have it stored before this factory runs.
                return new HeadingSpan(configuration.theme(), CoreProps.HEADING_LEVEL.get(props));
        }
    }
}
