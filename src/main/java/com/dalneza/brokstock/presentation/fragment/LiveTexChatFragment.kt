/*
 * Hosts a LiveTex support chat screen: it hands navigation arguments to the view model, connects
 * with the customer id, and shows messages, a typing indicator and when support will be online.
 * onCreate passes the arguments before anything else runs. onViewCreated wires the views and
 * registers a connectivity listener that feeds the LiveTex SDK's NetworkStateObserver.
 * onActivityCreated then subscribes to the view model's LiveData. The messages observer and the
 * adapter data observer share the scrollToBottom flag, so the list follows new messages only when
 * the user was already at the end. onDestroyView undoes the registrations made for that view.
 */
package com.dalneza.brokstock.presentation.fragment

import com.dalneza.brokstock.utility.setupToolbar

import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneza.bcstrade.R
import com.dalneza.brokstock.presentation.adapter.ChatMessagesAdapter
import com.dalneza.brokstock.presentation.viewmodel.LiveTexChatViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.android.synthetic.main.fmt_livetex_chat.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.livetex.sdk.entity.TypingEvent
import ru.livetex.sdk.logic.EntityMapper
import ru.livetex.sdk.network.NetworkChangeBroadcastReceiver
import ru.livetex.sdk.network.NetworkChangeCallback
import ru.livetex.sdk.network.NetworkManager
import ru.livetex.sdk.network.NetworkStateObserver

@AndroidEntryPoint
class LiveTexChatFragment : Hilt_LiveTexChatFragment() {

    override val viewModel: LiveTexChatViewModel by viewModels()

    private val args: LiveTexChatFragmentArgs by navArgs()

    /**
     * Created once per fragment, so it outlives view recreation; onDestroyView detaches it from
     * the RecyclerView and removes its data observer.
     */
    private val messagesAdapter = ChatMessagesAdapter()

    /**
     * Hides the typing indicator; each typing event cancels and replaces it, so the indicator
     * stays until one second after the last event.
     */
    private var delayEmployeeTypingJob: Job? = null

    /**
     * Clears the support start date once that time arrives; it is replaced whenever a new date is
     * observed and cancelled in onDestroy.
     */
    private var waitChatOnlineJob: Job? = null

    /**
     * Reads messagesRecyclerView on every access, so it only works while the view exists; the cast
     * throws if the layout gives the list a different layout manager.
     */
    private val recyclerLayoutManager: LinearLayoutManager
        get() = (messagesRecyclerView.layoutManager as LinearLayoutManager)

    /**
     * Set by the messages observer just before submitList and consumed by messagesDataObserver
     * when the insertions are dispatched.
     */
    private var scrollToBottom: Boolean = false

    private var messagesDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Set only on the API P+ path; below that the receiver lives in the SDK's NetworkStateObserver
     * instead.
     */
    private var networkChangeCallback: NetworkChangeCallback? = null

    override fun onDestroyView() {
        // stop observing connectivity changes, registered again with the next view
        val networkStateObserver = NetworkManager.getInstance().networkStateObserver
        // Both registration paths are torn down and nulled, so a recreated view registers afresh
        // and nothing is unregistered twice.
        networkChangeCallback?.let { (requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        networkChangeCallback = null
        networkStateObserver.networkChangeBroadcastReceiver?.let { requireContext().unregisterReceiver(it) }
        networkStateObserver.networkChangeBroadcastReceiver = null
        messagesRecyclerView.adapter = null
        messagesDataObserver?.let { messagesAdapter.unregisterAdapterDataObserver(it) }
        messagesDataObserver = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fmt_livetex_chat, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerViewModel(viewModel, false)

        viewModel.customerId.observe(viewLifecycleOwner) { customerId ->
            viewModel.connect(customerId)
        }

        viewModel.messages.observe(viewLifecycleOwner) { chatMessageList ->
            val lastCompletelyVisibleItemPosition = recyclerLayoutManager.findLastCompletelyVisibleItemPosition()
            val messageCount = recyclerLayoutManager.itemCount
            scrollToBottom = messageCount - lastCompletelyVisibleItemPosition == 1
            messagesAdapter.submitList(chatMessageList)
        }

        viewModel.inputEnabled.observe(viewLifecycleOwner) { inputEnabled ->
            inputEditText.isEnabled = inputEnabled
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                progressBarBg.visibility = View.VISIBLE
                progressBar.visibility = View.VISIBLE
            } else {
                progressBarBg.visibility = View.GONE
                progressBar.visibility = View.GONE
            }
        }

        // Every event shows the indicator and restarts the one-second hide timer.
        viewModel.employeeIsTyping.observe(viewLifecycleOwner) {
            if (remoteIsTypingImageView.visibility != View.VISIBLE) {
                remoteIsTypingImageView.visibility = View.VISIBLE
            }

            delayEmployeeTypingJob?.cancel()
            // delay & hide remoteIsTypingImageView
            delayEmployeeTypingJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(1000)
                // whenStarted suspends until the view lifecycle is at least STARTED, so the view
                // is only touched while it is visible.
                viewLifecycleOwner.whenStarted {
                    delayEmployeeTypingJob = null
                    remoteIsTypingImageView.visibility = View.GONE
                }
            }
        }

        // A null date means support is online now and is tinted with color_buy; a date is the
        // expected start time and is tinted with color_sell.
        viewModel._supportStartDate.observe(viewLifecycleOwner) { date ->
            if (date == null) {
                employeeStatusImageView.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.color_buy)
                )

                employeeStatusTextView.text = resources.getString(R.string.chat_employee_online)
            } else {
                employeeStatusImageView.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.color_sell)
                )

                employeeStatusTextView.text = run {
                    val resources = this@LiveTexChatFragment.resources
                    // The remaining milliseconds are truncated to whole hours and days. For
                    // example, 30 minutes or a past date gives 0 hours and shows "1 hour", 5 hours
                    // shows 5 hours, 30 hours gives 1 day and the single-day string, and 72 hours
                    // gives 3 days.
                    val delay = date.time - Date().time

                    val delayInHours = MILLISECONDS.toHours(delay)

                    return@run if (delayInHours <= 1) {
                        resources.getQuantityString(R.plurals.chat_employee_online_in_hours, 1, 1)
                    } else {
                        val delayInDays = MILLISECONDS.toDays(delay)
                        if (delayInDays <= 0) {
                            resources.getQuantityString(
                                R.plurals.chat_employee_online_in_hours,
                                delayInHours.toInt(),
                                delayInHours
                            )
                        } else if (delayInDays == 1L) {
                            resources.getString(R.string.chat_employee_online_in_day)
                        } else {
                            resources.getQuantityString(
                                R.plurals.chat_employee_online_in_days,
                                delayInDays.toInt(),
                                delayInDays
                            )
                        }
                    }
                }

                waitChatOnlineJob?.cancel()

                // reset the start date once support is expected to be online
                waitChatOnlineJob = viewLifecycleOwner.lifecycleScope.launch {
                    // A date already in the past gives a non-positive delay, which returns at
                    // once. Setting null fires this observer again, and it then shows the online
                    // state.
                    delay(date.time - System.currentTimeMillis())
                    viewLifecycleOwner.whenStarted {
                        viewModel._supportStartDate.value = null
                    }
                }
            }
        }

        viewModel.dialogStateUpdate.observe(viewLifecycleOwner) { dialogState ->
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so the view model has its arguments before any LiveData is observed in
        // onActivityCreated.
        viewModel.setArgs(args)
        viewModel._isCustomerIdRequired.value = args.isCustomerIdRequired
    }

    override fun onResume() {
        super.onResume()

        // Reconnects on every resume with the current customer id, which may still be null.
        viewModel.connect(viewModel.customerId.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title is moved into the custom text view and cleared on the toolbar so it is not
        // shown twice.
        setupToolbar(toolbar)

        toolbarTitleTextView.text = toolbar.title
        toolbar.title = ""

        // start observing connectivity changes for the LiveTex SDK
        run {
            val context: Context = requireContext()
            val networkManager: NetworkManager = NetworkManager.getInstance()
            val networkStateObserver: NetworkStateObserver = networkManager.networkStateObserver

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(
                    NetworkChangeCallback(networkStateObserver.connectionStatusSubject, connectivityManager)
                        .also { networkChangeCallback = it }
                )
            } else {
                networkStateObserver.networkChangeBroadcastReceiver =
                    NetworkChangeBroadcastReceiver(networkStateObserver.connectionStatusSubject)
                val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

                context.registerReceiver(networkStateObserver.networkChangeBroadcastReceiver, filter)
            }
        }

        messagesRecyclerView.adapter = messagesAdapter
        // Once scrolling stops, the jump button shows only when the last item is not fully
        // visible.
        messagesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastCompletelyVisibleItemPosition = recyclerLayoutManager.findLastCompletelyVisibleItemPosition()
                    val messageCount = recyclerLayoutManager.itemCount

                    if (lastCompletelyVisibleItemPosition == messageCount - 1) {
                        scrollToBottomButton.hide()
                    } else {
                        scrollToBottomButton.show()
                    }
                }
            }
        })
        // Reacts only to insertions; it scrolls to the new last item if the user was at the
        // bottom, then clears the flag so later inserts do not scroll unless the next update sets
        // it again.
        messagesDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (scrollToBottom) {
                    val lastPosition = recyclerLayoutManager.itemCount - 1
                    if (lastPosition >= 0) {
                        messagesRecyclerView.smoothScrollToPosition(lastPosition)
                    }

                    scrollToBottom = false
                }
            }
        }.also { messagesAdapter.registerAdapterDataObserver(it) }
        // The guard skips scrolling when the list is empty, where the last position would be -1.
        scrollToBottomButton.setOnClickListener {
            val lastPosition = recyclerLayoutManager.itemCount - 1
            if (lastPosition >= 0) {
                messagesRecyclerView.smoothScrollToPosition(lastPosition)
            }
        }
        // Blank input is ignored; the field is cleared only after the text is handed to the view
        // model.
        sendMessageImageView.setOnClickListener {
            val text = inputEditText.text.toString()
            if (text.isNotEmpty()) {
                viewModel.sendMessage(text)
                inputEditText.setText("")
            }
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends a TypingEvent with the whole current text after every edit, including the
            // clear after sending, but only while the SDK has a web socket.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (viewModel.networkManager.webSocket != null) {
                    viewModel.messagesHandler.sendJson(EntityMapper.gson.toJson(TypingEvent(text)))
                }
            }
        })

        (remoteIsTypingImageView.drawable as Animatable).start()
    }

    override fun onDestroy() {
        waitChatOnlineJob?.cancel()
        super.onDestroy()
    }
}
