/*
 * Parcelable wrapper around a result-receiver binder. Reading from a parcel resolves the binder to
 * a same-process object or a proxy; writing lazily creates a LocalReceiverStub when none exists
 * and writes its binder. onReceiveResult is an empty hook for subclasses.
 */
package app.os.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ParcelableResultReceiver> CREATOR = new Parcelable.Creator<ParcelableResultReceiver>() {
        @Override
        public final ParcelableResultReceiver createFromParcel(Parcel parcel) {
            return new ParcelableResultReceiver(parcel);
        }

        @Override
        public final ParcelableResultReceiver[] newArray(int size) {
            return new ParcelableResultReceiver[size];
        }
    };
    public ResultReceiverBinder receiver;

    public ParcelableResultReceiver(Parcel parcel) {
        // A null binder leaves receiver null; writeToParcel later replaces it with a fresh
        // LocalReceiverStub.
        IBinder binder = parcel.readStrongBinder();
        ResultReceiverBinder remote;
        if (binder == null) {
            remote = null;
        } else {
            // Use the local object when the binder lives in this process, otherwise wrap it in a proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            remote = local instanceof ResultReceiverBinder
                    ? (ResultReceiverBinder) local
                    : new ResultReceiverBinder.Stub.Proxy(binder);
        }
        this.receiver = remote;
    }

    @Override
    public final int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Synchronizing makes concurrent writes create at most one stub, so every parcel carries
        // the same binder.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new LocalReceiverStub();
            }
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    /**
     * Inner, not static, so each stub keeps a reference to its enclosing receiver.
     */
    public final class LocalReceiverStub extends ResultReceiverBinder.Stub {
    }
}
