package core;

/** An observable whose future has already resolved. */
public class FutureSource {
    public ResolvedResult result;
}
