/*
 * Hands every client that binds the same anonymous IdentityStub instance, created along with the
 * service.
 */
package com.telbevo.tdm.applets.id;

import identity.IdentityStub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class IdentificationService extends Service {
  public final IdentityStub binder = new IdentityStub() {};

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
