/*
 * Declares a single boolean query, a().
 */
package androidx.camera.core.impl;

public interface y {
    boolean a();
}
