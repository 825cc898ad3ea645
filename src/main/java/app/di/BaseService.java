/*
 * Abstract base with no body joining GeneratedComponent and ServiceInjector.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import service.ServiceInjector;

public abstract class BaseService implements GeneratedComponent, ServiceInjector {
}
