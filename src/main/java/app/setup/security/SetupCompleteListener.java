/*
 * Callback interface that is handed the completion fragment when setup completes.
 */
package app.setup.security;

public interface SetupCompleteListener {

    void onSetupComplete(SetupCompleteFragment fragment);
}
