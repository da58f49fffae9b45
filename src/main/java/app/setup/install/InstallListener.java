package app.setup.install;

// Progress callback of the file copy step (FileCopyTask).
public interface InstallListener {
}
