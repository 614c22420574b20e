package it.isplus.isplus.presenter;

import rx.subjects.BehaviorSubject;

/**
 * Holds the number of articles in the cart, so that every badge shows the last value pushed.
 */
public class CartPresenter {

    private static CartPresenter instance;

    private final BehaviorSubject<Integer> itemCart = BehaviorSubject.create();

    public static synchronized CartPresenter getInstance() {
        if (instance == null) {
            instance = new CartPresenter();
        }
        return instance;
    }

    public BehaviorSubject<Integer> itemCartObservable() {
        return itemCart;
    }
}
