/*
 * Shows stored threat events in a vertical list and offers a menu action to clear them. onCreate
 * inflates the layout, checks that the three required views exist, and then binds them. It
 * subscribes a ThreatEventsObserver to all events from the EventViewModel's store. Selecting the
 * clear item starts a ClearEventsAndSetupTask on a new thread. That item is disabled while the
 * lock is enabled, and app notifications are cancelled on clear and on every resume.
 */
package com.telbevo.tdm.policy.threats;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.ClearEventsAndSetupTask;
import androidx.core.app.NotificationManagerCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.tdm.R;

import app.security.ThreatEventsObserver;

import app.events.EventStore;

import app.admin.lock.LockState;

import app.threat.EventAdapter;
import app.threat.InjectableActivity;

import views.ActivityThreatEventBinding;

public class ThreatEventActivity extends InjectableActivity {
    public EventStore eventDao;
    public ActivityThreatEventBinding binding;
    public EventAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set only when there is an action bar.
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            String title = actionBar.getThemedContext().getString(R.string.threat_events);
            actionBar.setTitle(title);
        }

        // The layout is inflated with no parent and left unattached, because setContentView
        // attaches its root later.
        View view = getLayoutInflater().inflate(R.layout.activity_threat_event, null, false);
        // Id of the view being looked up, reported if it is missing
        int id = R.id.events;
        // Each nested lookup first sets id to the view it is about to find. If the list is found
        // but status_ok_icon is missing, id still names status_ok_icon when control falls through
        // to the throw.
        RecyclerView events = view.findViewById(R.id.events);
        if (events != null) {
            id = R.id.status_ok_icon;
            ImageView statusOkIcon = view.findViewById(R.id.status_ok_icon);
            if (statusOkIcon != null) {
                id = R.id.status_ok_msg;
                TextView statusOkMsg = view.findViewById(R.id.status_ok_msg);
                if (statusOkMsg != null) {
                    // The root view is cast to ConstraintLayout, so a layout with any other root
                    // type throws ClassCastException here.
                    binding = new ActivityThreatEventBinding((ConstraintLayout) view, events, statusOkIcon, statusOkMsg);
                    events.setAdapter(adapter);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                    // Passing the activity as owner ties the subscription on getAll() to this
                    // activity's lifecycle.
                    new ViewModelProvider(this)
                        .get(EventViewModel.class)
                        .eventDao
                        .getAll()
                        .observe(this, new ThreatEventsObserver(this, 2));

                    setContentView(binding.root);
                    // Returning here is the only way to skip the exception below.
                    return;
                }
            }
        }
        // This is reached only when one of the three views is missing, and getResourceName turns
        // the recorded id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The clear item is handled only while eventDao is non-null; any other case returns false,
        // reporting the item as not handled.
        if ((item.getItemId() == R.id.clear) && eventDao != null) {
            // The clearing task runs on its own thread so the UI thread is not blocked.
            Thread deleteEvents = new Thread(new ClearEventsAndSetupTask(this, 3));
            deleteEvents.start();
            // Notifications are cancelled right after the thread starts, without waiting for the
            // task to finish.
            NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
            notificationHelper.cancelAll();
            return true;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The enabled state is recomputed each time the menu is prepared, from the lock flag's
        // value at that moment. findItem relies on event_menu from onCreateOptionsMenu containing
        // the clear item.
        if (LockState.getInstance().lockEnabled.get())
            menu.findItem(R.id.clear).setEnabled(false);
        else
            menu.findItem(R.id.clear).setEnabled(true);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground clears every notification this app has posted.
        NotificationManagerCompat notificationHelper = NotificationManagerCompat.from(this);
        notificationHelper.cancelAll();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_menu, menu);
        return true;
    }
}
