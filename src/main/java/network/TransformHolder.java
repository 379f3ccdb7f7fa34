package network;

import functional.SurfaceConsumer;

/** A value that is replaced by transforming it; each new value is posted to the observer. */
public class TransformHolder {
    public Object value;
    public Object handler;
    public SurfaceConsumer observer;
}
