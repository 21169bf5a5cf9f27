package com.alberia.app.ui.update;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.alberia.app.data.repository.UpdateRepositoryImpl;
import com.alberia.app.data.repository.UpdateRepositoryImpl_Factory;
import com.alberia.app.data.source.local.UpdateLocalDataSourceImpl;
import com.alberia.app.data.source.local.UpdateLocalDataSourceImpl_Factory;
import com.alberia.app.data.source.local.UpdatePreferences;
import com.alberia.app.data.source.local.UpdatePreferences_Factory;
import com.alberia.app.data.source.remote.UpdateApiService;
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl;
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl_Factory;
import com.alberia.app.di.NetworkModule_ProvideGsonFactory;
import com.alberia.app.di.NetworkModule_ProvideOkHttpClientFactory;
import com.alberia.app.di.NetworkModule_ProvideRetrofitFactory;
import com.alberia.app.di.NetworkModule_ProvideUpdateApiServiceFactory;
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase_Factory;
import com.alberia.app.domain.usecase.CheckUpdateUseCase_Factory;
import com.alberia.app.domain.usecase.GetUpdateLogUseCase_Factory;
import com.alberia.app.domain.usecase.IgnoreVersionUseCase_Factory;
import com.alberia.app.domain.util.UpdateSourceManager_Factory;
import com.alberia.app.domain.util.VersionComparator_Factory;
import com.alberia.app.domain.validator.UpdateValidator_Factory;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The update stack wired from its Hilt factories, as SingletonCImpl (singleton bindings) and
 * ViewModelCImpl (view-model map) wire it; used until the Hilt component is in the tree.
 */
final class UpdateGraph {
    final Provider<Context> contextProvider;
    final Provider<Gson> provideGsonProvider;
    final Provider<OkHttpClient> provideOkHttpClientProvider;
    final Provider<Retrofit> provideRetrofitProvider;
    final Provider<UpdateApiService> provideUpdateApiServiceProvider;
    final Provider<UpdatePreferences> updatePreferencesProvider;
    final Provider<UpdateRemoteDataSourceImpl> updateRemoteDataSourceImplProvider;
    final Provider<UpdateLocalDataSourceImpl> updateLocalDataSourceImplProvider;
    final Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;

    @SuppressWarnings({"unchecked", "rawtypes"})
    UpdateGraph(Context context) {
        // SingletonCImpl
        contextProvider = ApplicationContextModule_ProvideContextFactory.create(new ApplicationContextModule(context));
        provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
        provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create());
        provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(provideOkHttpClientProvider, provideGsonProvider));
        provideUpdateApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideUpdateApiServiceFactory.create(provideRetrofitProvider));
        updatePreferencesProvider = DoubleCheck.provider(UpdatePreferences_Factory.create(contextProvider, provideGsonProvider));
        updateRemoteDataSourceImplProvider = DoubleCheck.provider(UpdateRemoteDataSourceImpl_Factory.create(provideUpdateApiServiceProvider, updatePreferencesProvider));
        updateLocalDataSourceImplProvider = DoubleCheck.provider(UpdateLocalDataSourceImpl_Factory.create(updatePreferencesProvider));
        updateRepositoryImplProvider = DoubleCheck.provider(UpdateRepositoryImpl_Factory.create(
                (Provider) updateRemoteDataSourceImplProvider, (Provider) updateLocalDataSourceImplProvider,
                UpdateSourceManager_Factory.create(updateRemoteDataSourceImplProvider), UpdateValidator_Factory.create()));
    }

    // ViewModelCImpl: the providers behind getHiltViewModelMap()
    ViewModel updateViewModel() {
        CheckUpdateUseCase_Factory check = CheckUpdateUseCase_Factory.create(contextProvider, updateRepositoryImplProvider, VersionComparator_Factory.create());
        return UpdateViewModel_Factory.create(contextProvider, check,
                AutoCheckUpdateUseCase_Factory.create(updateRepositoryImplProvider, check),
                IgnoreVersionUseCase_Factory.create(updateRepositoryImplProvider),
                updateRepositoryImplProvider).get();
    }

    ViewModel updateLogViewModel() {
        return UpdateLogViewModel_Factory.create(GetUpdateLogUseCase_Factory.create(updateRepositoryImplProvider)).get();
    }
}
