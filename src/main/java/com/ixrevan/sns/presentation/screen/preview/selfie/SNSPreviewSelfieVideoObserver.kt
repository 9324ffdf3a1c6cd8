/*
 * Plays each newly observed video file in the fragment's player view. For every file it wraps the
 * local path in a progressive media source and builds a new player. It swaps that player into the
 * view, releasing any previous one, and only then sets the source and prepares it.
 */
package com.ixrevan.sns.presentation.screen.preview.selfie

import androidx.lifecycle.Observer
import com.dalneza.bcstrade.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.File

internal class SNSPreviewSelfieVideoObserver(private val fragment: SNSPreviewSelfieFragment) : Observer<File> {

    override fun onChanged(videoFile: File) {
        // The second argument is the user agent string given to the data source factory.
        val dataSourceFactory = DefaultDataSourceFactory(fragment.requireContext(), "ExoPlayer-local")
        // Create a Media Item.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoFile.absolutePath))

        // Create a SimpleExoPlayer and set it as the player for content playback.
        with(SimpleExoPlayer.Builder(fragment.requireContext()).build()) {

            fragment.view?.findViewById<PlayerView>(R.id.sns_player)?.let {
                // The old player is released before it is replaced, so its resources are not held
                // after the swap.
                it.player?.release()
                it.player = this
            }
            setMediaSource(mediaSource)
            prepare()
        }
    }

}
