package unnamed

/**
 * NotificationViewModel's companion; it holds nothing the view model reads.
 */
class NotificationCompanion
