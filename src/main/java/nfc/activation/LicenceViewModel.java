/*
 * Shares the activated SignedLicence between fragments of one activity.
 */
package nfc.activation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LicenceViewModel extends ViewModel {
    public MutableLiveData<SignedLicence> licence;
}
