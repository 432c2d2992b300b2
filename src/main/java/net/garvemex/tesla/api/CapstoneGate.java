package net.garvemex.tesla.api;

import com.gregtechceu.gtceu.api.machine.MetaMachine;

import java.util.function.Predicate;

/**
 * Work gate for machines. The default allows every machine; other code may
 * replace {@link #check} with a stricter predicate.
 */
public final class CapstoneGate {

    private CapstoneGate() {}

    /** Replaceable gate predicate; allows every machine by default. */
    public static volatile Predicate<MetaMachine> check = m -> true;

    /** True if the machine is allowed to do work right now. */
    public static boolean allows(MetaMachine machine) {
        try {
            // The field is volatile and read once per call, so a predicate replaced on another
            // thread applies from the next call. A gate that throws lets the machine work.
            return check.test(machine);
        } catch (RuntimeException e) {
            // A misbehaving gate must never lock the machine out entirely.
            return true;
        }
    }
}
