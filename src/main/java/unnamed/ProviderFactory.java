/*
 * Dependency provider whose kind picks what get builds, making a new object on every call. Kind 0
 * makes a CheckUpdateUseCase from a Context reached through thirdProvider and the UpdateRepository
 * from firstProvider. Any other kind makes an UpdateRepositoryImpl from the three providers'
 * values in order. The providers must be assigned before get and must supply the types the casts
 * expect.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class ProviderFactory implements InstanceProvider {
    public InstanceProvider firstProvider;
    public InstanceProvider secondProvider;
    public InstanceProvider thirdProvider;
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // For kind 0, thirdProvider is not called; it must be a ViewModelFactory whose
                // source is an EmojiInitializer holding the Context.
                Context context = ((EmojiInitializer) ((ViewModelFactory) thirdProvider).source).context;
                Object obj = firstProvider.get();
                UpdateRepository updateRepository = (UpdateRepository) obj;
                UpdateDependency updateDependency = (UpdateDependency) secondProvider.get();
                // Both values are checked for null through getClass, so a null from either
                // provider throws before anything is built.
                updateRepository.getClass();
                updateDependency.getClass();
                CheckUpdateUseCase checkUpdateUseCase = new CheckUpdateUseCase();
                checkUpdateUseCase.context = context;
                checkUpdateUseCase.repository = updateRepository;
                // Orders the field writes before the new object is returned.
                VarHandle.storeStoreFence();
                return checkUpdateUseCase;
            // Every kind other than 0 lands here, taking the remote, local and fallback sources
            // from the first, second and third provider.
            default:
                Object remoteObj = firstProvider.get();
                ViewModelHolder viewModelHolder = (ViewModelHolder) remoteObj;
                UpdateLocalDataSource localDataSource = (UpdateLocalDataSource) secondProvider.get();
                UpdateFallbackSource fallbackSource = (UpdateFallbackSource) thirdProvider.get();
                viewModelHolder.getClass();
                localDataSource.getClass();
                fallbackSource.getClass();
                UpdateRepositoryImpl updateRepositoryImpl = new UpdateRepositoryImpl();
                updateRepositoryImpl.remoteSource = viewModelHolder;
                updateRepositoryImpl.localSource = localDataSource;
                updateRepositoryImpl.fallbackSource = fallbackSource;
                VarHandle.storeStoreFence();
                return updateRepositoryImpl;
        }
    }
}
