/*
 * Declares an Integer config option for image input format, read alongside e().
 */
package androidx.camera.core.impl;

public interface z extends ReadableConfig {
    Config.Option<Integer> a_5 = Config.Option.create("camerax.core.imageInput.inputFormat", Integer.TYPE);

    int e();
}
