// Stand-in for NeoForge's main class: the game event bus (a real bus).
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
public final class NeoForge { public static final IEventBus EVENT_BUS = BusBuilder.builder().build(); }
