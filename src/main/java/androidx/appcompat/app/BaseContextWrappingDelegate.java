/*
 * Holds one AppCompatDelegate and answers each overridden method by making the same call on it
 * with the same arguments, returning its result untouched. The wrapper keeps no state beyond that
 * reference, adds no checks and reorders nothing. The activity must therefore still call the
 * lifecycle methods (attachBaseContext, onCreate, setContentView, onStart through onDestroy) in
 * whatever order the wrapped delegate expects. Methods of AppCompatDelegate not overridden here
 * run the base class code on this object instead of reaching the wrapped delegate.
 */
package androidx.appcompat.app;

/**
 * An AppCompatDelegate that hands every call to the delegate it wraps (the activity's own), so an
 * activity can return it from getDelegate() in place of the one AppCompat made.
 */
public class BaseContextWrappingDelegate extends AppCompatDelegate {
    /**
     * The only target of forwarding; it is final and never null-checked, so a null passed to the
     * constructor only shows up as a NullPointerException on the first forwarded call.
     */
    private final AppCompatDelegate delegate;

    public BaseContextWrappingDelegate(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public androidx.appcompat.app.ActionBar getSupportActionBar() {
        return delegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        delegate.setSupportActionBar(toolbar);
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public void onPostCreate(android.os.Bundle savedInstanceState) {
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public void setTheme(int themeResId) {
        delegate.setTheme(themeResId);
    }

    @Override
    public <T extends android.view.View> T findViewById(int id) {
        // T is inferred from the caller's assignment and not checked here; if the found view has
        // another type, the ClassCastException is thrown at the caller.
        return delegate.findViewById(id);
    }

    @Override
    public void setContentView(android.view.View v) {
        delegate.setContentView(v);
    }

    @Override
    public void setContentView(int resId) {
        delegate.setContentView(resId);
    }

    @Override
    public void setContentView(android.view.View v, android.view.ViewGroup.LayoutParams lp) {
        delegate.setContentView(v, lp);
    }

    @Override
    public void addContentView(android.view.View v, android.view.ViewGroup.LayoutParams lp) {
        delegate.addContentView(v, lp);
    }

    @Override
    public void attachBaseContext(android.content.Context context) {
        delegate.attachBaseContext(context);
    }

    @Override
    public android.content.Context attachBaseContext2(android.content.Context context) {
        // Returns the Context the wrapped delegate builds from the argument; nothing is stored
        // here, so the caller should carry on with the returned value rather than the argument.
        return delegate.attachBaseContext2(context);
    }

    @Override
    public void setTitle(java.lang.CharSequence title) {
        delegate.setTitle(title);
    }

    @Override
    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public androidx.appcompat.app.ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return delegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int featureId) {
        return delegate.requestWindowFeature(featureId);
    }

    @Override
    public boolean hasWindowFeature(int featureId) {
        return delegate.hasWindowFeature(featureId);
    }

    @Override
    public androidx.appcompat.view.ActionMode startSupportActionMode(androidx.appcompat.view.ActionMode.Callback callback) {
        return delegate.startSupportActionMode(callback);
    }

    @Override
    public void installViewFactory() {
        delegate.installViewFactory();
    }

    @Override
    public android.view.View createView(android.view.View parent, java.lang.String name, android.content.Context context, android.util.AttributeSet attrs) {
        // The wrapped delegate's result is returned unchanged, so this wrapper never creates or
        // replaces views itself.
        return delegate.createView(parent, name, context, attrs);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean enabled) {
        delegate.setHandleNativeActionModesEnabled(enabled);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return delegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public boolean applyDayNight() {
        return delegate.applyDayNight();
    }

    /**
     * Both the setter and getLocalNightMode go to the same wrapped delegate, so the mode is kept
     * there, not in this wrapper.
     */
    @Override
    public void setLocalNightMode(int mode) {
        delegate.setLocalNightMode(mode);
    }

    @Override
    public int getLocalNightMode() {
        return delegate.getLocalNightMode();
    }
}
