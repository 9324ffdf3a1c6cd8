/*
 * Supplies the two lifecycle-change reactions of a disconnected connection, picked by id, for use
 * inside a state-machine definition builder. Both reach members of the connection's state manager
 * through reflection, and the file suppresses visibility checks so the internal types can be
 * named.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.tinder.StateMachine
import com.tinder.scarlet.Event
import com.tinder.scarlet.State
import com.tinder.scarlet.internal.connection.Connection

class ConnectionDisconnectedTransition(
        private val id: Int,
        private val stateMachine: Connection.StateManager,
        private val defBuilder: StateMachine.GraphBuilder<State, *, *>.StateDefinitionBuilder<State.Disconnected>
) : (State.Disconnected, Event.OnLifecycle.StateChange<*>) -> Any {

    override fun invoke(
            from: State.Disconnected,
            @Suppress("UNUSED_PARAMETER") event: Event.OnLifecycle.StateChange<*>
    ): Any {
        return when (id) {
            // The open method is looked up on the manager's runtime class and called with a null
            // receiver and the manager as its only argument. The returned session and 0 go into
            // Connecting.
            0 -> with(defBuilder) { from.transitionTo(State.Connecting(stateMachine.javaClass.getMethod("access\$open", stateMachine.javaClass).invoke(null, stateMachine) as com.tinder.scarlet.Session, 0)) }
            1 -> {
                // Asks the manager for the next lifecycle state and stays Disconnected. The event
                // argument is never read.
                stateMachine.javaClass.getMethod("access\$requestNextLifecycleState", stateMachine.javaClass).invoke(null, stateMachine)
                with(defBuilder) { from.dontTransition() }
            }
            else -> throw NullPointerException()
        }
    }
}
