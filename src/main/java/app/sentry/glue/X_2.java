package app.sentry.glue;

public interface X_2 {
    void destroy();
}
