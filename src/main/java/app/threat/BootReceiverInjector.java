/*
 * Fills the boot receiver's injected fields; the receiver calls it first in onReceive.
 */
package app.threat;

import com.telbevo.tdm.policy.threats.OnBootReceiver;

/**
 * Injection entry point for the threat OnBootReceiver; SingletonComponentBase implements it.
 */
public interface BootReceiverInjector {
    void inject(OnBootReceiver bootReceiver);
}
