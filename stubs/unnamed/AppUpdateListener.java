// Stands for the RuStore app-update SDK's install state listener (ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener); not served by any registry.
package unnamed;

/** Hears of an app update's install state while registered with the update manager. */
public interface AppUpdateListener {
}
