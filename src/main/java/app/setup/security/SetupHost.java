package app.setup.security;

/**
 * The activity that hosts the setup steps. Steps keep it in their field host and cast it to
 * SetupWizard.
 */
public interface SetupHost {
}
