// Stand-in for FML's @OnlyIn marker (informational only here).
package net.neoforged.api.distmarker;
public @interface OnlyIn { Dist value(); }
