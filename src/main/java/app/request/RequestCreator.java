package app.request;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RequestCreator implements Parcelable.Creator {
    public static void writeRequest(ServiceRequest req, Parcel out, int flags) {
        int pos = SafeParcelWriter.beginObjectHeader(out);
        // Each int header is the field id combined with a payload size of 4 in the upper half.
        int version = req.version;
        out.writeInt(262145);
        out.writeInt(version);
        int calledFrom = req.calledFrom;
        out.writeInt(262146);
        out.writeInt(calledFrom);
        int authType = req.authType;
        out.writeInt(262147);
        out.writeInt(authType);
        SafeParcelWriter.writeString(out, 4, req.email, false);
        IBinder iBinder = req.apiMethod;
        if (iBinder != null) {
            SafeParcelWriter.writeIBinder(out, 5, iBinder, false);
        }
        SafeParcelWriter.writeTypedArray(out, 6, req.scopes, flags, false);
        SafeParcelWriter.writeBundle(out, 7, req.extras, false);
        SafeParcelWriter.writeParcelable(out, 8, req.account, flags, false);
        SafeParcelWriter.writeTypedArray(out, 10, req.requested, flags, false);
        SafeParcelWriter.writeTypedArray(out, 11, req.deprecated, flags, false);
        int expired = req.expired ? 1 : 0;
        out.writeInt(262156);
        out.writeInt(expired);
        int inAppScope = req.inAppScope;
        out.writeInt(262157);
        out.writeInt(inAppScope);
        int addConsentScope = req.addConsentScope ? 1 : 0;
        out.writeInt(262158);
        out.writeInt(addConsentScope);
        SafeParcelWriter.writeString(out, 15, req.state, false);
        SafeParcelWriter.finishObjectHeader(out, pos);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int calledFrom = 0;
        int authType = 0;
        boolean expired = false;
        int inAppScope = 0;
        boolean addConsentScope = false;
        String email = null;
        IBinder apiMethod = null;
        Scope[] scopes = null;
        Bundle extras = null;
        Account account = null;
        Feature[] requested = null;
        Feature[] deprecated = null;
        String state = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    calledFrom = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    authType = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                    apiMethod = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case '\u0006':
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case '\u0007':
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case '\b':
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    requested = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\u000b':
                    deprecated = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case '\f':
                    expired = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    inAppScope = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    addConsentScope = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    state = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequest(version, calledFrom, authType, email, apiMethod, scopes, extras, account, requested, deprecated, expired, inAppScope, addConsentScope, state);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
