/*
 * Plain row object that EventStoreImpl binds into inserts and fills back from query results.
 */
package alerts;

/**
 * One row of the Event table in the "events" database: a threat that was reported.
 */
public class ThreatEvent {
	/**
	 * Zero leaves the id to the database on insert.
	 */
	public long eventId;

	/**
	 * When the threat was reported, as text.
	 */
	public String time;

	/**
	 * Boxed so that a missing type is stored and read back as NULL.
	 */
	public Integer type;

	/**
	 * The title of the threat.
	 */
	public String threat;

	public String description;

	public String packageName;

	public String reason;
}
