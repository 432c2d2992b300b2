// Stand-in for Mojang's PoseStack: a stack of transformation matrices.
package com.mojang.blaze3d.vertex;
import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
public class PoseStack {
    /**
     * Minecraft's Pose also carries a normal matrix, which scale updates, but this one holds only
     * the position matrix.
     */
    public record Pose(Matrix4f pose) {}
    private final Deque<Pose> stack = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f())));
    public void pushPose() { stack.push(new Pose(new Matrix4f(last().pose()))); }
    public void popPose() { stack.pop(); }
    public Pose last() { return stack.peek(); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
}
