package app.di;

import generated.GeneratedComponentOwner;
import service.ServiceInjector;

/**
 * This has no body, so a concrete subclass must implement the methods of both listed interfaces.
 */
public abstract class BaseService implements GeneratedComponentOwner, ServiceInjector {
}
