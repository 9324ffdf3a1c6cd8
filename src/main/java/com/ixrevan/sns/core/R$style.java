package com.ixrevan.sns.core;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixrevan.sns.core.data.model.Applicant;
import com.ixrevan.sns.core.data.model.Document;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.core.widget.SNSStepState;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

/**
 * Static helpers merged into one class: the Hilt runtime calls of the generated code, handed on to
 * hilt-android, and the SDK's step-state tint and status rule.
 */
public final class R$style {

    private R$style() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        Preconditions.checkState(expression, errorMessageTemplate, errorMessageArgs);
    }

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }

    public static <T> T get(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /** The single factory of the set, or null when the set is empty (hilt-android keeps this one private). */
    public static ViewModelProvider.Factory getFactoryFromSet(Set<ViewModelProvider.Factory> factories) {
        try {
            Method method = DefaultViewModelFactories.class.getDeclaredMethod("getFactoryFromSet", Set.class);
            method.setAccessible(true);
            return (ViewModelProvider.Factory) method.invoke(null, factories);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tints the view with the colour of the step state. */
    public static void setSnsStepState(View view, SNSStepState state) {
        ColorStateList color = ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), state.getColorRes()));
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, color);
        } else {
            ViewCompat.setBackgroundTintList(view, color);
        }
    }

    /**
     * The SDK state of an applicant's review and documents: a completed review gives its answer,
     * a pending one Pending; before review, Incomplete once a document is in, else Initial. Null
     * for a review status it doesn't know.
     */
    public static SNSSDKState getSDKStatus(Applicant applicant, List<Document> documents) {
        switch (applicant.getReviewStatus()) {
            case "completed":
                if ("GREEN".equals(applicant.getReviewAnswer())) return SNSSDKState.Approved.INSTANCE;
                if ("FINAL".equals(applicant.getReviewRejectType())) return SNSSDKState.FinallyRejected.INSTANCE;
                return SNSSDKState.TemporarilyDeclined.INSTANCE;
            case "pending":
                return SNSSDKState.Pending.INSTANCE;
            case "init":
            case "incomplete":
                for (Document document : documents) {
                    if (document.isSubmitted()) return SNSSDKState.Incomplete.INSTANCE;
                }
                return SNSSDKState.Initial.INSTANCE;
            default:
                return null;
        }
    }
}
