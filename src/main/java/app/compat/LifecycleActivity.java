/*
 * Activity that acts as its own LifecycleOwner through a public LifecycleRegistry and routes key
 * events through KeyEventDispatcher. The registry gets its lifecycle events from ReportFragment,
 * injected in onCreate. Key events first go to dispatchBeforeHierarchy on the decor view. They
 * then go to KeyEventDispatcher, which calls back into superDispatchKeyEvent to reach the plain
 * Activity handling.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import androidx.core.view.KeyEventDispatcher;

/**
 * A plain Activity that owns its lifecycle registry and sends key events through KeyEventDispatcher.
 */
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
    public LifecycleRegistry registry = new LifecycleRegistry(this);

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets androidx report this activity's lifecycle events into the registry returned by
        // getLifecycle.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lowers the registry to CREATED before the state is saved, so observers see the activity
        // as no longer started from this point on.
        registry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /**
     * Passes the key event to the default {@code Activity} handling.
     */
    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        final View decorView = getWindow().getDecorView();
        // When dispatchBeforeHierarchy consumes the shortcut, the default Activity shortcut
        // handling is skipped.
        if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        final View decorView = getWindow().getDecorView();
        // dispatchBeforeHierarchy gets the first chance, then KeyEventDispatcher runs with this
        // activity as its component.
        final boolean consumed = decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event);
        // KeyEventDispatcher.dispatchKeyEvent calls superDispatchKeyEvent on this component, so
        // that method must go to Activity's own handling. Routing it back through this override
        // would recurse.
        if (consumed
                || KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event)) {
            return true;
        }
        return false;
    }

}
