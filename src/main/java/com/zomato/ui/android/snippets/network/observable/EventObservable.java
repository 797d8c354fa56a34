/*
 * Process-wide event bus built on java.util.Observable. Callers post a SimpleEvent or
 * DetailedEvent through the shared instance, and each registered ObservableListener receives it
 * synchronously on the posting thread, unpacked into typed callback arguments. Only
 * ObservableListener subclasses can register.
 */
package com.zomato.ui.android.snippets.network.observable;

import java.util.Observable;
import java.util.Observer;

public final class EventObservable extends Observable{

    /**
     * Created eagerly when the class loads.
     */
    public static EventObservable instance = new EventObservable();

    /**
     * setChanged must come first, because Observable.notifyObservers(arg) does nothing unless the
     * changed flag is set and clears the flag afterwards.
     */
    public final void postDetailed(DetailedEvent detailedEvent){
        setChanged();
        notifyObservers(detailedEvent);
    }

    public final void postSimple(SimpleEvent simpleEvent){
        setChanged();
        notifyObservers(simpleEvent);
    }

    /**
     * Any other Observer is ignored without error, so its update never runs.
     */
    @Override
    public final synchronized void addObserver(Observer observer) {
        if(observer instanceof ObservableListener)
            super.addObserver(observer);
    }

    @Override
    public final void notifyObservers() {
        //Intentionally a no-op. Use postSimple or postDetailed instead
    }

    public static abstract class ObservableListener implements Observer{

        @Override
        public final void update(Observable observable, Object data) {
            // Events from any other Observable are dropped.
            if(!(observable instanceof EventObservable))
                return;
            if(data instanceof SimpleEvent){
                SimpleEvent simpleEvent = (SimpleEvent) data;
                onSimpleEvent(simpleEvent.code, simpleEvent.position, simpleEvent.label, simpleEvent.payload);
                return;
            }

            // Data of any other type falls through and is ignored.
            if(data instanceof DetailedEvent){
                DetailedEvent detailedEvent = (DetailedEvent) data;
                onDetailedEvent(detailedEvent.reviewId,
                        detailedEvent.position,
                        detailedEvent.count,
                        detailedEvent.payload,
                        detailedEvent.code,
                        detailedEvent.flag,
                        detailedEvent.message);

            }
        }

        public abstract void onSimpleEvent(int code,int position, String label, Object payload);
        public abstract void onDetailedEvent(int reviewId, int position, int count,
                                             Object payload, int errorCode, boolean isPermanent, String errorText);

    }


}
