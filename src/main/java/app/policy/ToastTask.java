/*
 * Runs one of two UI actions chosen by kind: kind 0 reports a font retrieval failure to a callback
 * with messageId as its reason code, and any other kind shows messageId as a long toast on a
 * fragment.
 */
package app.policy;

import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

// kind 0: report a typeface failure, otherwise: show a toast on a setup fragment
public final class ToastTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int messageId;

    public ToastTask(final Object target, final int id, final int kind) {
        this.kind = kind;
        this.target = target;
        this.messageId = id;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.messageId);
                break;
            default:
                Fragment fragment = (Fragment)this.target;

                // requireContext throws if the fragment is not attached, so this kind must run
                // while the fragment is attached.
                Toast.makeText(fragment.requireContext(), this.messageId, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
