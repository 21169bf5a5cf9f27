package com.alberia.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlberiaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AlberiaApplication_GeneratedInjector {
  /**
   * SingletonC implements this interface, and Hilt_AlberiaApplication casts the generated
   * component to it to inject the application.
   */
  void injectAlberiaApplication(AlberiaApplication alberiaApplication);
}
