/*
 * Keeps the application object as an Android Context in one final field, set at construction.
 */
package app.context;

import android.content.Context;

import app.di.BaseMoveApplication;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(
            final BaseMoveApplication application) {
        context = application;
    }
}
