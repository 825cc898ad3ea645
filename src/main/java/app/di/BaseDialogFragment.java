package app.di;

import dialog.DialogEntryPoints;
import generated.GeneratedComponentOwner;

/**
 * Because this lists MoveApplicationInjector, a concrete subclass must also implement
 * inject(MoveApplication).
 */
public abstract class BaseDialogFragment implements DialogEntryPoints.DialogInjector,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2,
        GeneratedComponentOwner, MoveApplicationInjector {

}
