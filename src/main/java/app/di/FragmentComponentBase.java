package app.di;

import app.setup.security.SetupCompleteListener;

/**
 * FragmentInjector extends this and must implement every method these interfaces declare.
 */
public abstract class FragmentComponentBase implements SetupCompleteListener, x5.a_2.b_2, z5.a_2 {

}
