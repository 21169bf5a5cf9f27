/*
 * Declares suspend-style local storage for a Boolean hidden flag per notification id and for a
 * show-only-system-apps flag, with each result wrapped in Result. A flag can be saved as true or
 * false for an id or removed through a separate call. getAllHiddenStates returns the flags as a
 * String-to-Boolean map.
 */
package com.alberia.app.data.source.local.notification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.alberia.app.common.Result;

import java.util.Map;

public abstract interface NotificationLocalDataSource {
    Object getAllHiddenStates(Continuation<? super Result<? extends Map<String, Boolean>>> continuation);

    Object getNotificationHiddenState(String notificationId, Continuation<? super Result<Boolean>> continuation);

    Object getShowOnlySystemApps(Continuation<? super Result<Boolean>> continuation);

    Object removeNotificationHiddenState(String notificationId, Continuation<? super Result<Unit>> continuation);

    Object saveNotificationHiddenState(String notificationId, boolean hidden, Continuation<? super Result<Unit>> continuation);

    Object setShowOnlySystemApps(boolean showOnlySystemApps, Continuation<? super Result<Unit>> continuation);
}
