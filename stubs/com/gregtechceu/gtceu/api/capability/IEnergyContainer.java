// Stand-in for GregTech's IEnergyContainer: an EU buffer; Buffer is a plain implementation.
package com.gregtechceu.gtceu.api.capability;
public interface IEnergyContainer {
    long getEnergyStored();
    long getEnergyCapacity();
    /** Adds (or with a negative amount removes) energy; returns the change made. */
    long addEnergy(long amount);
    default long removeEnergy(long amount) { return -addEnergy(-amount); }
    class Buffer implements IEnergyContainer {
        private final long capacity;
        private long stored;
        public Buffer(long capacity) { this.capacity = capacity; }
        public long getEnergyStored() { return stored; }
        public long getEnergyCapacity() { return capacity; }
        public long addEnergy(long amount) {
            long next = Math.max(0, Math.min(capacity, stored + amount)), change = next - stored;
            stored = next;
            return change;
        }
    }
}
