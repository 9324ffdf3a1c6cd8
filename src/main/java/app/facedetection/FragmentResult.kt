/*
 * Runs a three-stage progress display. It posts the start value, then raises sessionActive and
 * waits until other code clears it, and does the same for the mid value. It then posts a finished
 * state and hides the progress view.
 */
package app.facedetection

import kotlinx.coroutines.delay

internal suspend fun FragmentResult(viewModel : LivenessViewModel, progressStart : Float, progressMid : Float, progressEnd : Float) {
    viewModel.progress.postValue(LivenessViewModel.ProgressState.ProgressUpdate(progressStart))
    delay(250L)
    viewModel.sessionActive = true
    // Poll until the session clears the flag
    while(viewModel.sessionActive) {
        delay(100L)
    }
    viewModel.progress.postValue(LivenessViewModel.ProgressState.ProgressUpdate(progressMid))
    delay(250L)
    // Setting the flag again starts a new wait, so other code must clear it a second time before
    // the finished state is posted.
    viewModel.sessionActive = true
    // The delay call is cancellable, so cancelling the coroutine also ends this loop if the flag
    // is never cleared.
    while(viewModel.sessionActive) {
        delay(100L)
    }
    viewModel.progress.postValue(LivenessViewModel.ProgressState.ProgressFinished(progressEnd))
    delay(250L)
    // postValue can be called from any thread, unlike setValue.
    viewModel._showProgressLiveData.postValue(false)
}
