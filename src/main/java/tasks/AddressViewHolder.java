/*
 * Creates the single static DialogWindowHost once, when the class loads, for shared use.
 */
package tasks;

import windows.DialogWindowHost;

/**
 * Holds the shared executor that task listeners run on.
 */
public final class AddressViewHolder {
    public static final DialogWindowHost dialogWindowHost = new DialogWindowHost();
}
