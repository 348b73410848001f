package unnamed

/** Opens the system settings of the app. */
object OsAppSettingsAction : Action()
