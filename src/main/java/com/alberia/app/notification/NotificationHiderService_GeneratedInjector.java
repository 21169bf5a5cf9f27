/*
 * Declares the entry point, installed in Hilt's service component, through which the service
 * component injects NotificationHiderService.
 */
package com.alberia.app.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationHiderService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NotificationHiderService_GeneratedInjector {
  /**
   * Called by Hilt_NotificationHiderService.inject with the service itself.
   */
  void injectNotificationHiderService(NotificationHiderService service);
}
