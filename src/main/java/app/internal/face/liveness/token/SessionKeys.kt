package app.internal.face.liveness.token

import java.security.KeyPair
import java.security.KeyPairGenerator
import javax.crypto.SecretKey

/**
 * The keys of a liveness session: this device's key pair, whose public key goes with every frame,
 * and the session key the frames are encrypted with, once agreed with the server.
 */
class SessionKeys {

    val keyPair: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    @Volatile
    var secretKey: SecretKey? = null
}
