/*
 * Checked failure of ShellCommand.run; its cause is null for a nonzero exit.
 */
package shell;

public class ShellCommandException extends Exception {
	public ShellCommandException(String message, Throwable cause) {
		super(message, cause);
	}
}
