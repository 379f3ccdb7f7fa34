package app.task;

import events.EventEmitter;

/** Sends the network types on the connectivity event stream. */
public class ConnectivityListener {
    public EventEmitter events;
    public Connectivity connectivity;
}
