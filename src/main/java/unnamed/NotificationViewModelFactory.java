/*
 * Provider that builds a new NotificationViewModel on each get(). It takes the Android Context
 * from the component's source and pulls each dependency from its own ValueProvider.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.ui.notification.NotificationViewModel;

public final class NotificationViewModelFactory implements ValueProvider {
    public ViewModelFactory component;
    public ValueProvider messageProvider;
    public ValueProvider notifyRepoProvider;
    public ValueProvider pushProvider;
    public ValueProvider sessionProvider;
    public ValueProvider settingsProvider;

    @Override
    public final Object get() {
        Context context = ((EmojiInitializer) this.component.source).context;
        // component.source must be an EmojiInitializer. The constructor order fixes the wiring:
        // settingsProvider feeds the NotificationEntry parameter and messageProvider the
        // NotificationPreferenceUseCase, so field names do not match the types they supply.
        return new NotificationViewModel(context, (NotificationEntry) this.settingsProvider.get(), (NotificationRetryUseCase) this.notifyRepoProvider.get(), (NotificationUseCase) this.sessionProvider.get(), (NotificationPreferenceRetry) this.pushProvider.get(), (NotificationPreferenceUseCase) this.messageProvider.get());
    }
}
