package net.garvemex.tesla.api.range;

import net.minecraft.world.phys.Vec3;

/**
 * A node that exposes a link anchor position.
 */
public interface ITeslaLinkNode {

    /** World-space position of this node's link anchor. */
    Vec3 getLinkAnchor();
}
