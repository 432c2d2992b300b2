// Stand-in for Mojang's BufferBuilder: accepts vertices with colours, counts them, builds a mesh.
package com.mojang.blaze3d.vertex;
import org.joml.Matrix4f;
public class BufferBuilder implements VertexConsumer {
    private final VertexFormat.Mode mode;
    private final VertexFormat format;
    private int vertices;
    BufferBuilder(VertexFormat.Mode mode, VertexFormat format) { this.mode = mode; this.format = format; }
    /**
     * Position and colour are dropped here and only the vertex is counted; Mojang's BufferBuilder
     * writes them into its buffer.
     */
    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) { vertices++; return this; }
    public VertexConsumer setColor(int argb) { return this; }
    public MeshData build() { return vertices == 0 ? null : new MeshData(new MeshData.DrawState(format, vertices, mode)); }
}
