/*
 * Declares suspend-style access to a list of NotificationItem, to per-id hidden flags and to a
 * show-only-system-apps flag. Each method takes a Kotlin Continuation and returns Object, the form
 * a suspend function takes in Java: it returns either the value or a suspension marker, and later
 * resumes with a Result.
 */
package com.alberia.app.data.repository.notification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.alberia.app.common.Result;
import com.alberia.app.notification.NotificationItem;

import java.util.List;
import java.util.Map;

public abstract interface NotificationRepository {
    Object getNotificationHiddenState(String notificationId, Continuation<? super Result<Boolean>> continuation);

    /**
     * Unlike the single-id lookup above, this returns all flags at once as a String-to-Boolean map
     * inside the Result.
     */
    Object getNotificationHiddenStates(Continuation<? super Result<? extends Map<String, Boolean>>> continuation);

    Object getNotifications(Continuation<? super Result<? extends List<NotificationItem>>> continuation);

    Object getShowOnlySystemApps(Continuation<? super Result<Boolean>> continuation);

    Object hideNotification(String notificationId, Continuation<? super Result<Unit>> continuation);

    Object setShowOnlySystemApps(boolean showOnlySystemApps, Continuation<? super Result<Unit>> continuation);

    Object showNotification(String notificationId, Continuation<? super Result<Unit>> continuation);
}
