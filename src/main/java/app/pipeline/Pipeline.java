package app.pipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.convert.Converter;
import app.engine.ConverterStage;
import app.engine.CoreHandlers;
import app.handler.NodeHandler;
import app.model.Element;

public class Pipeline {
    public final List<NodeHandler> handlers;
    public final List<Interceptor> interceptors;
    public final List<Converter> converters;

    public Pipeline(Builder builder) {
        List<NodeHandler> handlers = builder.handlers;
        Set<Class<? extends Element>> excludedTypes = builder.excludedTypes;

        List<NodeHandler> list = new ArrayList<>();
        // The list is copied, so later edits to the builder's handler list do not reach this
        // pipeline.
        list.addAll(handlers);

        // the builder's handlers come first, then the standard handler of each listed type
        for (Class type : excludedTypes) {
            list.add(CoreHandlers.handlersByType.get(type));
        }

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
    public final Stage createPipeline() {
        return new ConverterStage(converters);
    }

    public static class Builder {
        public final List<NodeHandler> handlers;
        public final List<Converter> converters;
        public final List<Interceptor> interceptors;
        public Set<Class<? extends Element>> excludedTypes;

        public Builder() {
            handlers = new ArrayList<>();
            converters = new ArrayList<>();
            interceptors = new ArrayList<>();

            // This is the same set object as CoreHandlers.standardTypes, not a copy.
            excludedTypes = CoreHandlers.standardTypes;
        }
    }
}
