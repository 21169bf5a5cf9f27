/*
 * Wires the app's object graph, from the application singleton down to activity-retained,
 * activity, ViewModel, fragment, view and service components. Each Impl keeps references to its
 * parents, so deeper levels can reach singleton bindings. Network, preferences and
 * update-repository objects, and the retained lifecycle, are built lazily and only once through
 * DoubleCheck providers. Use cases, notification repositories and ViewModels are created fresh on
 * each request. Each builder rejects a null seed and refuses to build until its seed is set, and
 * ViewModels come from a class-keyed map of providers that draw on the singleton repository.
 */
package com.alberia.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.alberia.app.data.repository.UpdateRepositoryImpl;
import com.alberia.app.data.repository.UpdateRepositoryImpl_Factory;
import com.alberia.app.data.source.local.UpdateLocalDataSourceImpl_Factory;
import com.alberia.app.data.source.local.UpdatePreferences;
import com.alberia.app.data.source.local.UpdatePreferences_Factory;
import com.alberia.app.data.repository.notification.NotificationRepositoryImpl;
import com.alberia.app.data.repository.notification.NotificationRepositoryImpl_Factory;
import com.alberia.app.data.source.local.notification.NotificationLocalDataSourceImpl_Factory;
import com.alberia.app.data.source.remote.UpdateApiService;
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl;
import com.alberia.app.data.source.remote.UpdateRemoteDataSourceImpl_Factory;
import com.alberia.app.di.NetworkModule_ProvideGsonFactory;
import com.alberia.app.di.NetworkModule_ProvideOkHttpClientFactory;
import com.alberia.app.di.NetworkModule_ProvideRetrofitFactory;
import com.alberia.app.di.NetworkModule_ProvideUpdateApiServiceFactory;
import com.alberia.app.domain.usecase.AutoCheckUpdateUseCase_Factory;
import com.alberia.app.domain.usecase.CheckUpdateUseCase;
import com.alberia.app.domain.usecase.CheckUpdateUseCase_Factory;
import com.alberia.app.domain.usecase.GetUpdateLogUseCase_Factory;
import com.alberia.app.domain.usecase.IgnoreVersionUseCase_Factory;
import com.alberia.app.domain.usecase.notification.GetNotificationDisplayPreferenceUseCase_Factory;
import com.alberia.app.domain.usecase.notification.GetNotificationsUseCase_Factory;
import com.alberia.app.domain.usecase.notification.HideNotificationUseCase_Factory;
import com.alberia.app.domain.usecase.notification.SetNotificationDisplayPreferenceUseCase_Factory;
import com.alberia.app.domain.usecase.notification.ShowNotificationUseCase_Factory;
import com.alberia.app.domain.util.UpdateSourceManager_Factory;
import com.alberia.app.domain.util.VersionComparator_Factory;
import com.alberia.app.domain.validator.UpdateValidator_Factory;
import com.alberia.app.notification.NotificationHiderService;
import com.alberia.app.notification.NotificationHiderService_MembersInjector;
import com.alberia.app.ui.notification.NotificationViewModel_Factory;
import com.alberia.app.ui.notification.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.alberia.app.ui.update.UpdateLogViewModel_Factory;
import com.alberia.app.ui.update.UpdateLogViewModel_HiltModules;
import com.alberia.app.ui.update.UpdateViewModel_Factory;
import com.alberia.app.ui.update.UpdateViewModel_HiltModules;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The component tree behind DaggerAlberiaApplication_HiltComponents_SingletonC, written in the
 * shape Dagger generates: one Impl per component and one Builder per child component.
 */
public final class SingletonCImpl extends AlberiaApplication_HiltComponents.SingletonC {
  /**
   * The seed module holding the Application; every context binding here reads through it.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * A self-reference passed to child builders and read by the lambdas as their link to singleton
   * bindings.
   */
  public final SingletonCImpl singletonCImpl = this;

  /**
   * Each DoubleCheck provider creates its object on the first get and returns that same instance
   * afterwards, thread-safely, for the life of this component.
   */
  public final Provider<Gson> provideGsonProvider;

  public final Provider<OkHttpClient> provideOkHttpClientProvider;

  public final Provider<Retrofit> provideRetrofitProvider;

  public final Provider<UpdateApiService> provideUpdateApiServiceProvider;

  public final Provider<UpdatePreferences> updatePreferencesProvider;

  public final Provider<UpdateRemoteDataSourceImpl> updateRemoteDataSourceImplProvider;

  /**
   * Kept as a field because ViewModel providers and use cases below fetch the one update
   * repository from it.
   */
  public final Provider<UpdateRepositoryImpl> updateRepositoryImplProvider;

  public SingletonCImpl(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
    // The lambdas read sibling provider fields only when they are called, so the assignment order
    // here does not matter as long as nothing calls get before the constructor ends.
    this.provideGsonProvider = DoubleCheck.provider(() -> NetworkModule_ProvideGsonFactory.provideGson());
    this.provideOkHttpClientProvider = DoubleCheck.provider(() -> NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient());
    // Retrofit is built on the single OkHttpClient and Gson, so all API calls share one connection
    // pool and one JSON configuration.
    this.provideRetrofitProvider = DoubleCheck.provider(() -> NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideOkHttpClientProvider.get(), provideGsonProvider.get()));
    this.provideUpdateApiServiceProvider = DoubleCheck.provider(() -> NetworkModule_ProvideUpdateApiServiceFactory.provideUpdateApiService(provideRetrofitProvider.get()));
    // The preferences use the same Gson instance as network parsing.
    this.updatePreferencesProvider = DoubleCheck.provider(() -> UpdatePreferences_Factory.newInstance(applicationContext(), provideGsonProvider.get()));
    this.updateRemoteDataSourceImplProvider = DoubleCheck.provider(() -> UpdateRemoteDataSourceImpl_Factory.newInstance(provideUpdateApiServiceProvider.get(), updatePreferencesProvider.get()));
    // The repository and its source manager share one remote data source instance. The local data
    // source is built inline and exists only once because the repository itself is created once.
    this.updateRepositoryImplProvider = DoubleCheck.provider(() -> UpdateRepositoryImpl_Factory.newInstance(updateRemoteDataSourceImplProvider.get(), UpdateLocalDataSourceImpl_Factory.newInstance(updatePreferencesProvider.get()), UpdateSourceManager_Factory.newInstance(updateRemoteDataSourceImplProvider.get()), UpdateValidator_Factory.newInstance()));
  }

  public Context applicationContext() {
    // Each call goes back to the module instead of caching, and returns the context the component
    // was seeded with.
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  public NotificationRepositoryImpl notificationRepositoryImpl() {
    // Not scoped: every call builds a new repository over a new local data source.
    return NotificationRepositoryImpl_Factory.newInstance(NotificationLocalDataSourceImpl_Factory.newInstance(applicationContext()), applicationContext());
  }

  public CheckUpdateUseCase checkUpdateUseCase() {
    // A new use case per call, always over the one shared update repository.
    return CheckUpdateUseCase_Factory.newInstance(applicationContext(), updateRepositoryImplProvider.get(), VersionComparator_Factory.newInstance());
  }

  @Override
  public void injectAlberiaApplication(AlberiaApplication alberiaApplication) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Empty means no module asks to disable the fragment getContext fix.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this singleton component.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  /**
   * Builds the retained component from the SavedStateHandleHolder it is given.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // checkNotNull rejects null with a NullPointerException, and build throws
      // IllegalStateException if this setter was never called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  public static final class ActivityRetainedCImpl extends AlberiaApplication_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck gives one ActivityRetainedLifecycle per retained component, and
      // getActivityRetainedLifecycle returns that same object on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component built here links back to this retained component and to the
      // singleton.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Builds one activity component for a given activity under an existing retained component.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * The activity-level component: it supplies ViewModel factory data and child builders.
   */
  public static final class ActivityCImpl extends AlberiaApplication_HiltComponents.ActivityC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the ViewModel key set with a fresh ViewModel component builder; the keys mark which
      // ViewModel classes go through Hilt.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys are class-name strings from each KeyModule, and LazyClassKeyMap lets callers look
      // them up by Class without loading those classes up front.
      Map<String, Boolean> keys = new HashMap<>();
      keys.put(UpdateViewModel_HiltModules.KeyModule.provide(), true);
      keys.put(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true);
      keys.put(UpdateLogViewModel_HiltModules.KeyModule.provide(), true);
      return LazyClassKeyMap.<Boolean>of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Children of the activity component receive all three parents so they can reach any
      // enclosing binding.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Collects the two seeds that a ViewModel component requires before ViewModels are created from
   * its map.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ViewModelC build() {
      // Both the SavedStateHandle and the ViewModelLifecycle must have been supplied; if either is
      // missing, build throws IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * The ViewModel-level component, whose map turns each ViewModel class key into a provider of a
   * new instance.
   */
  public static final class ViewModelCImpl extends AlberiaApplication_HiltComponents.ViewModelC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      Map<String, javax.inject.Provider<ViewModel>> map = new HashMap<>();
      // Each lambda runs only when its ViewModel is requested. UpdateViewModel receives two
      // separate CheckUpdateUseCase objects, one directly and one inside AutoCheckUpdateUseCase,
      // both over the one shared repository.
      map.put(UpdateViewModel_HiltModules.KeyModule.provide(), () -> UpdateViewModel_Factory.newInstance(singletonCImpl.applicationContext(), singletonCImpl.checkUpdateUseCase(), AutoCheckUpdateUseCase_Factory.newInstance(singletonCImpl.updateRepositoryImplProvider.get(), singletonCImpl.checkUpdateUseCase()), IgnoreVersionUseCase_Factory.newInstance(singletonCImpl.updateRepositoryImplProvider.get()), singletonCImpl.updateRepositoryImplProvider.get()));
      map.put(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), () -> {
        // One new repository is made per NotificationViewModel and shared by all five of its use
        // cases.
        NotificationRepositoryImpl repository = singletonCImpl.notificationRepositoryImpl();
        return NotificationViewModel_Factory.newInstance(singletonCImpl.applicationContext(), GetNotificationsUseCase_Factory.newInstance(repository), HideNotificationUseCase_Factory.newInstance(repository), ShowNotificationUseCase_Factory.newInstance(repository), GetNotificationDisplayPreferenceUseCase_Factory.newInstance(repository), SetNotificationDisplayPreferenceUseCase_Factory.newInstance(repository));
      });
      // The update log reads from the same singleton repository as the update checks.
      map.put(UpdateLogViewModel_HiltModules.KeyModule.provide(), () -> UpdateLogViewModel_Factory.newInstance(GetUpdateLogUseCase_Factory.newInstance(singletonCImpl.updateRepositoryImplProvider.get())));
      // The keys here are the same three KeyModule values as in getViewModelKeys, so each listed
      // ViewModel has a provider.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no ViewModel here is built through an assisted factory.
      return Collections.<Class<?>, Object>emptyMap();
    }
  }

  /**
   * Builds a fragment component under a specific activity component; the fragment must be given
   * first.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  public static final class FragmentCImpl extends AlberiaApplication_HiltComponents.FragmentC {
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory data, so a fragment sees the same ViewModel keys
      // and gets fresh ViewModel builders from it.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * The builder for views inside fragments; it needs no parent references because the component it
   * builds has no bindings.
   */
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    public View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // The returned component has no bindings; the view is only checked for null and for having
      // been set.
      return new AlberiaApplication_HiltComponents.ViewWithFragmentC() {
      };
    }
  }

  public static final class ViewCBuilder implements ViewComponentBuilder {
    public View view;

    public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Like the fragment-hosted variant, this returns a component with no bindings once a view is
      // given.
      return new AlberiaApplication_HiltComponents.ViewC() {
      };
    }
  }

  /**
   * Builds the service component; the service must be supplied, or build throws
   * IllegalStateException.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonCImpl;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AlberiaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service component needs only the singleton for its one injection.
      return new ServiceCImpl(singletonCImpl);
    }
  }

  public static final class ServiceCImpl extends AlberiaApplication_HiltComponents.ServiceC {
    public final SingletonCImpl singletonCImpl;

    public ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectNotificationHiderService(NotificationHiderService service) {
      // Each injected NotificationHiderService gets its own new local data source built on the
      // application context.
      NotificationHiderService_MembersInjector.injectLocalDataSource(service, NotificationLocalDataSourceImpl_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }
  }
}
