package app.internal.face.liveness.model

/** The calibration state a liveness session sends with its frames. */
typealias SessionToken = app.calibration.Calibration
