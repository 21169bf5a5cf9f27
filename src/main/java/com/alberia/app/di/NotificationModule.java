/*
 * Hilt module in SingletonComponent that binds NotificationLocalDataSource to
 * NotificationLocalDataSourceImpl and NotificationRepository to NotificationRepositoryImpl. Code
 * that injects either interface receives the implementation built by its factory. The @Binds
 * methods have no bodies; Dagger uses them only to stand each implementation in for its interface.
 */
package com.alberia.app.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alberia.app.data.repository.notification.NotificationRepository;
import com.alberia.app.data.repository.notification.NotificationRepositoryImpl;
import com.alberia.app.data.source.local.notification.NotificationLocalDataSource;
import com.alberia.app.data.source.local.notification.NotificationLocalDataSourceImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(value = {SingletonComponent.class})
@StabilityInferred(parameters = 1)
@dagger.Module
public abstract class NotificationModule {
    public static final int $stable = 0;
    
    public NotificationModule() {
        super();
    }
    
    @dagger.Binds
    public abstract NotificationLocalDataSource bindNotificationLocalDataSource(NotificationLocalDataSourceImpl dataSource);
    
    // The repository implementation needs the local data source bound just above.
    @dagger.Binds
    public abstract NotificationRepository bindNotificationRepository(NotificationRepositoryImpl repository);
}
