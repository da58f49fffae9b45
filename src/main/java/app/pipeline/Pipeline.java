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
    public final List<BlockParserFactory> handlers;
    public final List<Interceptor> interceptors;
    public final List<DelimiterProcessor> converters;

    public Pipeline(Builder builder) {
        List<BlockParserFactory> handlers = builder.handlers;
        Set<Class<? extends Block>> excludedTypes = builder.excludedTypes;

        List<BlockParserFactory> list = new ArrayList<>();
        // The list is copied, so later edits to the builder's handler list do not reach this
        // pipeline.
        list.addAll(handlers);

        // the builder's handlers come first, then the standard handler of each listed type
        list.addAll(DocumentParser.calculateBlockParserFactories(Collections.<BlockParserFactory>emptyList(), excludedTypes));

        this.handlers = list;

        // The interceptor and converter lists are the builder's own objects, not copies.
        this.interceptors = builder.interceptors;
        this.converters = builder.converters;

        // built once up front; the result is discarded
        createPipeline();
    }

    /**
     * Each call builds a new stage over the current converters.
     */
    public final InlineParser createPipeline() {
        return new InlineParserImpl(new InlineParserContextImpl(converters, Collections.emptyMap()));
    }

    public static class Builder {
        public final List<BlockParserFactory> handlers;
        public final List<DelimiterProcessor> converters;
        public final List<Interceptor> interceptors;
        public Set<Class<? extends Block>> excludedTypes;

        public Builder() {
            handlers = new ArrayList<>();
            converters = new ArrayList<>();
            interceptors = new ArrayList<>();

            // This is the same set object as the parser's default block types, not a copy.
            excludedTypes = DocumentParser.getDefaultBlockParserTypes();
        }
    }
}
