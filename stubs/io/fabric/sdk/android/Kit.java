/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android:fabric): Fabric is served only from its own, closed
 * repository, not from Maven Central. A kit is what Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
