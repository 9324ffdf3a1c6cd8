/*
 * Holds the attribute-ID arrays used to read navigation XML elements: actions, arguments, deep
 * links, graphs and navigators. The position of each entry within its array is the index callers
 * use to read the matching value.
 */
package androidx.navigation.common;

public final class R$styleable {
    public static final int[] NavAction = {16842960, com.dalneza.global.R.attr.destination, com.dalneza.global.R.attr.enterAnim, com.dalneza.global.R.attr.exitAnim, com.dalneza.global.R.attr.launchSingleTop, com.dalneza.global.R.attr.popEnterAnim, com.dalneza.global.R.attr.popExitAnim, com.dalneza.global.R.attr.popUpTo, com.dalneza.global.R.attr.popUpToInclusive};
    public static final int[] NavArgument = {16842755, 16843245, com.dalneza.global.R.attr.argType, com.dalneza.global.R.attr.nullable};
    public static final int[] NavDeepLink = {16844014, com.dalneza.global.R.attr.action, com.dalneza.global.R.attr.mimeType, com.dalneza.global.R.attr.uri};
    /**
     * Has a single entry, so its only readable index is 0.
     */
    public static final int[] NavGraphNavigator = {com.dalneza.global.R.attr.startDestination};
    public static final int[] Navigator = {16842753, 16842960};
}
