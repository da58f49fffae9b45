/*
 * Serves two roles, chosen by the constructor arguments. As a LiveData observer it pushes a new
 * event list into the threat events screen. As a function it runs one database step on the
 * SupportSQLiteDatabase it is given. The kind and target must match, since both methods cast
 * target without checking and a mismatch throws ClassCastException.
 */
package app.security;

import android.view.View;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import java.util.List;

/**
 * Field target holds a ThreatEventActivity for onChanged, a table name String for kind 0 in apply,
 * and a RoomDatabase for every other kind.
 */
public final class ThreatEventsObserver implements androidx.arch.core.util.Function, androidx.lifecycle.Observer {

    /**
     * Selects the branch in apply; onChanged ignores it.
     */
    public final int kind;
    public final Object target;

    public ThreatEventsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // shows the threat events, or the empty state when there are none
    @Override
    public void onChanged(Object o) {
        // Throws ClassCastException if this observer was built for one of the database kinds.
        ThreatEventActivity activity = (ThreatEventActivity) (this.target);
        // o must be a non-null List. The adapter takes the same list object, and isEmpty below
        // decides which views show.
        List events = (List) o;
        activity.adapter.events = events;
        activity.adapter.notifyDataSetChanged();
        // Example: an empty list hides the list view and shows the empty text and image, while a
        // list of one event reverses all three.
        if (!events.isEmpty()) {
            activity.binding.emptyText.setVisibility(View.GONE);
            activity.binding.emptyImage.setVisibility(View.GONE);
            activity.binding.recyclerView.setVisibility(View.VISIBLE);
        }
        else {
            activity.binding.emptyText.setVisibility(View.VISIBLE);
            activity.binding.emptyImage.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public Object apply(Object o) {
        // Every kind other than 0 takes the default branch; both branches return null.
        switch (kind) {
            default:
                RoomDatabase database = (RoomDatabase) target;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                database.beginTransaction();
                return null;

            // Kind 0 hands the stored table name to execSQL on the argument.
            case 0:{
                // execSQL runs the stored string as one SQL statement against the database passed
                // in.
                String tableName = (String) target;
                db = (SupportSQLiteDatabase) o;
                db.execSQL(tableName);
                return null;
            }
        }
    }
}
