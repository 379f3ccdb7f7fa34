/*
 * A single MethodCallHandler class that serves three roles, chosen by kind, each calling into the
 * MainActivity it was built with. Kind 0 answers getUltraWideCameraID with an id from
 * camera.CameraIds. Kind 1 answers addShortcuts and isShortcutSupported, and any other kind
 * answers getInitialViewIntent from the activity's stored intent string. In each role an unknown
 * method name gets notImplemented, and exceptions thrown by the calls it makes become error
 * replies.
 */
package app.channel;

import net.melrovio.birdidmaster.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import shortcuts.ShortcutSupport;

public final class MethodCallRouter implements messaging.MethodCallHandler {

    /**
     * Fixed at construction, so an instance answers only the method names of its own role; any
     * value other than 0 or 1, say 2, takes the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MethodCallRouter(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(messaging.MethodCall methodCall, embedding.Result result) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(methodCall, "call");
                if (!Intrinsics.areEqual(methodCall.method, "getUltraWideCameraID")) {
                    result.notImplemented();
                    break;
                } else {
                    try {
                        String ultraWideCameraId = camera.CameraIds.getUltraWideCameraId(mainActivity);
                        result.success(ultraWideCameraId);
                        break;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        // A failure is sent as CAMERA_ERROR with a fixed message, and the
                        // exception text goes in the details slot.
                        result.error("CAMERA_ERROR", "Failed to get ultra wide camera", message);
                        break;
                    }
                }
            case 1:
                Intrinsics.checkNotNullParameter(methodCall, "call");
                MainActivity mainActivity2 = this.activity;
                String str = methodCall.method;
                if (!Intrinsics.areEqual(str, "addShortcuts")) {
                    if (!Intrinsics.areEqual(str, "isShortcutSupported")) {
                        result.notImplemented();
                        break;
                    } else {
                        try {
                            Intrinsics.checkNotNullParameter(mainActivity2, "context");
                            // The Boolean from isSupported is passed back unchanged.
                            Boolean valueOf = ShortcutSupport.isSupported(mainActivity2);
                            result.success(valueOf);
                            break;
                        } catch (Exception e2) {
                            String message2 = e2.getMessage();
                            result.error("SHORTCUT_ERROR", message2, null);
                            break;
                        }
                    }
                } else {
                    try {
                        // addShortcuts replies true whenever compat.ParcelWriter.addShortcuts
                        // returns without throwing; a throw becomes SHORTCUT_ERROR with the
                        // exception text as the message.
                        compat.ParcelWriter.addShortcuts(mainActivity2);
                        Boolean bool = Boolean.TRUE;
                        result.success(bool);
                        break;
                    } catch (Exception e3) {
                        String message3 = e3.getMessage();
                        result.error("SHORTCUT_ERROR", message3, null);
                        break;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(methodCall, "call");
                if (!Intrinsics.areEqual(methodCall.method, "getInitialViewIntent")) {
                    result.notImplemented();
                    break;
                } else {
                    // The pending intent is handed out once, then cleared.
                    String str2 = this.activity.initialViewIntent;
                    // Because the field is cleared after the reply, a second call, or a call when
                    // no intent was stored, replies with null.
                    result.success(str2);
                    this.activity.initialViewIntent = null;
                    break;
                }
        }
    }
}
