package com.app.desktop.services.update;

import com.narrowteq.services.ctfu.CfuResponse;

import javax.swing.SwingUtilities;

/**
 * The check's background work: asks the update service, then hands the response to the checker's
 * listener on the event thread.
 */
class UpdateCheckRunner implements Runnable {

    final UpdateChecker checker;

    UpdateCheckRunner(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        final CfuResponse response = checker.request();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                checker.listener.fireStatusChanged(response);
            }
        });
    }
}
