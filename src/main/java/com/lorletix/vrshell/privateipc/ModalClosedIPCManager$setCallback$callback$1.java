/*
 * A Runnable that calls onModalClosed on the ActivityCallbacks it was made with; the call happens
 * on whatever thread calls run.
 */
package com.lorletix.vrshell.privateipc;

import app.media.ActivityCallbacks;

/**
 * The callback that the modal-closed message runs.
 */
public final class ModalClosedIPCManager$setCallback$callback$1 implements Runnable {
    public final ActivityCallbacks callbacks;

    public ModalClosedIPCManager$setCallback$callback$1(ActivityCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        this.callbacks.onModalClosed();
    }
}
