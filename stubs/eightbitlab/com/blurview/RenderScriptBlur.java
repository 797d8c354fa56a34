// Stand-in for BlurView's RenderScriptBlur (eightbitlab.com.blurview, published only on JitPack, not served
// here). Blurs with the platform's RenderScript blur intrinsic, whose radius is limited to 25.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressWarnings("deprecation")
public class RenderScriptBlur implements BlurAlgorithm {

    private final RenderScript renderScript;
    private final ScriptIntrinsicBlur script;

    public RenderScriptBlur(Context context) {
        renderScript = RenderScript.create(context);
        script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation input = Allocation.createFromBitmap(renderScript, out);
        Allocation output = Allocation.createTyped(renderScript, input.getType());
        script.setRadius(Math.max(0.1f, Math.min(25f, radius)));
        script.setInput(input);
        script.forEach(output);
        output.copyTo(out);
        input.destroy();
        output.destroy();
        return out;
    }
}
