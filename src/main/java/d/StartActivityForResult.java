/*
 * An activity result contract that launches exactly the Intent it is given and reports the result
 * code and returned Intent together as one ActivityResult.
 */
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Passes the input Intent through unchanged and wraps whatever comes back in an ActivityResult.
 */
public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context,  Intent input) {
        // Both checks throw on null, so a null input fails here even though that parameter carries
        // no @NonNull annotation.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "input");
        return input;
    }

    @SuppressWarnings("UnknownNullness")
    @Override
    public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
        // The intent may be null; it is stored as given together with the result code.
        return new ActivityResult(resultCode, intent);
    }

}
