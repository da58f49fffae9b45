package app.pipeline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.internal.InlineParserImpl;
import org.commonmark.node.Block;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.block.BlockParserFactory;
import org.commonmark.parser.delimiter.DelimiterProcessor;

public class Pipeline {
    public final List<BlockParserFactory> blockParserFactories;
    public final List<Interceptor> interceptors;
    public final List<DelimiterProcessor> delimiterProcessors;

    public Pipeline(Builder builder) {
        List<BlockParserFactory> blockParserFactories = builder.blockParserFactories;
        Set<Class<? extends Block>> excludedTypes = builder.excludedTypes;

        List<BlockParserFactory> list = new ArrayList<>();
        // The list is copied, so later edits to the builder's factory list do not reach this
        // pipeline.
        list.addAll(blockParserFactories);

        // the builder's factories come first, then the standard factory of each listed type
        list.addAll(DocumentParser.calculateBlockParserFactories(Collections.<BlockParserFactory>emptyList(), excludedTypes));

        this.blockParserFactories = list;

        // The interceptor and delimiter processor lists are the builder's own objects, not copies.
        this.interceptors = builder.interceptors;
        this.delimiterProcessors = builder.delimiterProcessors;

        // built once up front; the result is discarded
        createInlineParser();
    }

    /**
     * Each call builds a new inline parser over the current delimiter processors.
     */
    public final InlineParser createInlineParser() {
        return new InlineParserImpl(new InlineParserContextImpl(delimiterProcessors, Collections.emptyMap()));
    }

    public static class Builder {
        public final List<BlockParserFactory> blockParserFactories;
        public final List<DelimiterProcessor> delimiterProcessors;
        public final List<Interceptor> interceptors;
        public Set<Class<? extends Block>> excludedTypes;

        public Builder() {
            blockParserFactories = new ArrayList<>();
            delimiterProcessors = new ArrayList<>();
            interceptors = new ArrayList<>();

            // This is the same set object as the parser's default block types, not a copy.
            excludedTypes = DocumentParser.getDefaultBlockParserTypes();
        }
    }
}
