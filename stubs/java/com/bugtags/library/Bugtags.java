// Stand-in for the Bugtags SDK (not served by any registry): a no-op.
package com.bugtags.library;

import android.app.Application;

public class Bugtags {
    /**
     * No-op in this stub; the real SDK starts its bug reporting here.
     */
    public static void start(String appKey, Application application, int invocationEvent) {
    }
}
