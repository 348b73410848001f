/*
 * Starts one connect call on a background thread for the screen's bound service and the config the
 * game set.
 */
package ru.quarodex.andgalaxy;

/**
 * Connects the bound network service to the server the game set (the screen's setConfigRunnable).
 * The socket is opened off the main thread.
 */
final class SetStateRunnable implements Runnable {
    private final GalaxyScreen screen;

    SetStateRunnable(final GalaxyScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Both values are read once into locals, so later changes on the screen do not affect this
        // connect.
        final SvCListen listener = screen.listener;
        final ServerConfig config = screen.pendingConfig;
        // With no bound service or no config, nothing happens and no thread starts.
        if (listener == null || config == null) return;
        // A new named thread is started on every run, because connect can block on the network,
        // which Android does not allow on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.connect(config);
            }
        }, "Galaxy connect").start();
    }
}
