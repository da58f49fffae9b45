package app.policy;

import android.widget.Toast;

import app.font.TypefaceCallback;
import app.setup.install.InstallFragment;

import java.util.concurrent.ExecutorService;

// kind 0: report a typeface failure, otherwise: show a toast on the install fragment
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
                ((TypefaceCallback) this.target).onTypefaceFailed(this.messageId);
                break;
            default:
                InstallFragment installFragment = (InstallFragment)this.target;
                ExecutorService executor = InstallFragment.executor;

                Toast.makeText(installFragment.requireContext(), this.messageId, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
