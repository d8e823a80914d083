/*
 * A bound Android service that gives out the account authenticator's binder, making a new
 * RamblerIdAccountAuthenticator on each bind.
 */
package ru.rambler.id.client.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import ru.rambler.id.util.RamblerIdAccountAuthenticator;

public class RamblerIdAuthenticatorService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new RamblerIdAccountAuthenticator(this).getIBinder();
    }

}
