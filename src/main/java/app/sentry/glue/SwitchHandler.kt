/*
 * Groups several callback interfaces in one class, and each method picks its behavior from the
 * kind fixed at construction, so an instance answers all of them but runs only the branch for its
 * kind. A kind number has its own meaning in each method, and any kind a method does not list
 * falls to that method's else branch. Package and process lookups catch their exceptions and
 * return null or false instead of throwing, while reply turns a list of error fields into a
 * failure.
 */
package app.sentry.glue

import android.content.Context
import android.provider.Settings
import android.content.pm.PackageManager
import android.view.View
import com.google.common.base.Function
import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableList
import com.google.common.collect.Lists
import io.sentry.Scope
import io.sentry.ScopeCallback
import io.sentry.T0_2
import io.sentry.c0_2
import io.sentry.util.b_2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import S5.MessageReply
import i6.c_2 as i6c_2
import E1.ExtractorsFactory
import r.a_2

/** Merged callbacks; [kind] selects which implementation each method runs. */
class SwitchHandler(val kind: Int) : MessageReply, i6c_2, ScopeCallback, c0_2, b_2, Function<Any?, Any?>, ExtractorsFactory, a_2 {

    /**
     * Every branch except kind 9 wraps the call in runCatching, so a missing package or a security
     * error yields null rather than an exception.
     */
    fun queryAppInfo(ctx: Context): Any? = when (kind) {
        9 -> Settings.Global.getString(ctx.contentResolver, "device_name")
        11 -> runCatching {
            ctx.packageManager.getPackageInfo(ctx.packageName, C0.PackageInfoFlags.signingCertificates())
        }.getOrNull()

        12 -> runCatching {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0)
        }.getOrNull()

        13 -> runCatching {
            with(ctx.applicationInfo) {
                // A labelRes of 0 means there is no string resource, so the label comes from
                // nonLocalizedLabel and then from the package manager's label lookup.
                if (labelRes == 0) {
                    nonLocalizedLabel?.toString() ?: run {
                        ctx.packageManager.getApplicationLabel(
                            this
                        ).toString()
                    }
                } else ctx.getString(labelRes)
            }
        }.getOrNull()

        14 -> runCatching {
            // MATCH_DISABLED_COMPONENTS lets this lookup still succeed when the app's components
            // are disabled.
            ctx.packageManager.getApplicationInfo(
                ctx.packageName,
                PackageManager.MATCH_DISABLED_COMPONENTS
            )
        }.getOrNull()

        else -> runCatching {
            ctx.packageManager.getApplicationInfo(
                ctx.packageName,
                PackageManager.GET_META_DATA
            )
        }.getOrNull()
    }

    override fun apply(t: Any?): Any? = when (kind) {
        25 -> {
            val source = t as m1.q_2
            source.b()
            ImmutableList.copyOf(
                Lists.transform(
                    source.Y.b,
                    v.K_2(11)
                )
            )
        }

        28 -> ImmutableList.copyOf((t as x1.g_2).g)
        19 -> ImmutableList.copyOf((t as x1.g_2).g)
        else -> {
            // The cast only succeeds for null, since Void has no instances, so any other input
            // throws ClassCastException instead of returning true.
            t as Void?; true
        }
    }

    override fun b(view: View): Boolean = view.hasFocus()
    override fun create(): Array<E1.Extractor> = when (kind) {
        24 -> {
            val factory = b2.j_2.j
            val adjuster = c1.y_2(0L)
            val emptyList: ImmutableCollection<Any> = ImmutableList.of()
            val empty = ImmutableList.of<Any>()
            val payloadFactory = l2.f_2(0, empty)
            arrayOf<E1.Extractor>(l2.E_2(1, 1, factory, adjuster, payloadFactory))
        }
        20 -> arrayOf<E1.Extractor>(l2.a_2())
        21 -> arrayOf<E1.Extractor>(l2.c_2())
        22 -> arrayOf<E1.Extractor>(l2.d_2(0))
        23 -> arrayOf<E1.Extractor>(l2.A_2())
        else -> arrayOf<E1.Extractor>(m2.d_2())
    }

    override fun f(): Any? = when (kind) {
        else -> null
    }

    /**
     * Kind 3 resets the given scope in place, setting three fields to null and emptying its
     * collections, so later events read from it start bare.
     */
    override fun run(scope: Scope) {
        when (kind) {
            16 -> {
                scope.c(io.sentry.protocol.SentryId.EMPTY_ID)
            }

            3 -> {
                with(scope) {
                    b = null; d = null; c = null; e.clear(); a(); g.clear();
                    h.clear(); i.clear(); b(); p.clear()
                }
            }

            else -> {
                scope.e(h1.c_2(scope, 17))
            }
        }
    }

    override fun h(): Any? = when (kind) {
        5 -> T0_2()
        6 -> io.sentry.metrics.b_2()
        // getMyMemoryState fills in the passed RunningAppProcessInfo, and the result is true only
        // when its importance equals IMPORTANCE_FOREGROUND; an exception gives false.
        10 -> runCatching {
            android.app.ActivityManager.RunningAppProcessInfo()
                .also(android.app.ActivityManager::getMyMemoryState)
                .importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }.getOrDefault(false)

        else -> Collections.unmodifiableMap(
            ConcurrentHashMap<io.sentry.clientreport.ClientReportKey, AtomicLong>().apply {
                // The map gets one key for each pair of discard reason and data category, each
                // with a counter at zero; the unmodifiable wrapper stops keys being added, but the
                // AtomicLong counters can still be changed.
                for (reason in io.sentry.clientreport.DiscardReason.values()) {
                    for (category in io.sentry.DataCategory.values()) put(
                        io.sentry.clientreport.ClientReportKey(
                            reason.reason,
                            category.category
                        ), AtomicLong(0)
                    )
                }
            }
        )
    }

    override fun reply(es: Any?) {
        if (es is List<*>) {
            // A list of two or more elements is read as code, message and details; the third
            // element is cast with String? and can be null.
            if (es.size > 1) {
                a.Failures.createFailure(
                    h6.FlutterError(
                        es[0] as String,
                        es[1] as String,
                        es[2] as String?
                    )
                )
            }
        } else {
            // Any reply that is not a list is reported as a channel-error for the
            // pigeon_newInstance channel named here.
            Z.ChannelErrors.failure(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                ""
            )
        }
    }
}
