package unnamed

/** Opens the system notification settings of the app. */
object OsAppNotificationSettingsAction : Action()
