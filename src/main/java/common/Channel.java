package common;

/** A named channel with its message codec, or a task executor. */
public class Channel {
    public String name;
    public Object codec;
    public Object executor;
}
