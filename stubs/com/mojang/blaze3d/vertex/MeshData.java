// Stand-in for Mojang's MeshData: a built mesh's draw state.
package com.mojang.blaze3d.vertex;
public record MeshData(DrawState drawState) {
    public record DrawState(VertexFormat format, int vertexCount, VertexFormat.Mode mode) {}
}
