package main;

import nu.veldezo.move.core.feature.main.MainActivity;

/**
 * MainActivity's members injector. The activity component implements it, and BaseActivity calls it
 * once, when the activity first has a context.
 */
public interface MainNavigator {
    void injectMainActivity(MainActivity mainActivity);
}
