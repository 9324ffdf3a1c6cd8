// Part of com.android.tools.r8.GeneratedOutlineSupport (src/main/java) that can't compile: the chart
// library's com.ixvevio.drawing.opengl.v (outline68) stands nowhere in the project, and
// RecyclerView.exceptionLabel() is package-private in the served recyclerview (outline15).

import com.ixvevio.drawing.opengl.v;

    /**
     * These helpers append to the caller's builder, so the caller's builder keeps the added text
     * after the call.
     */
    public static String outline15(RecyclerView target, StringBuilder builder) {
        builder.append(target.exceptionLabel());
        return builder.toString();
    }

    /**
     * The product is int arithmetic and wraps on overflow.
     */
    public static void outline68(int coef, int x, int y, v target) {
        target.a(coef * x * y);
    }
