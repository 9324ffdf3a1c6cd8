/*
 * Connects touch publishers to receivers. subscribe creates a MotionEventDispatcher for each
 * receiver, registers it with the source and records it in two maps and a static group list;
 * unsubscribe undoes these steps. When the source calls a dispatcher, dispatchEvent stores the
 * event in a reused args object and collects the other registered receivers with the same group
 * name. It passes the event to the target and then to those peers, and returns the handled flag
 * left in args. Each dispatcher owns one args instance, which is cleared after every event.
 */
package com.ixvevio.core.utility.touch;

import android.view.MotionEvent;

import com.ixvevio.core.utility.TextAppearanceConfig;
import com.ixvevio.core.common.Action2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * MotionEventManager binds touch sources and targets wiring up their event delivery
 */
public class MotionEventManager implements IMotionEventManager {

    /**
     * One source can feed many receivers. A source's list is removed once its last receiver
     * unsubscribes.
     */
    public final HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>> receiversBySource = new HashMap<IPublishMotionEvents, List<IReceiveMotionEvents>>();
    /**
     * Each receiver has at most one dispatcher, because subscribe first unsubscribes the receiver.
     */
    public final HashMap<IReceiveMotionEvents, MotionEventDispatcher> dispatchersByReceiver = new HashMap<IReceiveMotionEvents, MotionEventDispatcher>();
    /**
     * This list is static, so group receivers registered through any manager instance are seen as
     * peers by every dispatcher.
     */
    public static final List<IReceiveMotionEventGroup> groupReceivers = new ArrayList<IReceiveMotionEventGroup>();

    public MotionEventManager() {

    }

    @Override
    public void subscribe(IPublishMotionEvents source, IReceiveMotionEvents target) {
        TextAppearanceConfig.notNull(source, "source is null");
        TextAppearanceConfig.notNull(target, "target is null");

        //If we are already subscribing something, unsubscribe it
        this.unsubscribe(target);

        //Attach touch adapter
        MotionEventDispatcher dispatcher = new MotionEventDispatcher(source, target);
        source.addMotionEventDispatcher(dispatcher);
        this.dispatchersByReceiver.put(target, dispatcher);

        //Track the receiver by source
        List<IReceiveMotionEvents> targets = this.receiversBySource.get(source);
        if (targets == null) {
            targets = new LinkedList<IReceiveMotionEvents>();
            this.receiversBySource.put(source, targets);
        }

        // Duplicates cannot build up here, because the earlier unsubscribe removed the target from
        // its previous source list.
        targets.add(target);

        //Track target by group if applicable
        if (target instanceof IReceiveMotionEventGroup) {
            groupReceivers.add((IReceiveMotionEventGroup) target);
        }
    }

    @Override
    public void unsubscribe(IReceiveMotionEvents target) {
        MotionEventDispatcher dispatcher = this.dispatchersByReceiver.get(target);
        // A receiver that was never subscribed, or was already unsubscribed, is ignored.
        if (dispatcher == null) {
            return;
        }

        //remove from dispatcher
        MotionEventDispatcher dispatcherToRemove = this.dispatchersByReceiver.remove(target);
        //Detach event handler in the dispatcher.
        if (dispatcherToRemove != null) {
            dispatcherToRemove.args.source.removeMotionEventDispatcher(dispatcherToRemove);

            //Remove from group receivers if applicable
            if (target instanceof IReceiveMotionEventGroup) {
                groupReceivers.remove(target);
            }
        }

        // The source is read from the dispatcher's args, because the maps key receivers and
        // dispatchers, not receivers and sources.
        IPublishMotionEvents source = dispatcher.args.source;
        List<IReceiveMotionEvents> targets = this.receiversBySource.get(source);
        if (targets != null) {
            targets.remove(target);
            if (targets.isEmpty()) {
                this.receiversBySource.remove(source);
            }
        }
    }

    public static class MotionEventDispatcher implements IMotionEventDispatcher {

        public final ModifierTouchEventArgs args;

        public MotionEventDispatcher(IPublishMotionEvents source, IReceiveMotionEvents target) {
            args = new ModifierTouchEventArgs(source, target);
        }

        public static void deliverTouch(ModifierTouchEventArgs args, IReceiveMotionEvents recv) {
            // A disabled receiver gets nothing. An enabled receiver gets the event if the event is
            // still unhandled, or in every case if it opts into handled events. Example: once the
            // target sets isHandled, a peer whose getReceiveHandledEvents is false is skipped.
            if (recv.getIsEnabled() && (recv.getReceiveHandledEvents() || !args.isHandled)) {
                recv.getName();
                recv.onTouch(args);
            }
        }

        public static void deliverGenericMotion(ModifierTouchEventArgs args, IReceiveMotionEvents recv) {
            if (recv.getIsEnabled() && (recv.getReceiveHandledEvents() || !args.isHandled)) {
                recv.getName();
                recv.onGenericMotion(args);
            }

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return dispatchEvent(event, touchAction);
        }

        @Override
        public boolean onGenericMotionEvent(MotionEvent event) {
            return dispatchEvent(event, genericMotionAction);
        }

        /**
         * The finally block reads the handled flag and clears args even if a receiver throws, so
         * the next event never sees the previous event or flag; any exception still propagates.
         */
        public final boolean dispatchEvent(MotionEvent event, Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> action) {
            boolean isHandled;
            try
            {
                args.e = event;
                final IReceiveMotionEvents target = args.target;
                IReceiveMotionEventGroup group = TextAppearanceConfig.as(target, IReceiveMotionEventGroup.class);
                List<IReceiveMotionEventGroup> groupMatches = null;
                // Peers are found only for group receivers with a non-null, non-empty group name,
                // and the target itself is excluded. Example: target A in group x, with registered
                // B (x), C (y) and D (null), gives peers [B].
                if (group != null){
                    //Get receivers in the same group
                    groupMatches = this.groupMatches;
                    // The same list is cleared and refilled on every call instead of being
                    // allocated for each event.
                    groupMatches.clear();

                    String targetGroup = group.getMotionEventGroup();
                    if (targetGroup != null && !targetGroup.isEmpty()) {
                        for (IReceiveMotionEventGroup otherVisitor : groupReceivers) {
                            if (otherVisitor != group) {
                                String otherGroup = otherVisitor.getMotionEventGroup();
                                if(targetGroup.equals(otherGroup)){
                                    groupMatches.add(otherVisitor);
                                }
                            }
                        }
                    }
                } else {
                    // A target that is not a group receiver gets an empty list, so only the target
                    // itself is delivered to.
                    groupMatches = Collections.emptyList();
                }
                action.execute(target, groupMatches);

            } finally {
                isHandled = args.isHandled;
                args.clear();
            }
            return isHandled;
        }

        public final List<IReceiveMotionEventGroup> groupMatches = new ArrayList<IReceiveMotionEventGroup>();

        public final Action2<IReceiveMotionEvents,List<IReceiveMotionEventGroup>> touchAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>() {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groupMatches) {
                // The target is served first, so a handled flag it sets already applies to the
                // group peers that follow.
                deliverTouch(args, target);

                for(int i = 0, n = groupMatches.size(); i<n; i++)
                {
                    deliverTouch(args, groupMatches.get(i));
                }
            }
        };

        public final Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>> genericMotionAction = new Action2<IReceiveMotionEvents, List<IReceiveMotionEventGroup>>() {
            @Override
            public void execute(IReceiveMotionEvents target, List<IReceiveMotionEventGroup> groupMatches) {
                // Follows the same order as touch delivery but calls onGenericMotion instead of
                // onTouch.
                deliverGenericMotion(args, target);

                for(int i = 0, n = groupMatches.size(); i<n; i++)
                {
                    deliverGenericMotion(args, groupMatches.get(i));
                }
            }
        };
    }
}
