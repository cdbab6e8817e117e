package se.fenvovio.framework.general;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The library's start, named in the manifest: keeps the application context and Firebase Analytics
 * for the managers and views.
 */
public class CustomApplication extends Application {

    public static FirebaseAnalytics mFirebaseAnalytics;
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
}
