/*
 * Holds the activation status LiveData and the lock that showStatus posts under.
 */
package nfc.activation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ActivationViewModel extends ViewModel {
    public MutableLiveData<String> message = null;
    public Object lock = new Object();
}
