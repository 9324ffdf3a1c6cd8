package com.dalneza.brokstock.utility

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.viewmodel.MainActionsViewModel
import com.haroldadmin.cnradapter.NetworkResponse
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Sets [newValue] only when it differs; from a background thread it is posted. */
fun <T> MutableLiveData<T>.updateValue(newValue: T) {
    if (value == newValue) return
    if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
}

/** Hands the current value to the observers again. */
fun <T> MutableLiveData<T>.triggerObserver() {
    value = value
}

/** The LiveData of [block]'s result, computed in the view model's scope on first access. */
fun <T> ViewModel.lazyLiveData(initialValue: T? = null, block: suspend () -> T?): Lazy<MutableLiveData<T>> =
    lazy {
        @Suppress("UNCHECKED_CAST")
        LazyLiveDataWithCallbacks(this, initialValue, block, null, null).invoke() as MutableLiveData<T>
    }

/** The same response with a successful body mapped by [mapper]. */
fun <T, E, R> NetworkResponse<T, E>.transform(mapper: (T) -> R): NetworkResponse<R, E> =
    when (this) {
        is NetworkResponse.Success -> NetworkResponse.Success(mapper(body), headers, code)
        else -> @Suppress("UNCHECKED_CAST") (this as NetworkResponse<R, E>)
    }

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
}

fun Context.getStringFromBiArgsTemplate(@StringRes templateId: Int, first: String?, second: String?): String =
    getString(templateId, first ?: "", second ?: "")

fun ViewGroup.childOrNull(index: Int): View? = if (index in 0 until childCount) getChildAt(index) else null

fun View.hideKeyboard(flags: Int = 0) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, flags)
}

fun View.performErrorHapticFeedback() {
    performHapticFeedback(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT
        else HapticFeedbackConstants.LONG_PRESS
    )
}

/** Shows [text], or hides the view when there is none. */
fun TextView.textOrGone(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

fun TextView.switchTextColor(@ColorRes colorWhenTrue: Int, @ColorRes colorWhenFalse: Int, condition: Boolean) {
    setTextColor(ContextCompat.getColor(context, if (condition) colorWhenTrue else colorWhenFalse))
}

/** The percent [value], put into [template] when there is one. */
fun TextView.setPercent(value: BigDecimal, @StringRes template: Int?) {
    val percent = formatPercent(value, context)
    text = template?.let { context.getString(it, percent) } ?: percent
}

/** A signed percent change, coloured as a rise, a fall or no change. */
fun TextView.setPercentDifference(difference: BigDecimal) {
    text = formatPercent(difference, context, applyPositiveFormatting = true)
    setTextColor(
        ContextCompat.getColor(
            context,
            when {
                difference.signum() > 0 -> R.color.color_buy
                difference.signum() < 0 -> R.color.color_sell
                else -> R.color.color_hold
            }
        )
    )
}

/** The bold parts of [text] drawn in [color]. */
fun SpannedString.highlightBoldSpans(@ColorInt color: Int): CharSequence {
    val result = SpannableString(this)
    getSpans(0, length, StyleSpan::class.java)
        .filter { it.style == Typeface.BOLD || it.style == Typeface.BOLD_ITALIC }
        .forEach {
            result.setSpan(ForegroundColorSpan(color), getSpanStart(it), getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    return result
}

/** Today's dates give the time only, other dates the day and month (and the year when not this one). */
fun Date.formatForNews(context: Context): String {
    val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
    val now = Calendar.getInstance()
    val date = Calendar.getInstance().apply { time = this@formatForNews }
    val pattern = when {
        now.get(Calendar.YEAR) != date.get(Calendar.YEAR) -> "d MMM yyyy, HH:mm"
        now.get(Calendar.DAY_OF_YEAR) != date.get(Calendar.DAY_OF_YEAR) -> "d MMM, HH:mm"
        else -> "HH:mm"
    }
    return SimpleDateFormat(pattern, locale).format(this)
}

/** [phone] (digits, with or without '+') in international format; unparsable numbers stay as given. */
fun PhoneNumberUtil.formatNormalizedPhoneNumber(phone: String): String =
    try {
        format(parse(if (phone.startsWith("+")) phone else "+$phone", null), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
    } catch (e: NumberParseException) {
        phone
    }

/** The text of this field, emitted on every change. */
fun EditText.textChangesFlow(): Flow<CharSequence> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s?.toString().orEmpty())
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** The toolbar's up button goes back in this fragment's navigation, after [navigationOnClick]. */
fun Fragment.setupToolbar(toolbar: Toolbar, navigationOnClick: ((View) -> Unit)? = null) {
    val navController = findNavController()
    val configuration = AppBarConfiguration.Builder(navController.graph)
        .setFallbackOnNavigateUpListener(NavigateUpListener { requireActivity().onBackPressedDispatcher.onBackPressed(); true })
        .build()
    NavigationUI.setupWithNavController(toolbar, navController, configuration)
    toolbar.setNavigationOnClickListener(SetupToolbarClickListener(navigationOnClick, navController, configuration))
}

/** The same, with the fragment passed first. */
fun setupToolbar(fragment: Fragment, toolbar: Toolbar) = fragment.setupToolbar(toolbar)

/** The toolbar shows the destination's title with no up button. */
fun Fragment.setupToolbarWithoutBackButton(toolbar: Toolbar) {
    val navController = findNavController()
    val configuration = AppBarConfiguration.Builder(setOfNotNull(navController.currentDestination?.id)).build()
    NavigationUI.setupWithNavController(toolbar, navController, configuration)
    toolbar.navigationIcon = null
}

/** Carries out [viewModel]'s navigation commands in this fragment's navigation. */
fun Fragment.setupNavigation(viewModel: BaseViewModel, mainActionsViewModel: () -> MainActionsViewModel) {
    viewModel._navigationCommands.observe(viewLifecycleOwner) { command ->
        val navController = findNavController()
        when (command) {
            is BaseViewModel.NavigationCommand.To -> navController.navigate(
                command.directions,
                (command.popUpTo ?: navController.currentDestination?.id?.takeIf { command.popUpToInclusive })?.let { NavOptions.Builder().setPopUpTo(it, command.popUpToInclusive).build() }
            )
            is BaseViewModel.NavigationCommand.PopUpTo ->
                navController.popBackStack(command.destinationId, command.isInclusive)
            is BaseViewModel.NavigationCommand.ToScreen -> NavigateUtil.navigate(navController, command.screen, null, command.banner, command.target)
            BaseViewModel.NavigationCommand.Up -> navController.navigateUp()
            BaseViewModel.NavigationCommand.ReAuth -> mainActionsViewModel()._actionResetToAuth.value = Unit
            null -> Unit
        }
    }
}

/** Puts the cursor at [position], kept within the text. */
fun EditText.setSelectionSafely(position: Int) {
    setSelection(position.coerceIn(0, text?.length ?: 0))
}

/** Sets the given margins of this view, where its layout params have margins. */
fun View.setMargins(bottom: Int? = null, topMargin: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        bottom?.let { params.bottomMargin = it }
        topMargin?.let { params.topMargin = it }
        layoutParams = params
    }
}

/** Limits the field to decimals with at most [digitsAfterDot] digits after the point. */
fun EditText.inputFilterDecimal(digitsAfterDot: Int) {
    filters = arrayOf(DecimalDigitsInputFilter(null, digitsAfterDot))
}
