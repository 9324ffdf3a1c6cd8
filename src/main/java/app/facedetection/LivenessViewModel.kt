/*
 * Runs one liveness session: screen code pushes camera frames into sessionFlow, and a coroutine on
 * its own single thread turns them into results for FaceFlowCollector. Session events from the
 * token repository arrive through sessionListener. It stops both timers, updates the shared
 * fragment counters, calibration and pendingData, and then either posts a State or ends the flow
 * through finishAction. finishAction builds either a face-detection result or an action result,
 * depending on whether actionId is set. The fragment counters, lastImage and the timers are fields
 * shared between the event listener and the frame-processing side.
 */
package app.facedetection

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.calibration.LivenessPayload
import app.internal.face.liveness.model.SessionToken
import app.internal.face.liveness.token.Calibration
import app.internal.face.liveness.token.LivenessAction
import app.internal.face.liveness.token.SessionKeys
import app.internal.face.liveness.token.TokenRepository
import com.google.gson.Gson
import com.ixrevan.sns.core.SNSActionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.LogType
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSLivenessReason
import com.ixrevan.sns.core.data.model.SNSLivenessResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.livenessSaveMode
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.SNBFaceDetector
import com.ixrevan.sns.core.domain.SendLogUseCase
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.concurrent.Executors

/**
 * sessionToken may be null and is passed as is to getConfig when the save-mode setting is loaded.
 */
internal class LivenessViewModel(
    private val faceDetector: SNBFaceDetector,
    internal val gson: Gson,
    private val calibrationAction: Calibration,
    internal val tokenRepository: TokenRepository,
    internal val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val sessionToken: String?,
    private val sendLogUseCase: SendLogUseCase,
) : SNSBaseViewModel() {

    /**
     * States are posted with postValue, so they can be sent from the listener's or the frame
     * thread and arrive on the main thread. Started carries whether calibration runs for this
     * session.
     */
    internal sealed class State {
        internal object Idle: State()
        internal data class Started(val calibrationEnabled: Boolean): State()
        internal data class Completed(val blurredLastImage: Bitmap?): State()
        internal data class SessionResult(val session: LivenessPayload?): State()
        internal data class Progress(val progress: Float): State()
        internal data class Calibration(val value: Float): State()
        internal data class EndCalibration(val value: Float): State()
    }

    /**
     * Per-frame feedback for the screen, published through actionLiveData; the bounds-carrying
     * cases hold a rectangle for the overlay.
     */
    internal sealed class Action {
        object Proceed : Action()
        object NoFace : Action()
        class Failure(val bounds: RectF) : Action()
        class FaceBounds(val bounds: RectF) : Action()
        class TargetBounds(val bounds: RectF) : Action()
    }

    /**
     * Set from the Started payload (0 when that payload is null) and reset to 0 on Completed,
     * Result, Failure, Disconnected and Closed.
     */
    internal var requiredFragments = 0
    internal var nextCaptureMillis = 0L
    /**
     * Built once per ViewModel from the Android release and the host app's package name, version
     * name and version code.
     */
    internal val userAgent = "msdk2 / 1.18.4 (Android ${Build.VERSION.RELEASE}) - App ${SNSMobileSDK.packageName} ${SNSMobileSDK.versionName} / ${SNSMobileSDK.versionCode}"
    private val errorLiveData = MutableLiveData<Event<Error>>()
    /**
     * Frames captured toward requiredFragments: Int.MAX_VALUE, so none are taken, until a YELLOW
     * status answer sets it to zero.
     */
    internal var capturedFragments = Int.MAX_VALUE
    private val stateLiveData = MutableLiveData<State>()

    /** Progress of the session's steps, shown by the screen. */
    internal sealed class ProgressState {
        internal data class ProgressUpdate(val value: Float) : ProgressState()
        internal data class ProgressFinished(val value: Float) : ProgressState()
        internal data class Progress(val value: Float) : ProgressState()
    }
    internal val progress = MutableLiveData<ProgressState>()
    internal val actionLiveData = MutableLiveData<Action>()
    /**
     * Reset to 0 on every Started event.
     */
    internal var nextNotAlignedMillis = 0L

    internal var sessionActive = false

    internal var faceDetected = false

    private var sessionJob: Job? = null

    /**
     * Both timers are cancelled and cleared at the top of every session event, including Pending.
     */
    internal var pollTimer: Timer? = null
    private var timeoutTimer: Timer? = null

    /**
     * Whether this is null or empty decides which kind of result finishAction reports.
     */
    private var actionId: String? = null

    internal var pendingData: SessionToken? = null

    internal var lastImage: Bitmap? = null
    internal var livenessSaveMode: Boolean = false
    private var flowType: String? = null

    internal var savedSessionId: String = ""
    internal var sessionId: String? = null
    internal val storage = SessionKeys()
    /**
     * Only updated after calibrationAction.load succeeds, so it keeps the last data that loaded
     * without error.
     */
    private var calibrationData: String = ""

    /**
     * With no replay or buffer, a frame emitted while nothing is collecting is dropped rather than
     * queued.
     */
    internal val sessionFlow =
        MutableSharedFlow<Triple<SNBFaceDetector.RawImage, SNBFaceDetector.Size, String>>()

    private val sessionListener = object : TokenRepository.SessionListener {

        // The timers are stopped before the event is handled, so the event that ends a wait also
        // clears the poll and timeout.
        override fun onResult(event: TokenRepository.SessionEvent) {
            pollTimer?.cancel()
            pollTimer = null
            timeoutTimer?.cancel()
            timeoutTimer = null

            when (event) {
                is TokenRepository.SessionEvent.Started -> {
                    requiredFragments = event.payload?.requiredFragments ?: 0
                    nextNotAlignedMillis = 0L
                    event.payload?.calibrationData?.let {
                        // If loading the calibration fails, the error is only logged. The session
                        // still starts, and calibrationData keeps its previous value.
                        try {
                            calibrationAction.load(it)
                            calibrationData = it
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                    // Calibration runs unless the payload sets skipCalibration to true; a null
                    // payload or a null flag leaves it enabled. For example, skipCalibration =
                    // true hides the progress indicator, sets pendingData to SKIPPED and posts
                    // Started(false).
                    val calibrationEnabled = event.payload?.skipCalibration != true
                    pendingData = if (!calibrationEnabled) {
                        _showProgressLiveData.postValue(false)
                        SessionToken.SKIPPED
                    } else {
                        // An empty token whose list is filled while calibration runs.
                        SessionToken(null, ArrayList())
                    }
                    stateLiveData.postValue(State.Started(calibrationEnabled))
                }
                is TokenRepository.SessionEvent.Status -> {
                    // A YELLOW answer sets the captured frames from Int.MAX_VALUE to zero and restarts
                    // without calibration.
                    if (event.payload?.answer == "YELLOW") {
                        capturedFragments = 0
                        stateLiveData.postValue(State.Started(false))
                    }
                }
                is TokenRepository.SessionEvent.Completed -> {
                    requiredFragments = 0
                    stateLiveData.postValue(State.Completed(lastImage))
                }
                is TokenRepository.SessionEvent.Result -> {
                    requiredFragments = 0
                    // Copied to a local so the null check holds for the call below.
                    val currentActionId = actionId
                    if (currentActionId != null) {
                        try {
                            // If there is no SDK instance or no handler, result is null and the
                            // code falls through to posting SessionResult.
                            val result = SNSMobileSDK._sdk?.actionResultHandler?.onActionResult(
                                currentActionId,
                                flowType ?: "",
                                event.payload?.answer,
                                event.payload?.allowContinuing == true
                            )
                            // the host application may cancel the flow
                            if (result == SNSActionResult.Cancel) {
                                finishAction(SNSLivenessReason.CancelledByHostApplication, event.payload?.answer)
                                return
                            }
                        } catch (e: Exception) {
                            // A handler exception is logged and sent as an error log, then the
                            // result is still posted as if the handler had returned normally.
                            Timber.e("Error while calling action result handler")
                            logError(e)
                        }
                    }
                    stateLiveData.postValue(State.SessionResult(event.payload))
                }
                is TokenRepository.SessionEvent.Pending -> {
                }
                is TokenRepository.SessionEvent.Failure -> {
                    requiredFragments = 0
                    finishAction(SNSLivenessReason.NetworkError(SNSException.Network(event.error as Exception)), null)
                }
                TokenRepository.SessionEvent.Disconnected -> {
                    requiredFragments = 0
                    // A disconnect is reported as a network error around a bare IOException, and
                    // the answer is null.
                    finishAction(SNSLivenessReason.NetworkError(IOException()), null)
                }
                TokenRepository.SessionEvent.Closed -> {
                    requiredFragments = 0
                }
            }
        }
    }

    /**
     * Events only reach sessionListener if the repository is a LivenessAction; otherwise this
     * ViewModel never sees session events.
     */
    init {
        (tokenRepository as? LivenessAction)?.sessionListener = sessionListener
        // A single thread keeps frames handled one at a time and in order. The executor is closed
        // once the collecting job ends, for example when viewModelScope is cancelled.
        val faceDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        viewModelScope.launch(faceDispatcher) {
            collectFaceFlow(flow {
                sessionFlow.collect { frame -> emit(frame) }
            }).collect(FaceFlowCollector(this@LivenessViewModel))
        }.invokeOnCompletion { faceDispatcher.close() }

        viewModelScope.launch {
            // Any failure to fetch or read the config leaves save mode off.
            livenessSaveMode = try {
                commonRepository.getConfig(sessionToken).livenessSaveMode(gson)
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Shows progress, then publishes the final result. With no actionId the result is
     * FaceDetection(reason). Otherwise the action completion is also written to the SDK state. For
     * example, actionId "a" with an unknown flowType is reported as FaceEnrollment and returned as
     * FaceAuth("a", flowType, reason, answer).
     */
    internal fun finishAction(reason: SNSLivenessReason, answer: String?) {
        viewModelScope.launch {
            _showProgressLiveData.postValue(true)
            val result = if (actionId.isNullOrEmpty()) {
                SNSLivenessResult.FaceDetection(reason)
            } else {
                val currentActionId = actionId
                val actionType = FlowActionType.values().firstOrNull { it.value == flowType } ?: FlowActionType.FaceEnrollment
                commonRepository.setSDKState(SNSSDKState.ActionCompleted(currentActionId, actionType, answer, mapOf("reason" to reason)))
                SNSLivenessResult.FaceAuth(currentActionId, flowType, reason, answer)
            }
            _finishActionLiveData.postValue(Event(result))
        }
    }

    /**
     * Besides the base handling, the error is re-posted as a one-shot Event for this screen's
     * observers.
     */
    override fun onHandleError(e: Error) {
        super.onHandleError(e)
        errorLiveData.postValue(Event(e))
    }

    internal fun logError(thr: Throwable) {
        // NonCancellable detaches the send from viewModelScope's job, so the log is still sent if
        // the ViewModel is cleared meanwhile.
        viewModelScope.launch(NonCancellable) {
            sendLogUseCase(SendLogUseCase.Params(LogType.Error, thr, thr.message))
        }
    }

    companion object {
        /**
         * Locale.US keeps the formatted digits and layout fixed whatever the device locale is.
         */
        internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }

}
