package app.sentry.glue

import S5.MessageHandler
import X5.o_2

/**
 * Kind 0 removes the entry for the id in the message, destroying it when destroyable;
 * any other kind clears every map of [target]. The result or error is sent to the reply.
 */
class CacheClearHandler(val target: o_2, val kind: Int) : MessageHandler {

    override fun onMessage(obj: Any?, listener: io.sentry.internal.debugmeta.c_2) {
        when (kind) {
            0 -> {
                val args = obj as List<Any?>
                val id = args[0] as Long
                // Any exception becomes an error reply, so listener.k is always called once.
                val reply = runCatching {
                    target.g()
                    val entry = target.f(id)
                    if (entry is app.sentry.glue.Destroyable) entry.destroy()
                    // Removal runs whether or not the entry was destroyable.
                    target.d.remove(id)
                    J2.ReplyWrapper.wrapResult(null)
                }.getOrElse { error ->
                    a.Failures.wrapError(
                        error
                    )
                }
                listener.reply(reply)
            }

            else -> {
                val reply = runCatching {
                    // If a clear fails, the later maps stay filled and the error is sent.
                    target.b.clear()
                    target.c.clear()
                    target.d.clear()
                    target.f.clear()
                    J2.ReplyWrapper.wrapResult(null)
                }.getOrElse { error ->
                    a.Failures.wrapError(
                        error
                    )
                }
                listener.reply(reply)
            }
        }
    }
}
