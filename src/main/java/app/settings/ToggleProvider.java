package app.settings;

import java.util.Set;

/**
 * Supplies a set of boolean toggle values.
 */
public interface ToggleProvider {
    /**
     * Gets the toggle values.
     * @return the set of toggle values
     */
    Set<Boolean> getToggles();
}
