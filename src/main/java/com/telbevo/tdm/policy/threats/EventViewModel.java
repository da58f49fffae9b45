/*
 * Holds the event store handed in at construction so a screen can reach it.
 */
package com.telbevo.tdm.policy.threats;

import androidx.lifecycle.ViewModel;

import app.events.EventStore;

public class EventViewModel extends ViewModel {
    public EventStore eventDao;

    public EventViewModel(EventStore eventDao) {
        this.eventDao = eventDao;
    }
}
