package app.di;

/**
 * ActivityRetainedComponentImpl extends this and must implement every method these interfaces
 * declare.
 */
public abstract class ActivityRetainedComponentBase implements u5.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, z5.a_2 {
}
