package app.base;

import app.core.AbstractComponent;
import app.core.ComponentFeature;
import app.internal.ConstructorMarker;

public abstract class BaseComponent extends AbstractComponent implements ComponentFeature {

    /**
     * The marker argument is ignored, so both constructors do the same.
     */
    public BaseComponent(ConstructorMarker params) {
    }

    public BaseComponent() {
        super();
    }

}
