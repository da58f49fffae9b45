/*
 * Abstract main coroutine dispatcher that also offers Delay; subclasses supply the dispatching,
 * and neither constructor does anything itself.
 */
package app.base;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class BaseComponent extends MainCoroutineDispatcher implements Delay {

    public BaseComponent(DefaultConstructorMarker marker) {
    }

    public BaseComponent() {
        super();
    }

}
