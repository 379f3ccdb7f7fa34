/*
 * A two-argument suspend lambda that stores one name under one store.CacheKey in a store.NameCache
 * by calling the cache's set method. invoke builds a copy through create, which keeps the cache as
 * scope and reuses the same key and name. It then runs invokeSuspend on that copy with Unit and
 * returns Unit.
 */
package app.cache;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SetCacheEntryContinuation extends continuations.BaseLambda implements Function2 {

    public Object scope;
    public final store.CacheKey entry;
    public final String name;

    public SetCacheEntryContinuation(store.CacheKey cacheKey, String str, kotlin.coroutines.Continuation continuation) {
        this.entry = cacheKey;
        this.name = str;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a NameCache, or the cast fails before anything is stored.
        SetCacheEntryContinuation setCacheEntryContinuation = (SetCacheEntryContinuation) create((store.NameCache) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setCacheEntryContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SetCacheEntryContinuation setCacheEntryContinuation = new SetCacheEntryContinuation(this.entry, this.name, continuation);
        setCacheEntryContinuation.scope = obj;
        return setCacheEntryContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result rethrows here, so set is never called with it.
        ResultKt.throwOnFailure(obj);
        ((store.NameCache) this.scope).set(this.entry, this.name);
        return Unit.INSTANCE;
    }
}
