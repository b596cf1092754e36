/*
 * Hands the statistics held by its row to the session controller singleton when the row's load
 * button is pressed, so that session is loaded.
 */
package com.app.client.gui.windows.utilities.history;

import com.app.client.gui.main.session.SessionController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoadSessionListener implements ActionListener
{
    final SessionRowPanel row;


    LoadSessionListener( SessionRowPanel row )
    {
        this.row = row;
    }


    @Override
    public void actionPerformed( final ActionEvent e )
    {
        SessionController.getInstance().loadSession( row.statistics );
    }
}
