/*
 * Value provider whose id decides what get returns from source. Id 0 returns the context of an
 * EmojiInitializer. Id 1 builds a new NotificationRepository from the context reached through a
 * nested ViewModelFactory. Other ids wrap a loader from a ValueSupplier in an UpdateLogViewModel.
 * source must hold the type its id expects, and ids 1 and above create a new object on every call.
 */
package unnamed;

import android.content.Context;

import com.alberia.app.ui.update.UpdateLogViewModel;

import java.lang.invoke.VarHandle;

public final class ViewModelFactory implements ValueProvider {
    public Object source;
    public final int id;

    public ViewModelFactory(int i) {
        this.id = i;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return ((EmojiInitializer) source).context;
            case 1: {
                Context context = ((EmojiInitializer) ((ViewModelFactory) source).source).context;
                NotificationRepository repository = new NotificationRepository();
                repository.context = context;
                // The provider points back at the repository, and the repository holds it wrapped
                // in a CachedProvider, so the two refer to each other.
                IndexedProvider provider = new IndexedProvider(28);
                provider.owner = repository;
                // Each fence orders the earlier field writes before the next store, so the
                // repository's context and provider are written before it is returned.
                VarHandle.storeStoreFence();
                repository.provider = new CachedProvider(provider);
                VarHandle.storeStoreFence();
                return repository;
            }
            default: {
                UpdateLogLoader loader = (UpdateLogLoader) ((ValueSupplier) source).get();
                return new UpdateLogViewModel(loader);
            }
        }
    }
}
