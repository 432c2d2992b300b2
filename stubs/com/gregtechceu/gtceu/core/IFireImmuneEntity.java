// Stand-in for GregTech's IFireImmuneEntity mixin interface.
package com.gregtechceu.gtceu.core;
public interface IFireImmuneEntity {
    void gtceu$setFireImmune(boolean fireImmune);
    boolean gtceu$isFireImmune();
}
