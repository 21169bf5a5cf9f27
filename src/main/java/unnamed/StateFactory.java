/*
 * Builds a TextClassificationHelper from its four arguments, casting each to the type the helper
 * field expects, so a mismatched argument throws ClassCastException. Each call also gives the
 * helper its own new Mutex, a mutable state starting at null, and a fresh pendingText object.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;

public final class StateFactory implements FourArgFunction
{
    @Override
    public final Object invoke(Object dispatcher, Object context, Object config, Object localeProvider)
    {
        Modifier2 dispatcher1 = (Modifier2) dispatcher;
        Context context1 = (Context) context;
        ConfigStore config1 = (ConfigStore) config;
        LocaleProvider localeProvider1 = (LocaleProvider) localeProvider;
        TextClassificationHelper service = new TextClassificationHelper();
        service.dispatcher = dispatcher1;
        service.context = context1;
        service.config = config1;
        service.localeProvider = localeProvider1;
        service.mutex = new Mutex();
        service.cacheState = StateUtils.mutableStateOf(null);
        service.pendingText = new Object();
        // Orders all the field writes above before the helper is returned and can be shared.
        VarHandle.storeStoreFence();
        return service;
    }
}
