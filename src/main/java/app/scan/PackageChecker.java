/*
 * Contract for one kind of package check: full scan or single package.
 */
package app.scan;

public interface PackageChecker {
    void scan();
    void checkPackage(String packageName);
}
