/* Stand-in for AndroidAutoSize (not served on Maven Central): marks a screen that keeps the system density (no adaptation runs here). */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
