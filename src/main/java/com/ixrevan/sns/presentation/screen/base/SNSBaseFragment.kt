/*
 * Bridges one-shot events from the view model to UI actions for every fragment built on this base.
 * Cancel and document-preview events go to the view model of the hosting SNSAppActivity. Web-URL
 * events open a custom browser tab, or the in-app web view when no suitable browser is installed,
 * and support events push the support fragment onto the back stack. Each observer is bound to the
 * view lifecycle and takes an event's content only once through getContentIfNotHandled, so a
 * re-created view does not act on it again. The companion picks the browser package and keeps it
 * in a static field shared by all instances once a non-null choice is found.
 */
package com.ixrevan.sns.presentation.screen.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer

import com.dalneza.bcstrade.R
import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import com.ixrevan.sns.presentation.screen.SNSAppActivity

import saschpe.android.customtabs.KeepAliveService
import saschpe.android.customtabs.WebViewActivity

abstract class SNSBaseFragment<VM : SNSBaseViewModel>(): BaseFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The event is consumed even when the host is not an SNSAppActivity; in that case the safe
        // casts make it a no-op.
        viewModel.cancelActionLiveData.observe(viewLifecycleOwner, object : Observer<Event<SNSCompletionResult>> {
            override fun onChanged(event: Event<SNSCompletionResult>?) {
                event?.getContentIfNotHandled()?.let {
                    (activity as? SNSAppActivity)?.viewModel?.onCancel(it)
                }
            }
        })

        viewModel.showDocumentPreviewActionLiveData.observe(viewLifecycleOwner, object : Observer<Event<Document>> {
            override fun onChanged(event: Event<Document>?) {
                event?.getContentIfNotHandled()?.let {
                    (activity as? SNSAppActivity)?.viewModel?.onDocumentClicked(it)
                }
            }
        })

        viewModel.showWebUrlActionLiveData.observe(viewLifecycleOwner, object : Observer<Event<Uri>> {
            override fun onChanged(event: Event<Uri>?) {
                event?.getContentIfNotHandled()?.let { uri ->
                    val customTabsIntent = CustomTabsIntent.Builder()
                        .setShowTitle(true)
                        .build()

                    // Keeps the app process alive while the custom tab is in the foreground
                    val keepAliveIntent = Intent().setClassName(
                        requireContext().packageName,
                        KeepAliveService::class.java.canonicalName as String
                    )
                    // Attaches the keep-alive intent under the custom-tabs keep-alive key. The
                    // intent names KeepAliveService by class inside this app's package.
                    customTabsIntent.intent.putExtra("android.support.customtabs.extra.KEEP_ALIVE", keepAliveIntent)

                    val context = requireContext()
                    // Null means no installed app both views web links and exposes the custom-tabs
                    // service.
                    val packageName = getPackageNameToUse(context)
                    if (packageName == null) {
                        // No browser supporting custom tabs, fall back to the in-app web view
                        context.startActivity(
                            Intent(context, WebViewActivity::class.java)
                                .putExtra(WebViewActivity.EXTRA_URL, uri.toString())
                        )
                    } else {
                        // The referrer given to the opened page is built from this app's package
                        // name.
                        customTabsIntent.intent.putExtra(
                            Intent.EXTRA_REFERRER,
                            Uri.parse("2//" + context.packageName)
                        )
                        // Pinning the package opens the tab in the chosen browser instead of going
                        // through intent resolution across all browsers.
                        customTabsIntent.intent.setPackage(packageName)
                        customTabsIntent.launchUrl(context, uri)
                    }
                }
            }
        })

        // replace swaps out whatever sits in sns_container, and addToBackStack lets Back return to
        // it. When the fragment has no activity, the event is still consumed but nothing is shown.
        viewModel.showSupport.observe(viewLifecycleOwner, object : Observer<Event<Boolean>> {
            override fun onChanged(event: Event<Boolean>?) {
                event?.getContentIfNotHandled()?.let {
                    val supportFragment = SNSSupportFragment()
                    activity?.supportFragmentManager?.let { fragmentManager ->
                        fragmentManager.beginTransaction()
                            .replace(R.id.sns_container, supportFragment, "SNSSupportFragment")
                            .addToBackStack(null)
                            .commit()
                    }
                }
            }
        })
    }

    companion object {

        // Cached package of the browser chosen to open custom tabs
        private var packageNameToUse: String? = null

        /**
         * Picks a browser package supporting custom tabs: the default browser if it supports them
         * and no specialized handler exists, otherwise a Chrome build, or null if none is found.
         */
        private fun getPackageNameToUse(context: Context): String? {
            // Only a non-null result is stored, so when no browser was found the whole lookup runs
            // again on the next call.
            packageNameToUse?.let { return it }

            val packageManager = context.packageManager
            // A generic web VIEW intent, used to find the default handler and every app able to
            // open web links.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
            val defaultViewHandlerPackageName =
                packageManager.resolveActivity(activityIntent, 0)?.activityInfo?.packageName

            val packagesSupportingCustomTabs = ArrayList<String>()
            // For each app that opens links, it counts as supporting custom tabs only if the
            // custom-tabs service action resolves within its own package.
            for (info in packageManager.queryIntentActivities(activityIntent, 0)) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // A single candidate wins outright. With several, the default handler wins if it is
            // among them and no specialized handler exists. Otherwise a fixed list of package
            // names is tried in order. For example, with candidates A and B, default B and no
            // specialized handler, B is chosen. If the default were C, the fixed names would be
            // tried, and null (the web-view fallback) results if none match.
            val result = when {
                packagesSupportingCustomTabs.isEmpty() -> null
                packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
                !TextUtils.isEmpty(defaultViewHandlerPackageName)
                        && !hasSpecializedHandlerIntents(context, activityIntent)
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName) ->
                    defaultViewHandlerPackageName
                packagesSupportingCustomTabs.contains("com.android.chrome") -> "com.android.chrome"
                packagesSupportingCustomTabs.contains("com.chrome.beta") -> "com.chrome.beta"
                packagesSupportingCustomTabs.contains("com.chrome.dev") -> "com.chrome.dev"
                packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") -> "com.google.android.apps.chrome"
                else -> null
            }
            packageNameToUse = result
            return result
        }

        // Whether some app handles the intent with a filter bound to specific hosts and paths
        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            // GET_RESOLVED_FILTER is needed so that each ResolveInfo carries the filter inspected
            // below.
            try {
                val handlers = context.packageManager
                    .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                if (handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    // A filter is specialized only if it declares both data authorities and data
                    // paths. Handlers matching by scheme alone, as general browsers do, are
                    // skipped.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true
                }
            } catch (e: RuntimeException) {
                // A runtime failure from the package manager is logged and treated as "no
                // specialized handler".
                Log.e("CustomTabsPackageHelper", "Runtime exception while getting specialized handlers")
            }
            return false
        }
    }

}
