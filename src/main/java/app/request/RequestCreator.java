package app.request;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import features.ApiFeature;
import parcel.ParcelReader;

public final class RequestCreator implements Parcelable.Creator {
    public static void writeRequest(ServiceRequest req, Parcel out, int flags) {
        int pos = androidx.emoji2.text.l_2.O(out, 20293);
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
        androidx.emoji2.text.l_2.L(out, 4, req.email, false);
        IBinder iBinder = req.apiMethod;
        if (iBinder != null) {
            int pos2 = androidx.emoji2.text.l_2.O(out, 5);
            out.writeStrongBinder(iBinder);
            androidx.emoji2.text.l_2.R(out, pos2);
        }
        androidx.emoji2.text.l_2.M(out, 6, req.scopes, flags, false);
        androidx.emoji2.text.l_2.J(out, 7, req.extras, false);
        androidx.emoji2.text.l_2.K(out, 8, req.account, flags, false);
        androidx.emoji2.text.l_2.M(out, 10, req.requested, flags, false);
        androidx.emoji2.text.l_2.M(out, 11, req.deprecated, flags, false);
        int expired = req.expired ? 1 : 0;
        out.writeInt(262156);
        out.writeInt(expired);
        int inAppScope = req.inAppScope;
        out.writeInt(262157);
        out.writeInt(inAppScope);
        int addConsentScope = req.addConsentScope ? 1 : 0;
        out.writeInt(262158);
        out.writeInt(addConsentScope);
        androidx.emoji2.text.l_2.L(out, 15, req.state, false);
        androidx.emoji2.text.l_2.R(out, pos);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validate = ParcelReader.validateHeader(parcel);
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
        ApiFeature[] requested = null;
        ApiFeature[] deprecated = null;
        String state = null;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001':
                    version = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    calledFrom = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0003':
                    authType = ParcelReader.readInt(parcel, header);
                    break;
                case '\u0004':
                    email = ParcelReader.readString(parcel, header);
                    break;
                case '\u0005':
                    apiMethod = ParcelReader.readBinder(parcel, header);
                    break;
                case '\u0006':
                    scopes = ParcelReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case '\u0007':
                    extras = ParcelReader.readBundle(parcel, header);
                    break;
                case '\b':
                    account = ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case '\n':
                    requested = ParcelReader.readTypedArray(parcel, header, ApiFeature.CREATOR);
                    break;
                case '\u000b':
                    deprecated = ParcelReader.readTypedArray(parcel, header, ApiFeature.CREATOR);
                    break;
                case '\f':
                    expired = ParcelReader.readBoolean(parcel, header);
                    break;
                case '\r':
                    inAppScope = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    addConsentScope = ParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    state = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validate);
        return new ServiceRequest(version, calledFrom, authType, email, apiMethod, scopes, extras, account, requested, deprecated, expired, inAppScope, addConsentScope, state);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
