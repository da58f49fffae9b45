/*
 * Implements commonmark's delimiter-processor contract for one character used as both opener and
 * closer. The parser asks getDelimiterUse how many delimiters to consume, and process then wraps
 * the nodes between the two delimiter texts in an Emphasis or StrongEmphasis node.
 */
package app.text.emphasis;

import org.commonmark.node.Emphasis;
import org.commonmark.node.Node;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Base processor for emphasis delimited by a single repeated character.
 */
public abstract class DelimiterProcessor implements org.commonmark.parser.delimiter.DelimiterProcessor {
    public final char symbol;

    public DelimiterProcessor(final char symbol) {
        this.symbol = symbol;
    }

    @Override
    public char getOpeningCharacter() {
        return symbol;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public void process(final Text opener, final Text closer, final int delimiters) {
        final String marks = String.valueOf(symbol);
        final Node emphasisMarker;
        // getDelimiterUse returns at most 2, so any count other than 1 builds strong emphasis with
        // the symbol doubled.
        if (delimiters == 1) {
            emphasisMarker = new Emphasis(marks);
        } else {
            emphasisMarker = new StrongEmphasis(marks + marks);
        }
        for (Node current = opener.getNext(); current != null && current != closer;) {
            // This method may potentially modify the current node's
            // `next` field when added to the tree, so we must
            // pre-fetch it before calling.
            final Node next = current.getNext();
            emphasisMarker.appendChild(current);
            current = next;
        }
        // The wrapper goes right after the opener, where the moved nodes used to be, so it ends up
        // between opener and closer.
        opener.insertAfter(emphasisMarker);
    }

    @Override
    public char getClosingCharacter() {
        return symbol;
    }

    @Override
    public int getDelimiterUse(final DelimiterRun opener, final DelimiterRun closer) {
        // No match when either run can act both ways and the combined
        // original length is a multiple of three.
        if ((opener.canClose() || closer.canOpen()) &&
                (opener.originalLength() + closer.originalLength()) % 3 == 0) {
            return 0;
        }
        // For example, in ***a*** neither run acts both ways, so 2 is consumed here, leaving one
        // asterisk per side for another pass that yields Emphasis.
        return (opener.length() >= 2 && closer.length() >= 2) ? 2 : 1;
    }
}
