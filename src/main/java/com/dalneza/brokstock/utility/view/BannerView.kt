/*
 * Shows one banner image loaded through a Fresco ImageRequest, with a shimmer placeholder over it.
 * The request listener hides the shimmer when loading ends, whether it succeeds or fails, so a
 * broken URL does not leave the placeholder running. Tapping the view calls the item's onClick.
 */
package com.dalneza.brokstock.utility.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.UniversalListAdapter
import com.dalneza.brokstock.presentation.model.BannerAdapterItem
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.facebook.shimmer.ShimmerFrameLayout

class BannerView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs),
    UniversalListAdapter.Universal<BannerAdapterItem> {
    init {
        inflate(context, R.layout.item_banner, this)
    }

    override fun setData(item: BannerAdapterItem) {
        // Uri.parse does no validation, so a malformed URL shows up only later as a request
        // failure.
        val uri = Uri.parse(item.icoUrl)
        val request =
            ImageRequestBuilder
                .newBuilderWithSource(uri)
                .apply {
                    // The listener is attached to this request alone and belongs to the binding
                    // that built it.
                    setRequestListener(
                        object : BaseRequestListener() {
                            override fun onRequestSuccess(
                                request: ImageRequest?,
                                requestId: String?,
                                isPrefetch: Boolean,
                            ) {
                                // Fresco may call the listener off the main thread, so the
                                // visibility change is posted to the view's UI queue.
                                findViewById<ShimmerFrameLayout>(R.id.bannerShimmer).post {
                                    findViewById<ShimmerFrameLayout>(R.id.bannerShimmer).visibility = View.GONE
                                }
                            }

                            override fun onRequestFailure(
                                request: ImageRequest?,
                                requestId: String?,
                                throwable: Throwable?,
                                isPrefetch: Boolean,
                            ) {
                                // Failure also hides the shimmer, so the placeholder stops even
                                // when no image arrives.
                                findViewById<ShimmerFrameLayout>(R.id.bannerShimmer).post {
                                    findViewById<ShimmerFrameLayout>(R.id.bannerShimmer).visibility = View.GONE
                                }
                            }
                        },
                    )
                }.build()

        // Setting a new request replaces whatever the drawee was loading for an earlier binding.
        findViewById<SimpleDraweeView>(R.id.monoBannerSimpleDraweeView).setImageRequest(request)

        setOnClickListener {
            item.onClick.invoke()
        }
    }
}
