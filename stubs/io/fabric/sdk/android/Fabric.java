/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric): served only from Fabric's own, closed repository, not
 * from Maven Central. Remembers the kits it was started with.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class Fabric {

    private static Fabric singleton;

    final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        singleton = new Fabric(Arrays.asList(kits));
        return singleton;
    }
}
