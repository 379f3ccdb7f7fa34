package io.sentry;

public interface L0 {
    void g(K0_2 k0);
}
