// Stand-in for NeoForge's ICapabilityProvider: gives a capability for an object, or null.
package net.neoforged.neoforge.capabilities;
public interface ICapabilityProvider<O, C, T> { T getCapability(O object, C context); }
