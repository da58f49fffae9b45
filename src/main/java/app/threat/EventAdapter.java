/*
 * Binds a list of ThreatEvent objects to rows of item_threat_event; the threat events screen swaps
 * in new lists and calls notifyDataSetChanged.
 */
package app.threat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevo.tdm.R;

import alerts.ThreatEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored threat events, one row each with the threat, its description and its time.
 */
public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {
	/**
	 * Starts empty so the count is zero before the first data arrives; every entry must be a
	 * ThreatEvent or binding throws.
	 */
	public List events = new ArrayList();

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final TextView threat;
		public final TextView description;
		public final TextView time;

		public ViewHolder(View view) {
			super(view);
			threat = view.findViewById(R.id.event_threat);
			description = view.findViewById(R.id.event_description);
			time = view.findViewById(R.id.event_time);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to the parent itself.
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_threat_event, parent, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		ThreatEvent event = (ThreatEvent) events.get(position);
		holder.threat.setText(event.threat);
		holder.description.setText(event.description);
		// time is already a formatted string and is shown as stored.
		holder.time.setText(event.time);
	}

	@Override
	public int getItemCount() {
		return events.size();
	}
}
