/*
 * Forwards to the view model's settings repository to set the don't-show-settings-dialog flag.
 */
package app.facedetection

internal suspend fun CipherHelper(viewModel: LivenessViewModel) = viewModel.settingsRepository.setDontShowSettingsDialog()
