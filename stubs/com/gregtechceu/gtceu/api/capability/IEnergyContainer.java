// Stand-in for GregTech's IEnergyContainer: an EU buffer.
package com.gregtechceu.gtceu.api.capability;
public interface IEnergyContainer {
    long getEnergyStored();
    long addEnergy(long amount); // a negative amount removes; returns the change made
    default long removeEnergy(long amount) { return -addEnergy(-amount); }
    class Buffer implements IEnergyContainer {
        private final long capacity;
        private long stored;
        public Buffer(long capacity) { this.capacity = capacity; }
        public long getEnergyStored() { return stored; }
        public long addEnergy(long amount) { long old = stored; stored = Math.max(0, Math.min(capacity, stored + amount)); return stored - old; }
    }
}
