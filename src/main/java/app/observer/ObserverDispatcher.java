/*
 * Adapts a Kotlin one-argument function into a LiveData Observer. Each value passed to onChanged
 * goes unchanged to the stored consumer, and whatever the consumer returns is discarded. The type
 * code given at construction selects a switch case. In every case the consumer is invoked exactly
 * once with the same value, so the cases differ only in which fragment class's Companion they read
 * beforehand. Reading a Companion static field makes the JVM initialize that fragment class if it
 * has not been initialized yet.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.sportid.BaseSportIdActivity;

import kotlin.jvm.functions.Function1;

import nu.veldezo.sportid.image.ImageActivity;
import nu.veldezo.sportid.image.MaterialImageFragment;
import nu.veldezo.sportid.image.VeldezoImageFragment;
import nu.veldezo.sportid.login.LoginActivity;
import nu.veldezo.sportid.login.MaterialLoginFragment;
import nu.veldezo.sportid.login.VeldezoLoginFragment;
import nu.veldezo.sportid.password.change.ChangePasswordActivity;
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment;
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment;
import nu.veldezo.sportid.register.MaterialRegisterFragment;
import nu.veldezo.sportid.register.RegisterActivity;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class ObserverDispatcher implements Observer {
    /**
     * Receives each changed value as is, including null if the LiveData holds null; its return
     * value is ignored.
     */
    public final Function1 consumer;
    /**
     * Only selects a switch case; it is final, so an observer keeps the same branch for its whole
     * life.
     */
    public final int type;

    public ObserverDispatcher(int i, Function1 function1) {
        this.type = i;
        this.consumer = function1;
    }

    /**
     * LiveData calls this on the main thread each time the observed value changes while the owner
     * is active, so the consumer also runs on the main thread.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each case touches the owning screen's static state before forwarding the value
        switch (this.type) {
            // Cases 0 through 3 read no Companion and go straight to the consumer.
            case 0:
                Function1 function1 = this.consumer;
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.consumer;
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.consumer;
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.consumer;
                function14.invoke(obj);
                return;
            // Cases 4 and 5 read the Material and Veldezo image fragment Companions respectively
            // before forwarding.
            case 4:
                Function1 function15 = this.consumer;
                MaterialImageFragment.Companion companion5 = MaterialImageFragment.Companion;
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.consumer;
                VeldezoImageFragment.Companion companion6 = VeldezoImageFragment.Companion;
                function16.invoke(obj);
                return;
            // Case 6 forwards directly, with no Companion read.
            case 6:
                Function1 function17 = this.consumer;
                function17.invoke(obj);
                return;
            // Cases 7 and 8 both read MaterialLoginFragment's Companion and are identical in
            // effect, so either code gives the same behaviour.
            case 7:
                Function1 function18 = this.consumer;
                MaterialLoginFragment.Companion companion8 = MaterialLoginFragment.Companion;
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.consumer;
                MaterialLoginFragment.Companion companion9 = MaterialLoginFragment.Companion;
                function19.invoke(obj);
                return;
            // Case 9 is the Veldezo counterpart of the two login cases above.
            case 9:
                Function1 function110 = this.consumer;
                VeldezoLoginFragment.Companion companion10 = VeldezoLoginFragment.Companion;
                function110.invoke(obj);
                return;
            // Case 10 forwards directly, like cases 0 to 3.
            case 10:
                Function1 function111 = this.consumer;
                function111.invoke(obj);
                return;
            // Case 11 reads the Material change-password Companion, while cases 12 and 13 both
            // read the Veldezo one.
            case 11:
                Function1 function112 = this.consumer;
                MaterialChangePasswordFragment.Companion companion12 = MaterialChangePasswordFragment.Companion;
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.consumer;
                VeldezoChangePasswordFragment.Companion companion13 = VeldezoChangePasswordFragment.Companion;
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.consumer;
                VeldezoChangePasswordFragment.Companion companion14 = VeldezoChangePasswordFragment.Companion;
                function114.invoke(obj);
                return;
            // Cases 14 and 15 read the Material and Veldezo forgot-password Companions before
            // forwarding.
            case 14:
                Function1 function115 = this.consumer;
                MaterialForgotPasswordFragment.Companion companion15 = MaterialForgotPasswordFragment.Companion;
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.consumer;
                VeldezoForgotPasswordFragment.Companion companion16 = VeldezoForgotPasswordFragment.Companion;
                function116.invoke(obj);
                return;
            // Cases 16 through 20 all read MaterialRegisterFragment's Companion and behave the
            // same, so any of these codes can be used interchangeably.
            case 16:
                Function1 function117 = this.consumer;
                MaterialRegisterFragment.Companion companion17 = MaterialRegisterFragment.Companion;
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.consumer;
                MaterialRegisterFragment.Companion companion18 = MaterialRegisterFragment.Companion;
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.consumer;
                MaterialRegisterFragment.Companion companion19 = MaterialRegisterFragment.Companion;
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.consumer;
                MaterialRegisterFragment.Companion companion20 = MaterialRegisterFragment.Companion;
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.consumer;
                MaterialRegisterFragment.Companion companion21 = MaterialRegisterFragment.Companion;
                function121.invoke(obj);
                return;
            // Cases 21 and 22 forward directly without reading a Companion.
            case 21:
                Function1 function122 = this.consumer;
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.consumer;
                function123.invoke(obj);
                return;
            // Cases 23 through 26 read VeldezoRegisterFragment's Companion, exactly as the default
            // branch below does.
            case 23:
                Function1 function124 = this.consumer;
                VeldezoRegisterFragment.Companion companion24 = VeldezoRegisterFragment.Companion;
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.consumer;
                VeldezoRegisterFragment.Companion companion25 = VeldezoRegisterFragment.Companion;
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.consumer;
                VeldezoRegisterFragment.Companion companion26 = VeldezoRegisterFragment.Companion;
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.consumer;
                VeldezoRegisterFragment.Companion companion27 = VeldezoRegisterFragment.Companion;
                function127.invoke(obj);
                return;
            // Any type not listed above, including negative values and values from 27 up, lands
            // here and is handled like the Veldezo register cases.
            default:
                // The consumer still receives obj unchanged here, so an unrecognised type code
                // never drops a value.
                Function1 function128 = this.consumer;
                VeldezoRegisterFragment.Companion companion28 = VeldezoRegisterFragment.Companion;
                function128.invoke(obj);
                return;
        }
    }
}
