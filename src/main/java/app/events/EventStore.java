/*
 * Reads, adds and clears threat events; reads arrive as observable LiveData.
 */
package app.events;

import androidx.lifecycle.LiveData;

import alerts.ThreatEvent;

import java.util.List;

public interface EventStore {
	LiveData<List<ThreatEvent>> getAll();

	void add(ThreatEvent event);

	void deleteAll();
}
