/*
 * Supplies the two lifecycle-change reactions of a connection waiting to retry, picked by id, for
 * a state-machine definition builder. Id 0 keeps waiting and requests the next lifecycle state,
 * while id 1 cancels the pending retry timer and moves to Disconnected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.tinder.StateMachine
import com.tinder.scarlet.Event
import com.tinder.scarlet.State
import com.tinder.scarlet.internal.connection.Connection

class ConnectionRetryTransition(
        private val id: Int,
        private val stateMachine: Connection.StateManager,
        private val defBuilder: StateMachine.GraphBuilder<State, *, *>.StateDefinitionBuilder<State.WaitingToRetry>
) : (State.WaitingToRetry, Event.OnLifecycle.StateChange<*>) -> Any {

    override fun invoke(
            from: State.WaitingToRetry,
            @Suppress("UNUSED_PARAMETER") event: Event.OnLifecycle.StateChange<*>
    ): Any {
        return when (id) {
            0 -> {
                // The method is resolved by name on the manager's runtime class and invoked
                // statically with the manager as argument. getMethod throws if no public method of
                // that name and parameter type exists.
                stateMachine.javaClass.getMethod("access\$requestNextLifecycleState", stateMachine.javaClass).invoke(null, stateMachine)
                with(defBuilder) { from.dontTransition() }
            }
            1 -> {
                // Disposing before the transition cancels the retry timer, so it cannot fire once
                // the state is already Disconnected.
                from.timerDisposable.dispose()
                with(defBuilder) { from.transitionTo(State.Disconnected) }
            }
            else -> throw NullPointerException()
        }
    }
}
