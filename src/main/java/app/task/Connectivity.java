/*
 * Holds one public ConnectivityManager field, which stays null until something assigns it.
 */
package app.task;

import android.net.ConnectivityManager;

public class Connectivity {
    public ConnectivityManager manager;
}
