package app.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import java.util.List;

/**
 * Field b holds a ThreatEventActivity for onChanged, a table name String for kind 0 in apply, and
 * a RoomDatabase for every other kind.
 */
public final class b_2 implements androidx.arch.core.util.Function, androidx.lifecycle.Observer {

    public final int a;
    public final Object b;

    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    // shows the threat events, or the empty state when there are none
    @Override
    public void onChanged(Object o) {
        ThreatEventActivity blaThreatEventActivity = (ThreatEventActivity) (this.b);
        // o must be a non-null List. The adapter takes the same list object, and isEmpty below
        // decides which views show.
        List e = (List) o;
        blaThreatEventActivity.adapter.events = e;
        blaThreatEventActivity.adapter.notifyDataSetChanged();
        if (!e.isEmpty()) {
            ((TextView) blaThreatEventActivity.binding.emptyText).setVisibility(View.GONE);
            ((ImageView) blaThreatEventActivity.binding.emptyImage).setVisibility(View.GONE);
            ((RecyclerView) blaThreatEventActivity.binding.recyclerView).setVisibility(View.VISIBLE);
        }
        else {
            ((TextView) blaThreatEventActivity.binding.emptyText).setVisibility(View.VISIBLE);
            ((ImageView) blaThreatEventActivity.binding.emptyImage).setVisibility(View.VISIBLE);
            ((RecyclerView) blaThreatEventActivity.binding.recyclerView).setVisibility(View.GONE);
        }
    }

    @Override
    public Object apply(Object o) {
        // Every kind other than 0 takes the default branch; both branches return null.
        switch (a) {
            default:
                RoomDatabase database = (RoomDatabase) b;
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) o;
                database.beginTransaction();
                return null;

            // Kind 0 hands the stored table name to execSQL on the argument.
            case 0:{
                String tableName = (String) b;
                db = (SupportSQLiteDatabase) o;
                db.execSQL(tableName);
                return null;
            }
        }
    }
}
