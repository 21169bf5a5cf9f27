/*
 * Hilt module installed in SingletonComponent that maps the three update interfaces to their
 * implementations with @Binds. A request for UpdateRemoteDataSource, UpdateLocalDataSource or
 * UpdateRepository is met by the matching Impl class. The module is abstract because @Binds
 * methods have no body; each one only tells Dagger which implementation type stands for the
 * interface.
 */
package com.alberia.app.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alberia.app.data.repository.UpdateRepository;
import com.alberia.app.data.repository.UpdateRepositoryImpl;
import com.alberia.app.data.source.local.UpdateLocalDataSource;
import com.alberia.app.data.source.local.UpdateLocalDataSourceImpl;
import com.alberia.app.data.source.remote.UpdateRemoteDataSource;
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(value = {SingletonComponent.class})
@StabilityInferred(parameters = 1)
@dagger.Module
public abstract class DataModule {
    public static final int $stable = 0;
    
    public DataModule() {
        super();
    }
    
    @dagger.Binds
    public abstract UpdateRemoteDataSource bindUpdateRemoteDataSource(UpdateRemoteDataSourceImpl dataSource);
    
    @dagger.Binds
    public abstract UpdateLocalDataSource bindUpdateLocalDataSource(UpdateLocalDataSourceImpl dataSource);
    
    // Dagger builds the repository with UpdateRepositoryImpl's own factory, which needs both data
    // sources bound above.
    @dagger.Binds
    public abstract UpdateRepository bindUpdateRepository(UpdateRepositoryImpl repository);
}
