/*
 * Markwon span factory whose kind picks the span: 0 gives a code block span from the theme. Any
 * other value gives a link span that takes its destination from the render props and its resolver
 * from the configuration.
 */
package app.list.factory;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.CodeBlockSpan;
import io.noties.markwon.core.spans.LinkSpan;

public class ListSpanFactory implements SpanFactory {
    public final int kind;

    public ListSpanFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (kind) {
            case 0:
                return new CodeBlockSpan(configuration.theme());
            default:
                // The link destination must already be set in props for this node, since it is
                // read here, not passed in.
                return new LinkSpan(configuration.theme(), CoreProps.LINK_DESTINATION.get(props), configuration.linkResolver());
        }
    }
}
