/*
 * Keeps a titled, growable list of inner Entry records, each with a title, kind, value, priority
 * and enabled flag. Entries are built and placed only through addEntry, and all fields stay public
 * for direct reading and editing.
 */
package com.selvanex.teldedex.common.ui;

import java.util.ArrayList;
import java.util.List;

public class EntryGroup {
    public List<Entry> entries;
    public String title;

    /**
     * Non-static, so each entry keeps a reference to the group that created it.
     */
    public class Entry {
        public boolean enabled;
        public int kind;
        public int priority = 0;
        public String title;
        public int value;
    }

    public EntryGroup(String title) {
        this.title = title;
        this.entries = new ArrayList<>();
    }

    /**
     * Shorthand for priority 0 and disabled, so the entry is appended at the end.
     */
    public void addEntry(String title, int kind, int value) {
        addEntry(title, kind, value, 0, false);
    }

    public void addEntry(String title, int kind, int value, int priority, boolean enabled) {
        Entry entry = new Entry();
        entry.title = title;
        entry.value = value;
        entry.kind = kind;
        entry.priority = priority;
        // Priority 1 entries go to the front of the list.
        if (priority == 1) {
            // Inserting at index 0 puts later priority-1 entries ahead of earlier ones: adding A
            // and then B, both with priority 1, gives [B, A, ...].
            this.entries.add(0, entry);
        } else {
            this.entries.add(entry);
        }
        entry.enabled = enabled;
    }
}
