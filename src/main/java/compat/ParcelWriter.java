/*
 * Publishes three dynamic launcher shortcuts when the device supports them. Each shortcut opens a
 * view intent for a fixed app link.
 */
package compat;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

import net.melrovio.birdidmaster.widgets.CombinedWidgetProvider;

public final class ParcelWriter {
    /** Publishes the dynamic launcher shortcuts that open MainActivity on listen, photo and search. */
    public static void addShortcuts(Context context) {
        // On an unsupported device the method returns before the ShortcutManager is looked up.
        if (!shortcuts.ShortcutSupport.isSupported(context)) {
            return;
        }
        // Each row holds the shortcut id, its short label and its link, in that order. Ids must be
        // distinct because the launcher keys shortcuts by id.
        String[][] shortcuts = {
                {"listen", "Listen", "https://birdid.example/app/aboutbirds/identify/listen"},
                {"photo", "Photo", "https://birdid.example/app/aboutbirds/identify/photo"},
                {"search", "Search", "https://birdid.example/app/aboutbirds/search"}};
        List<ShortcutInfo> list = new ArrayList<>();
        for (String[] shortcut : shortcuts) {
            list.add(new ShortcutInfo.Builder(context, shortcut[0])
                    .setShortLabel(shortcut[1])
                    .setIntent(CombinedWidgetProvider.createViewIntent(context, shortcut[2]))
                    .build());
        }
        // setDynamicShortcuts replaces every dynamic shortcut already published with exactly this
        // list of three.
        context.getSystemService(ShortcutManager.class).setDynamicShortcuts(list);
    }
}
