/*
 * Builds the liveness view model for a saved-state owner. It pulls each collaborator from the
 * shared service locator and reads the document-set type from the saved state handle at creation
 * time.
 */
package app.facedetection;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.internal.face.liveness.token.DocSetViewModel;
import app.internal.face.liveness.token.LivenessAction;

import com.ixrevan.sns.core.ServiceLocator;
import com.ixrevan.sns.core.domain.SendLogUseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DocSetViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Source of every dependency passed into the created view model; it is queried anew on each
     * create call.
     */
    public final ServiceLocator locator;

    public DocSetViewModelFactory(
            @NotNull SavedStateRegistryOwner owner,
            @NotNull ServiceLocator locator,
            @Nullable Bundle defaultArg
    ) {
        // The owner and default bundle go to the base factory, which supplies the handle later
        // passed to create.
        super(owner, defaultArg);
        this.locator = locator;
    }

    /**
     * Returns a LivenessViewModel whatever modelClass names, and the cast is unchecked.
     */
    @Override
    public <T extends ViewModel> T create(
            @NotNull String key,
            @NotNull Class<T> modelClass,
            @NotNull SavedStateHandle handle
    ) {
        // An absent key yields null, which falls back to SELFIE below; key and modelClass are
        // never read.
        String idDocSetType = handle.get("EXTRA_ID_DOC_SET_TYPE");
        return (T) new LivenessViewModel(
                locator.getFaceDetector(),
                locator.getGson(),
                new DocSetViewModel(),
                new LivenessAction(
                        locator.getOkHttpClient(),
                        idDocSetType == null ? "SELFIE" : idDocSetType,
                        locator.getSession(),
                        locator.getGson(),
                        locator.getTokenProvider()
                ),
                locator.getSettingsRepository(),
                locator.getCommonRepository(),
                locator.getSession().getFlowName(),
                new SendLogUseCase(locator)
        );
    }
}
