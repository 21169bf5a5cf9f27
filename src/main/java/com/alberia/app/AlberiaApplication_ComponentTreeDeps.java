package com.alberia.app;

import dagger.hilt.internal.aggregatedroot.codegen._com_alberia_app_XianbeiApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import deps.AggregatedDeps;

import entrypoints.AggregatedEntryPoint;

import internal.Preconditions;

import modules.AggregatedModule;

import view.WindowInsetsHelper;

/**
 * The Hilt processor reads this annotation to assemble the component tree. rootDeps ties the tree
 * to the application root. Each defined component is listed with its builder, for example
 * ActivityComponent with ActivityComponentBuilder. SingletonComponent appears without a builder
 * entry. The entries must match the nested component classes in AlberiaApplication_HiltComponents,
 * or the tree will not line up.
 */
@ComponentTreeDeps(
    rootDeps = _com_alberia_app_XianbeiApplication.class,
    aggregatedDeps = {
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class,
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class,
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class,
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class,
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class,
        AggregatedDeps.class,
        AggregatedModule.class,
        WindowInsetsHelper.class,
        Preconditions.class,
        AggregatedEntryPoint.class
    },
    defineComponentDeps = {
        _dagger_hilt_android_components_ActivityComponent.class,
        _dagger_hilt_android_components_ActivityRetainedComponent.class,
        _dagger_hilt_android_components_FragmentComponent.class,
        _dagger_hilt_android_components_ServiceComponent.class,
        _dagger_hilt_android_components_ViewComponent.class,
        _dagger_hilt_android_components_ViewModelComponent.class,
        _dagger_hilt_android_components_ViewWithFragmentComponent.class,
        _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
        _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
        _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
        _dagger_hilt_components_SingletonComponent.class
    }
)
public final class AlberiaApplication_ComponentTreeDeps {
}
