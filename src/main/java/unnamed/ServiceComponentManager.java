package unnamed;

import android.app.Application;

import com.alberia.app.notification.NotificationHiderService;

import java.lang.invoke.VarHandle;

/**
 * Lazily builds the component builder for the notification service and caches it, so later calls
 * return the same instance. The builder is obtained from the service's Application, which must
 * itself be a GeneratedComponentManager.
 */
public final class ServiceComponentManager implements GeneratedComponentManager {

    public NotificationHiderService service;
    public ServiceComponentBuilder component;

    @Override
    public final Object generatedComponent() {
        ServiceComponentBuilder component = this.component;
        // A null cache is the only case that builds. After the first successful call the cached
        // builder is returned directly.
        if (component == null) {
            Application application = this.service.getApplication();
            boolean attached = application instanceof GeneratedComponentManager;
            Class applicationClass = application.getClass();
            if (attached) {
                // Looks up the ServiceEntryPoint on the application and takes its root
                // AppComponent to seed the builder.
                AppComponent a = ((AppComponent) (ServiceEntryPoint) AsnUtil.get(ServiceEntryPoint.class, application)).root;
                ServiceComponentBuilder dagger_hilt_android_internal_managers_serviceComponentManager_serviceComponentBuilderEntryPoint = new ServiceComponentBuilder();
                dagger_hilt_android_internal_managers_serviceComponentManager_serviceComponentBuilderEntryPoint.appComponent = a;
                // Publishes `appComponent` before the builder is cached and returned.
                VarHandle.storeStoreFence();
                this.component = dagger_hilt_android_internal_managers_serviceComponentManager_serviceComponentBuilderEntryPoint;
                return dagger_hilt_android_internal_managers_serviceComponentManager_serviceComponentBuilderEntryPoint;
            }
            // The application does not match the required type, so the failure is reported with
            // its class, and the method returns null instead of caching anything.
            Logger2.fail(applicationClass,
                    "Hilt service must be attached to an @HiltAndroidApp Application. Found: ");
            return null;
        }
        return component;
    }
}
