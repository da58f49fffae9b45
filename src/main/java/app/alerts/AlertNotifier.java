/*
 * A single callback that takes a title and a message to present.
 */
package app.alerts;

/**
 * Receives a threat or alert to show to the user.
 */
public interface AlertNotifier {
    void show(String title, String message);
}
