package androidx.camera.core.impl;

public interface z extends t0 {
    /**
     * Option key for the image input format, typed as Integer.
     */
    b a_5 = Config.a.a(Integer.TYPE, "camerax.core.imageInput.inputFormat");

    int e();
}
