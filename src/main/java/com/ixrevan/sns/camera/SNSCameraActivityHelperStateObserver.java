/*
 * Renders the camera screen's helper panel from the view model's helper state, switching between
 * two layouts inside the same panel. An Intro state hides the brief-details block, shows the intro
 * container and refills it with views that SNSIntroHelper builds from the step, scene and document
 * type. A BriefDetails state does the reverse: it fills the title, brief and details texts and
 * configures the panel's bottom sheet behavior. Both branches defer work to a one-shot pre-draw
 * listener. The observer keeps the bottom sheet callback it registered so that repeated states
 * replace it instead of stacking.
 */
package com.ixrevan.sns.camera;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.OneShotPreDrawListener;
import androidx.lifecycle.Observer;

import com.dalneza.bcstrade.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.presentation.intro.SNSIntroHelper;

public final class SNSCameraActivityHelperStateObserver implements Observer {
    public final SNSCameraActivity activity;
    /**
     * Callback added by the last BriefDetails state, held so the next BriefDetails state can
     * remove it before adding a new one.
     */
    private BottomSheetBehavior.BottomSheetCallback briefDetailsSheetCallback;

    @Override
    public final void onChanged(Object value) {
        SNSCameraViewModel.HelperViewState state = (SNSCameraViewModel.HelperViewState) value;
        // Any other state type matches neither branch and leaves the panel unchanged.
        if (state instanceof SNSCameraViewModel.HelperViewState.Intro) {
            SNSCameraViewModel.HelperViewState.Intro intro = (SNSCameraViewModel.HelperViewState.Intro) state;
            String step = intro.step;
            String scene = intro.scene;
            String idDocType = intro.idDocType;
            // Brief details and intro content share the helper panel; each branch shows one and
            // sets the other to GONE so it takes no space.
            View briefDetails = activity.findViewById(R.id.sns_brief_details);
            if (briefDetails != null) {
                briefDetails.setVisibility(View.GONE);
            }
            ViewGroup introContent = (ViewGroup) activity.findViewById(R.id.sns_intro_content);
            if (introContent != null) {
                introContent.setVisibility(View.VISIBLE);
            }
            SNSIntroHelper introHelper = new SNSIntroHelper(activity, step, scene, idDocType);
            if (introContent != null) {
                // Cleared first so that a repeated Intro state replaces the earlier content
                // instead of appending to it.
                introContent.removeAllViews();
            }
            for (View contentView : introHelper.getContent()) {
                // Without a container, the views built by the helper are discarded.
                if (introContent == null) {
                    continue;
                }
                // Each content view fills the width, wraps its height and gets a medium bottom
                // margin that spaces it from the next one.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.sns_margin_medium);
                introContent.addView(contentView, params);
            }
            if (introContent != null) {
                SNSMobileSDK sdk = SNSMobileSDK.INSTANCE;
            }
            View helper = activity.getHelper();
            if (helper != null) {
                // Runs once just before the helper's next draw, after the new content has been
                // measured, and then removes itself.
                OneShotPreDrawListener.add(helper,
                        new SNSCameraActivity$initIntroHelper$$inlined$doOnPreDraw$1(helper, activity));
            }
        } else if (state instanceof SNSCameraViewModel.HelperViewState.BriefDetails) {
            SNSCameraViewModel.HelperViewState.BriefDetails details = (SNSCameraViewModel.HelperViewState.BriefDetails) state;
            CharSequence title = details.title;
            CharSequence brief = details.brief;
            CharSequence detailsText = details.details;
            View helper = activity.getHelper();
            // The whole branch, text updates included, is skipped when the helper panel is
            // missing.
            if (helper != null) {
                View briefDetails = activity.findViewById(R.id.sns_brief_details);
                if (briefDetails != null) {
                    briefDetails.setVisibility(View.VISIBLE);
                }
                View introContent = activity.findViewById(R.id.sns_intro_content);
                if (introContent != null) {
                    introContent.setVisibility(View.GONE);
                }
                TextView helperTitle = activity.getHelperTitle();
                if (helperTitle != null) {
                    helperTitle.setText(title);
                }
                TextView helperBrief = activity.getHelperBrief();
                if (helperBrief != null) {
                    helperBrief.setText(brief);
                }
                TextView helperDetails = activity.getHelperDetails();
                if (helperDetails != null) {
                    helperDetails.setText(detailsText);
                }
                TextView helperBriefForLayout = activity.getHelperBrief();
                if (helperBriefForLayout != null) {
                    // Deferred to the next pre-draw so that the work sees the brief text laid out
                    // with its new content.
                    OneShotPreDrawListener.add(helperBriefForLayout,
                            new SNSCameraActivity$initBriefDetailsHelper$$inlined$doOnPreDraw$1(helperBriefForLayout, activity));
                }
                // BottomSheetBehavior.from throws IllegalArgumentException unless the helper's
                // layout params carry a BottomSheetBehavior.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(helper);
                // Not hideable, so the panel cannot be swiped fully away.
                behavior.setHideable(false);
                // Removing the previous callback keeps only one registered; otherwise each
                // BriefDetails state would add another callback that fires on every slide.
                if (briefDetailsSheetCallback != null) {
                    behavior.removeBottomSheetCallback(briefDetailsSheetCallback);
                }
                briefDetailsSheetCallback = new SNSCameraActivity$initBriefDetailsHelper$2$1(activity);
                behavior.addBottomSheetCallback(briefDetailsSheetCallback);
            }
        }
    }

    public SNSCameraActivityHelperStateObserver(SNSCameraActivity activity) {
        this.activity = activity;
    }
}
