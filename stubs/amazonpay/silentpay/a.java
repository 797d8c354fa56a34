// Stand-in for the shrunk class amazonpay.silentpay.a of the Amazon Pay Android SDK (closed SDK, not served
// here). The app's shrinker moved small shared helpers of the whole app into that class (string joins,
// StringBuilder starts, data-binding tag registration, linear interpolation). Only the members the callers use,
// each doing what its call sites imply.
package amazonpay.silentpay;

import java.util.Arrays;
import java.util.Map;

public final class a {

    private a() {
    }

    /** Registers four data-binding layout tags: each tag maps to its layout id. */
    public static void B(int layout1, Map<String, Integer> tags, String tag1, int layout2, String tag2,
            int layout3, String tag3, int layout4, String tag4) {
        tags.put(tag1, layout1);
        tags.put(tag2, layout2);
        tags.put(tag3, layout3);
        tags.put(tag4, layout4);
    }

    /** Width of one item: (total - factor * margin) / perScreen. */
    public static float E(Number factor, Number margin, Number total, Number perScreen) {
        return (total.floatValue() - factor.floatValue() * margin.floatValue()) / perScreen.floatValue();
    }

    /** (a - b) * c + d: linear interpolation from d by the step (a - b) scaled by c. */
    public static double h(Number a, Number b, Number c, Number d) {
        return (a.doubleValue() - b.doubleValue()) * c.doubleValue() + d.doubleValue();
    }

    /** Length of the text plus extra. */
    public static int j(String text, int extra) {
        return text.length() + extra;
    }

    /** Text followed by the number. */
    public static String n(String text, int number) {
        return text + number;
    }

    public static String o(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    public static String p(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    public static String q(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String r(Object a, Object b, Object c, Object d) {
        return "" + a + b + c + d;
    }

    /** String.format(format, first count args). The last argument is the caller's check message. */
    public static String w(Object[] args, int count, String format, String message) {
        return String.format(format, Arrays.copyOf(args, count));
    }

    public static StringBuilder x(char c) {
        StringBuilder builder = new StringBuilder();
        builder.append(c);
        return builder;
    }

    public static StringBuilder z(Object a, Object b) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        return builder;
    }
}
