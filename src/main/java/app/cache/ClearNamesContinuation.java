/*
 * A two-argument suspend lambda, run against a store.NameCache, that removes entries keyed by name
 * from the cache's entries map or empties the map. invoke gets a fresh copy through create, which
 * keeps the cache as scope. It then runs invokeSuspend on that copy with Unit and returns Unit.
 */
package app.cache;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ClearNamesContinuation extends continuations.BaseLambda implements Function2 {

    public Object scope;
    public final List names;

    public ClearNamesContinuation(List list, kotlin.coroutines.Continuation continuation) {
        this.names = list;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a NameCache or the cast fails; the value from invokeSuspend
        // is dropped, and Unit is returned either way.
        ClearNamesContinuation clearNamesContinuation = (ClearNamesContinuation) create((store.NameCache) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearNamesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy keeps a reference to the same names list, so a run sees the list as it stands
        // when it runs.
        ClearNamesContinuation clearNamesContinuation = new ClearNamesContinuation(this.names, continuation);
        clearNamesContinuation.scope = obj;
        return clearNamesContinuation;
    }

    // Removes the given names, or every entry when no names are given.
    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value passed in is a failure result, throwOnFailure rethrows it before the cache
        // is touched.
        ResultKt.throwOnFailure(obj);
        store.NameCache namecache = (store.NameCache) this.scope;
        Unit unit = Unit.INSTANCE;
        List list = this.names;
        // Only a null list clears the whole map; an empty list skips the loop and removes nothing.
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                // A null element throws here, before its key is built, and the names after it are
                // left in place.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                store.CacheKey cacheKey = new store.CacheKey(name);
                namecache.prepare();
                namecache.entries.remove(cacheKey);
            }
            return unit;
        }
        namecache.prepare();
        namecache.entries.clear();
        return unit;
    }
}
