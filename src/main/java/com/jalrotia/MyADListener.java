/*
 * Callback contract through which rewarded video start, reward and close events reach the game.
 */
package com.jalrotia;

public interface MyADListener {
    void onClosed();
    void onStarted();
    void onRewarded(String type);
}
