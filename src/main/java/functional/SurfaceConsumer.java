package functional;

import java.util.function.Consumer;

/** Receives the events of a surface (or any value) handed to it. */
public interface SurfaceConsumer extends Consumer {
}
