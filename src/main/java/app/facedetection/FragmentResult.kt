package app.facedetection

import kotlinx.coroutines.delay

internal suspend fun FragmentResult(faceDetector : LivenessViewModel, progressStart : Float, progressMid : Float, progressEnd : Float) {
    faceDetector.progress.postValue(LivenessViewModel.ProgressState.ProgressUpdate(progressStart))
    delay(250L)
    // Set before polling; the loop below blocks until other code resets it to false.
    faceDetector.sessionActive = true
    // Poll until the session clears the flag
    while(faceDetector.sessionActive) {
        delay(100L)
    }
    faceDetector.progress.postValue(LivenessViewModel.ProgressState.ProgressUpdate(progressMid))
    delay(250L)
    // Re-armed for the second wait; without this the loop would exit at once.
    faceDetector.sessionActive = true
    while(faceDetector.sessionActive) {
        delay(100L)
    }
    faceDetector.progress.postValue(LivenessViewModel.ProgressState.ProgressFinished(progressEnd))
    delay(250L)
    // Progress is hidden only after the finished state is posted.
    faceDetector._showProgressLiveData.postValue(false)
}
