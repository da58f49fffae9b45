/*
 * A static utility that executes a command line, collects its standard output in memory and turns
 * a nonzero exit or an I/O or interrupt error into ShellCommandException.
 */
package shell;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs a shell command and returns what it printed.
 */
public final class ShellCommand {
	private ShellCommand() {
	}

	/**
	 * @return the whole standard output, trailing newline included
	 */
	public static String run(String command) throws ShellCommandException {
		try {
			Process process = Runtime.getRuntime().exec(command);
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			try (InputStream in = process.getInputStream()) {
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1; ) {
					output.write(buffer, 0, n);
				}
			}
			// Output is read to its end before waiting so a full stdout pipe doesn't stall the
			// child; standard error is never read.
			if (process.waitFor() != 0) {
				throw new ShellCommandException("Command failed: " + command, null);
			}
			return output.toString();
		} catch (IOException | InterruptedException e) {
			throw new ShellCommandException("Unable to run: " + command, e);
		}
	}
}
