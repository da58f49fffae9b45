package app.security2;

public class SecurityEvent {
	/**
	 * Zero leaves the id to the database on insert.
	 */
	public long eventId;

	/**
	 * The severity of the event.
	 * 0 means none; 1 to 4 stand for NOT_SET, INFO, WARNING and ERROR.
	 */
	public int level;

	/**
	 * When the event happened.
	 */
	public long timestamp;

	/**
	 * The tag of the event.
	 */
	public String type;

	/**
	 * The data associated with this event, in the JSON format.
	 */
	public String details;
}
