/*
 * Builds NotificationViewModel instances for Dagger from six providers: a Context and five
 * notification use cases. The providers are stored at construction, and each get() call asks every
 * provider for a value, casts it and passes it to newInstance, which calls the ViewModel
 * constructor. create() and newInstance() let generated wiring build the factory or the ViewModel
 * directly.
 */
package com.alberia.app.ui.notification;

import javax.inject.Provider;

import android.content.Context;

import com.alberia.app.domain.usecase.notification.GetNotificationDisplayPreferenceUseCase;
import com.alberia.app.domain.usecase.notification.GetNotificationsUseCase;
import com.alberia.app.domain.usecase.notification.HideNotificationUseCase;
import com.alberia.app.domain.usecase.notification.SetNotificationDisplayPreferenceUseCase;
import com.alberia.app.domain.usecase.notification.ShowNotificationUseCase;

public final class NotificationViewModel_Factory implements Provider {

    /**
     * Raw Provider types mean a provider of the wrong type is only caught by the cast in get(), as
     * a ClassCastException.
     */
    public final Provider contextProvider;
    public final Provider getNotificationsUseCaseProvider;
    public final Provider hideNotificationUseCaseProvider;
    public final Provider showNotificationUseCaseProvider;
    public final Provider getNotificationDisplayPreferenceUseCaseProvider;
    public final Provider setNotificationDisplayPreferenceUseCaseProvider;

    /**
     * Parameter order must match the field order and the argument order in newInstance; swapping
     * two providers compiles but fails in get().
     */
    public NotificationViewModel_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        this.contextProvider = provider;
        this.getNotificationsUseCaseProvider = provider2;
        this.hideNotificationUseCaseProvider = provider3;
        this.showNotificationUseCaseProvider = provider4;
        this.getNotificationDisplayPreferenceUseCaseProvider = provider5;
        this.setNotificationDisplayPreferenceUseCaseProvider = provider6;
    }

    @Override
    public NotificationViewModel get() {
        // No caching happens here: every call fetches fresh values and returns a new ViewModel, so
        // any reuse depends on the caller.
        return newInstance(
                (Context) this.contextProvider.get(),
                (GetNotificationsUseCase) this.getNotificationsUseCaseProvider.get(),
                (HideNotificationUseCase) this.hideNotificationUseCaseProvider.get(),
                (ShowNotificationUseCase) this.showNotificationUseCaseProvider.get(),
                (GetNotificationDisplayPreferenceUseCase) this.getNotificationDisplayPreferenceUseCaseProvider.get(),
                (SetNotificationDisplayPreferenceUseCase) this.setNotificationDisplayPreferenceUseCaseProvider.get()
        );
    }

    public static NotificationViewModel_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6) {
        return new NotificationViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Argument order is context, get, hide, show, then the get and set display preference use
     * cases, matching the constructor.
     */
    public static NotificationViewModel newInstance(Context context, GetNotificationsUseCase getNotificationsUseCase, HideNotificationUseCase hideNotificationUseCase, ShowNotificationUseCase showNotificationUseCase, GetNotificationDisplayPreferenceUseCase getNotificationDisplayPreferenceUseCase, SetNotificationDisplayPreferenceUseCase setNotificationDisplayPreferenceUseCase) {
        return new NotificationViewModel(context, getNotificationsUseCase, hideNotificationUseCase, showNotificationUseCase, getNotificationDisplayPreferenceUseCase, setNotificationDisplayPreferenceUseCase);
    }
}
