/*
 * Extends the AndroidX activity result contract. Subclasses build the launch Intent and parse the
 * returned result. The default getSynchronousResult only checks that context is non-null and
 * returns null, so every input goes through an activity launch unless a subclass overrides it.
 */
package d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityResultContract<I, O> extends androidx.activity.result.contract.ActivityResultContract<I, O> {

    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T t) {
            this.value = t;
        }
    }

    @NonNull
    public abstract Intent createIntent(@NonNull Context context, @SuppressLint("UnknownNullness") I input);

    @Nullable
    public androidx.activity.result.contract.ActivityResultContract.SynchronousResult<O> getSynchronousResult(@NonNull Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        // Throws for a null context even though the method returns null in every case.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    @SuppressWarnings("UnknownNullness")
    public abstract O parseResult(int resultCode, @Nullable Intent intent);

}
