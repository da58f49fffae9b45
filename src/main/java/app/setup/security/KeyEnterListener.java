/*
 * Key listener that submits a lock step when Enter is released. Code 0 targets AdminLockFragment,
 * and any other code targets UserLockFragment.
 */
package app.setup.security;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.datepicker.SetupStep;

public final class KeyEnterListener implements View.OnKeyListener {
    public final int action;
    public final Object target;

    public KeyEnterListener(SetupStep step, int action) {
        this.action = action;
        this.target = step;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean result = false;
        switch (action) {
            case 0:
                AdminLockFragment fragment = ((AdminLockFragment)this.target);
                // Only the key-up of Enter counts, so one press submits once rather than on both
                // key-down and key-up.
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // firstEntry is read before submit changes it. On the first pass true is
                    // returned and the key is consumed; on the confirmation pass false is returned
                    // and the event goes on.
                    boolean firstEntry = fragment.firstEntry;
                    fragment.submit();
                    result = firstEntry;
                }
                break;
            default:
                UserLockFragment userLockFragment = ((UserLockFragment)this.target);
                if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Same rule as code 0, applied to the user lock step.
                    boolean firstEntry = userLockFragment.firstEntry;
                    userLockFragment.submit();
                    result = firstEntry;
                }
                break;
        }
        return result;
    }
}
