// Stand-in for the AppLovin SDK: one per app, keyed by the manifest's applovin.sdk.key.
package com.applovin.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppLovinSdk {
    private static AppLovinSdk sdk;
    private final Context context;
    private final String sdkKey;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(Context context) {
        this.context = context;
        try {
            sdkKey = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("applovin.sdk.key");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A new application context gets a new SDK here, so each test process starts clean, while
        // AppLovin keeps one instance for the process.
        if (sdk == null || sdk.context != app) {
            sdk = new AppLovinSdk(app);
        }
        return sdk;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
