// Stand-in for GregTech's IFireImmuneEntity mixin interface (Player implements it).
package com.gregtechceu.gtceu.core;
public interface IFireImmuneEntity {
    void gtceu$setFireImmune(boolean fireImmune);
    boolean gtceu$isFireImmune();
}
