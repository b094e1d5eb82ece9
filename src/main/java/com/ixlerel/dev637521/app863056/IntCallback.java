/*
 * One-method interface, usable as a lambda, that hands an int to its receiver.
 */
package com.ixlerel.dev637521.app863056;

/**
 * Receives an int, such as the position of a tapped thumbnail.
 */
public interface IntCallback {
    void onValue(int value);
}
