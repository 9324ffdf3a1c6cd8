package app.internal.face.liveness.token

/**
 * The camera calibration of a liveness session, set up from the data the session starts with.
 */
interface Calibration {

    /** Reads the calibration data; throws when it can't be read. */
    fun load(data: String)
}
