/*
 * Runs a support chat through the LiveTex SDK. Constructing the view model builds the LiveTex
 * instance, and observing customerId picks a visitor id, subscribes to the SDK's connection,
 * history, attribute-request, dialog-state and typing streams, and then emits that id for connect.
 * History updates are merged into _messages, which messages turns into chat items with date
 * headers. isLoading combines connection state, message presence and the contacts-loading flag.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes before forcing a
 * disconnect.
 */
package com.dalneza.brokstock.presentation.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.dalneza.brokstock.domain.entity.CustomerInfoEntity
import com.dalneza.brokstock.domain.entity.SupportContactsEntity
import com.dalneza.brokstock.domain.entity.TicketManagerEntity
import com.dalneza.brokstock.domain.interactor.AuthInteractor
import com.dalneza.brokstock.domain.interactor.ProfileInteractor
import com.dalneza.brokstock.presentation.adapter.ChatMessageItem
import com.dalneza.brokstock.presentation.fragment.LiveTexChatFragmentArgs
import com.dalneza.brokstock.presentation.base.BaseViewModel
import com.dalneza.brokstock.presentation.model.ChatMessage
import com.dalneza.brokstock.presentation.model.SupportContactsModel
import com.dalneza.brokstock.utility.Mapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import ru.livetex.sdk.LiveTex
import ru.livetex.sdk.entity.DialogState
import ru.livetex.sdk.entity.AttributesEntity
import ru.livetex.sdk.entity.Employee
import ru.livetex.sdk.entity.HistoryEntity
import ru.livetex.sdk.entity.ResponseEntity
import ru.livetex.sdk.entity.TextMessage
import ru.livetex.sdk.entity.Visitor
import ru.livetex.sdk.logic.EntityMapper
import ru.livetex.sdk.network.NetworkManager
import timber.log.Timber

class LiveTexChatViewModel(
    private val interactor: ProfileInteractor,
    private val authInteractor: AuthInteractor,
    private val contactsModelMapper: Mapper<SupportContactsEntity, SupportContactsModel>
): BaseViewModel() {

    // region internal
    private val disposables = CompositeDisposable()

    /**
     * Both handles are resolved lazily, so the first read comes after the init block has built the
     * LiveTex instance that getInstance returns.
     */
    internal val networkManager by lazy { LiveTex.getInstance().networkManager }
    internal val messagesHandler by lazy { LiveTex.getInstance().messagesHandler }

    private val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    /**
     * Has no initial value. Each value set here reruns the switchMap below. connect treats an
     * unset value the same as true.
     */
    val _isCustomerIdRequired by lazy { MutableLiveData<Boolean>() }

    private var customer: CustomerInfoEntity? = null
    val customerId: LiveData<String?> by lazy {
        // switchMap starts a new liveData block for each new value of _isCustomerIdRequired, and
        // each run emits exactly one id.
        _isCustomerIdRequired.switchMap { customerIdRequired ->
            liveData {
                // false uses the unauthorized client id and clears customer, so sendAttributes
                // then sends only nulls. true fetches customer info and takes its id, which is
                // null when no customer comes back.
                val id: String? = if (!customerIdRequired) {
                    customer = null
                    interactor.unauthorizedClientId
                } else {
                    // customer is kept for sendAttributes. The callback passed here posts
                    // DISCONNECTED, which keeps isLoading true.
                    customer = handleResponse(
                        interactor.getCustomerInfo(),
                        { _connectionState.postValue(NetworkManager.ConnectionState.DISCONNECTED) }
                    )
                    customer?.customerId
                }

                // Results come in on the io scheduler, so values are posted rather than set. Every
                // error handler is empty, so a failing stream just stops delivering.
                disposables.addAll(
                    networkManager.connectionStateSubject
                        .observeOn(Schedulers.io())
                        .subscribe(_connectionState::postValue) { },
                    messagesHandler.historyUpdateSubject
                        .observeOn(Schedulers.io())
                        .subscribe(::updateHistory) { },
                    messagesHandler.attributesRequestSubject
                        .observeOn(Schedulers.io())
                        .subscribe({ sendAttributes() }) { },
                    messagesHandler.dialogStateSubject
                        .observeOn(Schedulers.io())
                        .subscribe({ dialogState ->
                            _inputEnabled.postValue(dialogState.showInput)
                            // Dialog state feeds both inputEnabled and dialogStateUpdate, and its
                            // presence gates the typing updates below.
                            _dialogStateUpdate.postValue(dialogState)
                        }) { },
                    messagesHandler.employeeTypingSubject
                        .observeOn(Schedulers.io())
                        .subscribe({
                            // ignore employees typing status updates if dialog status not received yet
                            _dialogStateUpdate.value?.let{ _employeeIsTyping.postValue(Unit) }
                        }) { }
                )

                // Emitted only after the subscriptions are in place, so connection and history
                // events that follow connect(id) are observed.
                emit(id)
            }
        }
    }

    private val _connectionState: MutableLiveData<NetworkManager.ConnectionState> by lazy {
        MutableLiveData(NetworkManager.ConnectionState.NOT_STARTED)
    }
    /**
     * Each source recomputes the flag from its own new value and the other two current values. The
     * flag is false only when the state is CONNECTED, history has arrived at least once and
     * contacts are not loading. For example, CONNECTED with _messages still null gives true, and
     * the first history update then gives false.
     */
    val isLoading: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_connectionState) {
                Timber.d("LiveText connectionState: $it")
                if (it == NetworkManager.ConnectionState.CONNECTED) {
                    // Attributes are sent again on every CONNECTED event, as well as on each
                    // attribute request from the SDK.
                    sendAttributes()
                }
                postValue(it != NetworkManager.ConnectionState.CONNECTED || _messages.value == null || _isLoading.value == true)
            }
            addSource(_messages) {
                postValue(_connectionState.value != NetworkManager.ConnectionState.CONNECTED || it == null || _isLoading.value == true)
            }
            addSource(_isLoading) {
                postValue(_connectionState.value != NetworkManager.ConnectionState.CONNECTED || _messages.value == null || it)
            }
        }
    }

    private val _inputEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val _dialogStateUpdate: MutableLiveData<DialogState> by lazy { MutableLiveData<DialogState>() }

    private val _employeeIsTyping: MutableLiveData<Unit> by lazy { MutableLiveData<Unit>() }

    private val _messages: MutableLiveData<List<TextMessage>> by lazy { MutableLiveData<List<TextMessage>>() }

    /**
     * The getter builds a new mapped LiveData on every access, so callers should keep and observe
     * a single instance.
     */
    val messages: LiveData<List<ChatMessageItem>> get() = Transformations.map(_messages, MessagesMapper(this))
    /**
     * Written by setArgs from the fragment arguments and overwritten by loadSupportContacts when
     * contacts load.
     */
    val _supportStartDate: MutableLiveData<Date> by lazy { MutableLiveData<Date>() }

    init {
        // Builds the SDK instance with websocket and network logging turned off.
        LiveTex.Builder("YOUR_LIVETEX_TOUCHPOINT")
            .websocketLoggingEnabled(false)
            .networkLoggingEnabled(false)
            .build()
    }

    /**
     * Sends the customer id, phone, a null field and both name forms as JSON. With no customer
     * loaded, all of these values are null.
     */
    private fun sendAttributes() {
        messagesHandler.sendJson(EntityMapper.gson.toJson(AttributesEntity(
            customer?.customerId,
            customer?.phoneNumber,
            null,
            mapOf("fullNameEn" to customer?.fullNameEn, "fullNameLocal" to customer?.fullNameLocal)
        )))
    }

    // merges the received history with the already known messages that it doesn't contain
    private fun updateHistory(entity: HistoryEntity) {
        // History is expected to hold only TextMessage entries; entries of any other type are
        // skipped.
        val messages = entity.messages.filterIsInstance<TextMessage>()
        // A message with an empty id is dropped. For example, known [a, b] plus history [b, c]
        // keeps only a from the known list, and the result is then sorted by createdAt.
        val pendingMessages = _messages.value?.filter { message ->
            message.id.isNotEmpty() && messages.none { it.id == message.id }
        } ?: emptyList()
        _messages.postValue((pendingMessages + messages).sortedBy { it.createdAt })
    }
    // endregion

    // region public interface
    val inputEnabled get() = _inputEnabled as LiveData<Boolean>
    val dialogStateUpdate get() = _dialogStateUpdate as LiveData<DialogState>
    val employeeIsTyping get() = _employeeIsTyping as LiveData<Unit>

    suspend fun loadSupportContacts() {
        // Set with value rather than postValue, so this must run on the main thread. Both
        // callbacks post false.
        _isLoading.value = true
        handleResponse(authInteractor.getSupportContacts(), { _isLoading.postValue(false) }) { entity ->
            _isLoading.postValue(false)
            // The supportStart from the contacts replaces any date that setArgs stored.
            contactsModelMapper.map(entity).supportStart.let { _supportStartDate.value = it }
        }
    }

    fun connect(customerId: String?) {
        // Any existing connection is always dropped first, so each call starts a fresh connection.
        networkManager.forceDisconnect()

        // Connecting with a null id goes ahead only when the id is explicitly not required. A null
        // id when the flag is true or unset returns without connecting.
        if (_isCustomerIdRequired.value != false && customerId == null) {
            return
        }

        // Success is only logged here. Connection state reaches the UI through
        // connectionStateSubject.
        disposables.add(networkManager.connect(customerId).subscribeOn(Schedulers.io()).subscribe({
            Timber.d("LiveTex visitorTokenReceived")
        }) {
            Timber.e("LiveTex connect error = $it")
        })
    }

    fun setArgs(args: LiveTexChatFragmentArgs) {
        _supportStartDate.value = args.supportStartDate
    }

    fun sendMessage(text: String) {
        disposables.add(messagesHandler.sendTextMessage(text)
            .doOnSubscribe(MessageSendingLogger(text))
            .subscribeOn(Schedulers.io())
            .subscribe(MessageSentLogger(text), MessageErrorLogger()))
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions are disposed before the disconnect, so the resulting state change is not
        // posted.
        disposables.dispose()
        networkManager.forceDisconnect()
    }
    // endregion

    // region nested types
    private class MessageSentLogger(private val message: String): Consumer<ResponseEntity> {
        override fun accept(t: ResponseEntity) {
            Timber.d("LiveTex message is sent [$message] ${t.sentMessage}")
        }
    }

    private class MessageErrorLogger: Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // Prints the full stack trace into a string so that it appears in a single log entry.
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            t.printStackTrace(printWriter)
            printWriter.flush()
            Timber.e("LiveTex sendMessage error = $t\n$writer")
        }
    }

    private class MessageSendingLogger(private val message: String): Consumer<Disposable> {
        override fun accept(t: Disposable?) {
            Timber.d("LiveTex message is sending [$message]")
        }
    }

    /**
     * Walks the messages in list order, which updateHistory sorts by time, and inserts a date
     * header whenever the calendar day changes. For example, messages at 23:50 on one day and
     * 00:10 the next day give header, message, header, message.
     */
    private class MessagesMapper(private val viewModel: LiveTexChatViewModel): Function<List<TextMessage>, List<ChatMessageItem>> {

        override fun apply(messages: List<TextMessage>): List<ChatMessageItem> {
            val items = mutableListOf<ChatMessageItem>()
            val date = Calendar.getInstance()
            var lastDate: Calendar? = null

            messages.forEach { message ->
                date.time = message.createdAt

                // The year is compared too, so the same DAY_OF_YEAR in different years still gets
                // a new header.
                if (lastDate == null || date[Calendar.DAY_OF_YEAR] != lastDate!![Calendar.DAY_OF_YEAR] || date[Calendar.YEAR] != lastDate!![Calendar.YEAR]) {
                    items += ChatMessageItem.DateHeader(DateFormat.getDateInstance(DateFormat.MEDIUM).format(date.time))
                    // The date is copied into a new Calendar, because date is reused and
                    // overwritten on every iteration.
                    lastDate = Calendar.getInstance()
                    lastDate!!.time = date.time
                }

                // Visitor messages count as sent only once they have a non-empty id. A creator of
                // any other type adds no item, although a date header may already have been added
                // for it.
                when (val creator = message.creator) {
                    is Visitor -> {
                        items += ChatMessageItem.MessageLocalItem(ChatMessage(
                            id = message.id,
                            isSent = message.id.isNotEmpty(),
                            createdAt = message.createdAt,
                            content = message.content,
                            employee = null
                        ))
                    }
                    is Employee -> {
                        items += ChatMessageItem.MessageRemoteItem(ChatMessage(
                            id = message.id,
                            isSent = true,
                            createdAt = message.createdAt,
                            content = message.content,
                            employee = TicketManagerEntity(
                                name = creator.name,
                                avatarUrl = creator.avatarUrl
                            )
                        ))
                    }
                }
            }

            return items
        }
    }
    // endregion
}
