package app.pipeline;

import org.commonmark.node.Node;

/**
 * Pipeline keeps these in order in its interceptors list.
 */
public interface Interceptor {
    /**
     * Transforms the given node.
     *
     * @param node the node to transform
     * @return the transformed node
     */
    Node transform(Node node);
}
