/*
 * Fills the package replaced receiver's injected fields; it is called first in onReceive.
 */
package app.threat;

import com.telbevo.tdm.policy.threats.PackageReplacedReceiver;

/**
 * Injection entry point for PackageReplacedReceiver; SingletonComponentBase implements it.
 */
public interface PackageReplacedInjector {
    void inject(PackageReplacedReceiver receiver);
}
