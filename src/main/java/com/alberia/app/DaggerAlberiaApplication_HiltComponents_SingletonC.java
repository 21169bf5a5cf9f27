/*
 * Builds the root SingletonC. A caller gets a Builder from builder(), must supply an
 * ApplicationContextModule and then calls build(), which hands that module to SingletonCImpl. The
 * other module setters only null-check their argument and keep nothing.
 */
package com.alberia.app;

import com.alberia.app.di.NetworkModule;

import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.internal.Preconditions;

import java.util.Objects;

/**
 * The built SingletonC is the root of the component tree declared in
 * AlberiaApplication_HiltComponents.
 */
public final class DaggerAlberiaApplication_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    /**
     * The module passed here is null-checked and then dropped, so calling this setter does not
     * change the built component; networkModule behaves the same way.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Objects.requireNonNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Objects.requireNonNull(networkModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      Objects.requireNonNull(applicationContextModule);
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    /**
     * build fails through checkBuilderRequirement if applicationContextModule was never set, so
     * setting it first is the one required step.
     */
    public AlberiaApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }
}
