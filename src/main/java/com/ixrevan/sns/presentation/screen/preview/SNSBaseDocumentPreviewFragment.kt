/*
 * Shared base for preview screens: a subclass supplies the title, which is written into the
 * sns_title view once the view exists, while the content and progress views are looked up by id on
 * each read.
 */
package com.ixrevan.sns.presentation.screen.preview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalneza.bcstrade.R
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import com.ixrevan.sns.presentation.screen.base.SNSBaseViewModel

/** Base of a document's preview screen: its title, its content and its progress. */
abstract class SNSBaseDocumentPreviewFragment<VM : SNSBaseViewModel> : SNSBaseFragment<VM>() {

    abstract val title: CharSequence

    /**
     * Each of these getters is null while the fragment has no view, so callers must handle null.
     */
    val mView: View? get() = view
    val customContentView: View? get() = view?.findViewById(R.id.sns_content)
    val mProgressView: View? get() = view?.findViewById(R.id.sns_progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.sns_title)?.text = title
    }
}
