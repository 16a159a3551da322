package me.quaronia.builder;

/**
 * An action handed to a view or sheet and run when it is triggered.
 */
public interface ActionInterface {
    void actionFunction();
}
