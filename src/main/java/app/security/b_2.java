package app.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.tdm.policy.threats.ThreatEventActivity;

import java.util.List;

/**
 * Field b holds a ThreatEventActivity for onChanged, a table name String for kind 0 in apply, and
 * a p_2 for every other kind.
 */
public final class b_2 implements n.a_2, androidx.lifecycle.Observer {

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
        blaThreatEventActivity.adapter.a.b();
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
                p_2 database = (p_2) b;
                h1.b_2 db = (h1.b_2) o;
                database.i();
                return null;

            // Kind 0 hands the stored table name to l on the argument.
            case 0:{
                String tableName = (String) b;
                db = (h1.b_2) o;
                db.l(tableName);
                return null;
            }
        }
    }
}
