package app.text.emphasis;

import androidx.appcompat.widget.c0_2;

import delimiter.DelimiterHandler;
import inlines.DelimiterSpan;
import node.EmphasisNode;
import node.MarkdownNode;
import node.StrongEmphasisNode;
import node.TextNode;

/**
 * Base processor for emphasis delimited by a single repeated character.
 */
public abstract class DelimiterProcessor implements DelimiterHandler {
    public final char symbol;

    public DelimiterProcessor(final char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char getOpeningChar() {
        return symbol;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public void process(final TextNode opener, final TextNode closer, final int delimiters) {
        final String marks = String.valueOf(symbol);
        final MarkdownNode emphasisMarker;
        if (delimiters == 1) {
            emphasisMarker = new EmphasisNode(marks);
        } else {
            emphasisMarker = new StrongEmphasisNode(c0_2.h(marks, marks));
        }
        for (MarkdownNode current = opener.next; current != null && current != closer;) {
            // This method may potentially modify the current node's
            // `next` field when added to the tree, so we must
            // pre-fetch it before calling.
            final MarkdownNode next = current.next;
            emphasisMarker.appendChild(current);
            current = next;
        }
        emphasisMarker.unlink();
        emphasisMarker.next = opener.next;
        if (opener.next != null) {
            opener.next.prev = emphasisMarker;
        }
        opener.next = emphasisMarker;
        emphasisMarker.prev = opener;
        emphasisMarker.parent = opener.parent;
        if (emphasisMarker.next == null) {
            final MarkdownNode parent = emphasisMarker.parent;
            parent.lastChild = emphasisMarker;
        }
    }

    @Override
    public char getClosingChar() {
        return symbol;
    }

    @Override
    public int getDelimiterUse(final DelimiterSpan opener, final DelimiterSpan closer) {
        // No match when either run can act both ways and the combined
        // original length is a multiple of three.
        if ((opener.canClose || closer.canOpen) &&
                (opener.originalLength + closer.originalLength) % 3 == 0) {
            return 0;
        }
        return (opener.length >= 2 && closer.length >= 2) ? 2 : 1;
    }
}
