/*
 * Click listener that forwards every view click to the fragment's submit method; the view argument
 * is ignored.
 */
package app.setup.security;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {

    public final UserLockFragment delegate;

    public DelegatingClickListener(UserLockFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View v) {
        delegate.submit();
    }
}
