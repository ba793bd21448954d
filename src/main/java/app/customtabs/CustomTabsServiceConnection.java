package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;
import android.text.TextUtils;

import app.ads.so;
import app.ads.xo1;

public class CustomTabsServiceConnection {

    public final ICustomTabsService service;

    public final ComponentName componentName;

    public CustomTabsServiceConnection(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Returns null when the service answers false or the remote call throws. Otherwise the session
     * shares this wrapper's callback.
     */
    public final xo1 newSession(so callback) {
        // Each session gets its own wrapper, so callbacks never mix between sessions.
        CallbackWrapper callbackWrapper = new CallbackWrapper(callback);
        try {
            boolean flag = service.newSession(callbackWrapper);
            if (!flag) {
                return null;
            }
        } catch (RemoteException e) {
            return null;
        }
        return new xo1(service, callbackWrapper, componentName);
    }

    /**
     * Binds the calling context to the service.
     *
     * @param connection The callbacks from the service.
     * @param packageName Allows an explicit package to be specified for the service.
     *                    A null or empty value leaves the package unset.
     * @return true for success
     */
    public static boolean bindService(Context context, String packageName, TabsConnection connection) {
        // The application context is given to the connection before binding, so it is already set
        // when a connect callback arrives.
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps the
        // binding from raising the service process's priority.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE |
                Context.BIND_WAIVE_PRIORITY);
    }
}
