// Part of com.android.tools.r8.GeneratedOutlineSupport (src/main/java) waiting for what it names:
// WatchlistFragment (outline71), the chart library's com.ixvevio.drawing.opengl.v (outline68), and
// RecyclerView.exceptionLabel(), which the served recyclerview keeps package-private (outline15).
// Merge these methods and imports back into the class when they compile.

import com.dalneza.brokstock.presentation.fragment.WatchlistFragment;
import com.ixvevio.drawing.opengl.v;

    /**
     * Fragment.getResources throws IllegalStateException when the fragment is not attached, so
     * call this only while attached.
     */
    public static void outline71(WatchlistFragment fragment, int stringRes, MaterialButton button, boolean isAscending) {
        String text = fragment.getResources().getString(stringRes);
        button.setText(text);
        fragment.setSortingIcon(isAscending);
    }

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
