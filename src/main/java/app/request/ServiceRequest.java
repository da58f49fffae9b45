/*
 * A record whose final fields are filled once through the constructor and are only read
 * afterwards.
 */
package app.request;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/**
 * The request that RequestCreator writes to and reads from a parcel.
 */
public final class ServiceRequest {
    public final int version;
    public final int calledFrom;
    public final int authType;
    public final String email;
    public final IBinder apiMethod;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] requested;
    public final Feature[] deprecated;
    public final boolean expired;
    public final int inAppScope;
    public final boolean addConsentScope;
    public final String state;

    /**
     * The parameters map one to one onto the fields in declaration order, and nothing is
     * validated, so nulls pass through.
     */
    public ServiceRequest(int version, int calledFrom, int authType, String email, IBinder apiMethod,
            Scope[] scopes, Bundle extras, Account account, Feature[] requested, Feature[] deprecated,
            boolean expired, int inAppScope, boolean addConsentScope, String state) {
        // References are stored as given, so the arrays and the Bundle are shared with the caller
        // and can still change under this object.
        this.version = version;
        this.calledFrom = calledFrom;
        this.authType = authType;
        this.email = email;
        this.apiMethod = apiMethod;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.requested = requested;
        this.deprecated = deprecated;
        this.expired = expired;
        this.inAppScope = inAppScope;
        this.addConsentScope = addConsentScope;
        this.state = state;
    }
}
