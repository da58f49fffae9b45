/*
 * Storage operations for security events: add one, read a page, count them.
 */
package app.security2;

import java.util.List;

public interface SecurityEventDao {
	void insert(SecurityEvent event);

	List<SecurityEvent> getEvents(long limit, long offset);

	long getCount();
}
