/*
 * Supplies transitions for a Scarlet connection state machine while it is in the connected state,
 * built against a given state definition builder; the suppressions let it name internal Scarlet
 * types. On start it asks the state manager for the next lifecycle state and stays connected; on
 * stop it closes or cancels the socket and moves to disconnecting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import com.tinder.StateMachine
import com.tinder.scarlet.Event
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.SideEffect
import com.tinder.scarlet.State
import com.tinder.scarlet.internal.connection.Connection

internal class ConnectionLifecycleHandler(
    private val id: Int,
    private val stateManager: Connection.StateManager,
    private val stateDefinitionBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connected>
) : Function2<State.Connected, Event.OnLifecycle.StateChange<*>, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
  // id selects the lifecycle event being handled: 0 = start, 1 = stop
  override fun invoke(state: State.Connected, event: Event.OnLifecycle.StateChange<*>): StateMachine.Graph.State.TransitionTo<State, SideEffect> = when(id) {
    0 -> {
      // The accessor is reached by reflection as a static method that takes the state manager, so
      // null is the receiver; getMethod throws if no such method exists.
      stateManager.javaClass.getMethod("access\$requestNextLifecycleState", stateManager.javaClass).invoke(null, stateManager)
      with(stateDefinitionBuilder) { state.dontTransition() }
    }
    1 -> {
      val lifecycleState = event.state
      // A stop with a reason closes the socket with that reason, and an abort cancels it; any
      // other stopped state leaves the socket as is but still transitions.
      if (lifecycleState is Lifecycle.State.Stopped.WithReason) {
        state.session.webSocket.close(lifecycleState.shutdownReason)
      } else if (lifecycleState == Lifecycle.State.Stopped.AndAborted) {
        state.session.webSocket.cancel()
      }
      with(stateDefinitionBuilder) { state.transitionTo(State.Disconnecting) }
    }
    else -> throw NullPointerException()
  }
}
