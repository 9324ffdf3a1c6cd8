/*
 * Asks the SDK's token-expiration callback for a new token. If the token passes validation, it is
 * stored in the action's token provider and the action is notified.
 */
package app.internal.face.liveness.token

import com.ixrevan.sns.core.`R$style` as style
import com.ixrevan.sns.core.SNSMobileSDK

import timber.log.Timber

suspend fun FrameHeader(livenessAction: LivenessAction) {
    var sdkToken : String? = null

    try {
        // If _sdk or its callback is null, the safe calls give null, so nothing is stored.
        sdkToken = SNSMobileSDK._sdk?.onTokenExpiration?.onTokenExpired()
    } catch (e: Exception) {
        // Exceptions are only logged and sdkToken stays null, so no update happens.
        Timber.e(e)
    }
    if (sdkToken != null && style.isValidToken(sdkToken)) {
        Timber.d("Liveness3dFaceRepository.New token is available.")
        livenessAction.tokenProvider.put(sdkToken)
        livenessAction.onTokenUpdated()
    }
}
